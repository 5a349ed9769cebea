/*
 * Posts an order comment and fetches the comment list through Volley, reporting both to an
 * IHttpResult callback with tag 1 on success and on failure. Each call merges system parameters
 * into the caller's map, sends it as the form body of a POST with a token header taken from
 * SystemPreferences, and queues the request on the application-wide queue. The submit call returns
 * the parsed response bean under "jsonBean". The list call deserializes the bean's data field with
 * Gson into one CommentList under "commentList".
 */
package com.sytavo.mall.api.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.api.IComment;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.bean.CommentList;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds no fields. Each request's parameters and callback are captured as final locals, so
 * concurrent calls stay separate.
 */
public class CommentImpl implements IComment {

    @Override
    public void ordercommemt(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Method.POST, MyConfig.ORDERCOMMEMT, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<>();
                // With an empty body, the map stays empty but the callback still reports true.
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("ordercommemt", response);
                // Skips the callback when the activity is finishing by the time Volley delivers
                // the response on the main thread. The error path does not check this.
                if(!activity.isFinishing()) {
                    callBack.result(true, 1, map);
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 1);
                    // The error is logged before networkResponse is read, so it is recorded even
                    // when no response came back and the next line throws into the catch.
                    Logger.i("ordercommemt", error);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] body = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(body));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {

            // Volley form-encodes these pairs into the POST body, including the merged system
            // parameters.
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    public void ordercommemtlist(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Method.POST, MyConfig.ORDERCOMMEMTLIST, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    String data = jsonBean.getData();
                    // An empty data field leaves the "commentList" key out, so the caller receives
                    // success with an empty map.
                    if (!TextUtils.isEmpty(data)) {
                        CommentList commentList = new Gson().fromJson(data, CommentList.class);
                        map.put("commentList", commentList);
                    }
                }
                Logger.i("ordercommemtlist", response);
                if(!activity.isFinishing()) {
                    callBack.result(true, 1, map);
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The failure report comes first, ahead of the networkResponse reads that
                    // throw when the request never got a response.
                    callBack.result(false, 1);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] body = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(body));
                    Logger.i("ordercommemtlist", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {

            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Read when Volley builds the headers for sending, so a token saved after the call
                // was queued is still picked up. A missing token gives an empty value.
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(request);
    }
}
