/*
 * Declares five cart operations that share one shape. Each returns void and hands its outcome to
 * the IHttpResult argument, while the LinkedHashMap keeps request fields in insertion order and
 * leaves the required keys to the implementation.
 */
package com.sytavo.mall.api;

import android.app.Activity;

import java.util.LinkedHashMap;

public interface ICart {
    void ordercartbuy(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void cartupdate(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void cartdelete(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void cartadd(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void cartlist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);
}
