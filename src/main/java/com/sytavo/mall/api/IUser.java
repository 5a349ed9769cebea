/*
 * Declares twenty-one operations. Nineteen take the calling Activity, an ordered string map of
 * request fields and an IHttpResult callback, and two take only the Activity and the map. All
 * return void, so only the nineteen give callers a way to receive an outcome.
 */
package com.sytavo.mall.api;

import android.app.Activity;

import java.util.LinkedHashMap;

public interface IUser {
    /**
     * One of three methods with login in the name, beside thirdpartyLogin and msmslogin; each is a
     * separate entry point with the same parameters.
     */
    void mlogin(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void thirdpartyLogin(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void mupdateuser(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void msmscode(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void mchecksmscode(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void mresetphone(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void msmslogin(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void integrallist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void muser(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void mregister(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void givePoint(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void pointlog(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    /**
     * Has no IHttpResult, so a caller cannot learn through this interface whether the request
     * succeeded or what came back.
     */
    void position(Activity act, LinkedHashMap<String, String> params);

    void mforget(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void mupdatepass(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void logout(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void vipbalance(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void userbonusapply(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void commission(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void commissiongetrecords(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    /**
     * Like position, it is declared without a callback, so its outcome never reaches the caller.
     */
    void mupdateusersource(Activity act, LinkedHashMap<String, String> params);
}
