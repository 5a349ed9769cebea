/*
 * Declares ten operations. Nine follow the shared shape of Activity, ordered string map and
 * IHttpResult callback, and return void, so their outcomes come only through that callback.
 */
package com.sytavo.mall.api;

import android.app.Activity;

import java.util.LinkedHashMap;

public interface IQuan {
    void couponcheckorderpay(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void couponorderbuy(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void couponbuypre(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void successfulpayment(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void wareCoupon(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void coupondetails(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void mycouponslist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void couponreceive(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void ticketmarket2(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    /**
     * Unlike the other nine, this takes no IHttpResult, so the interface gives the caller no way
     * to learn whether the request succeeded or what it returned.
     */
    void couponupdate(Activity act, LinkedHashMap<String, String> params);
}
