/*
 * Two operations with the request-map-plus-callback shape; both return void, so results come only
 * through IHttpResult.
 */
package com.sytavo.mall.api;

import android.app.Activity;

import java.util.LinkedHashMap;

public interface IComment {
    void ordercommemtlist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void ordercommemt(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);
}
