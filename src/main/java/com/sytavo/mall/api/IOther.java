/*
 * Declares ten operations, all returning void. Nine take an ordered string map and an IHttpResult,
 * while the upload method takes an xUtils RequestParams instead.
 */
package com.sytavo.mall.api;

import android.app.Activity;

import java.util.LinkedHashMap;

import org.xutils.http.RequestParams;

public interface IOther {
    void pushlist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void shopaddresslist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void showlist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void express(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void feedbackcommit(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    // 更新定义的玩法
    void index_activity(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void updateVersion(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void contactus(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    /**
     * RequestParams from xUtils can carry body parts such as files, which a String-to-String map
     * cannot hold; callers build it directly instead of passing a map.
     */
    void uploadfile(Activity act, RequestParams params, IHttpResult iHttpResult);

    void pushtype(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);
}
