/*
 * Sends the four address operations to the server as Volley form POSTs and reports each outcome
 * through an IHttpResult callback. Every method follows the same path: it merges system parameters
 * into the caller's map, builds a StringRequest whose anonymous subclass supplies that map as the
 * form body and adds a token header read from SystemPreferences, then hands the request to the
 * application-wide queue. On success the body is parsed through StringUtil.jsonData and the
 * results are packed into a map under fixed keys. On failure the callback is told false and the
 * error body, if any, is passed to jsonData. All four methods report with the tag value 1, so
 * callers cannot tell them apart by that number alone.
 */
package com.sytavo.mall.api.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.api.IAddress;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.bean.Address;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds no fields, so calls are independent and may overlap. All per-call state lives in final
 * locals captured by the anonymous listeners.
 */
public class AddressImpl implements IAddress {

    @Override
    public void addressadd(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        // Kept in a final local so the anonymous request subclass below can return it from
        // getParams when Volley builds the body.
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Method.POST, MyConfig.ADDRESSADD, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The map is created even when the body is empty. In that case the callback still
                // receives true, with an empty map and no "jsonBean" key, so callers must check
                // for the key.
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("addressadd", response);
                // Volley delivers the response on the main thread after the request completes, and
                // the activity may be closing by then. If it is, the success callback is skipped
                // entirely, while the error path below makes no such check.
                if(!activity.isFinishing()) {
                    callBack.result(true, 1, map);
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The failure callback fires before anything that can throw. When the error
                    // carries no networkResponse, as with a timeout or no connection, the next
                    // line throws and the catch swallows it, but the caller has already been told.
                    callBack.result(false, 1);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] body = error.networkResponse.data;
                    // new String(body) decodes with the platform default charset. jsonData
                    // receives the error text as its third argument, with a null response.
                    StringUtil.jsonData(activity, null, new String(body));
                    Logger.i("addressadd", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {

            // Volley calls this when it builds the POST body and form-encodes the returned pairs,
            // so the system parameters merged above are sent with every call.
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                // Built anew each time Volley asks for headers, so the token is read when the
                // request is sent, not when addressadd was called. With no stored token, the
                // header is sent with an empty value.
                Map<String, String> headers = new HashMap<>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    public void addresslist(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Method.POST, MyConfig.ADDRESSLIST, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    String data = jsonBean.getData();
                    // An empty data field leaves out the "addresses" key. A caller then sees no
                    // key at all rather than an empty list.
                    if (!TextUtils.isEmpty(data)) {
                        // The TypeToken subclass carries the generic element type, which is
                        // otherwise erased at runtime, so Gson builds Address objects instead of
                        // generic maps.
                        ArrayList<Address> addresses = new Gson().fromJson(data, new TypeToken<ArrayList<Address>>() {
                        }.getType());
                        map.put("addresses", addresses);
                    }
                }
                Logger.i("addresslist", response);
                if(!activity.isFinishing()) {
                    callBack.result(true, 1, map);
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 1);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] body = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(body));
                    Logger.i("addresslist", error + "---" + statusCode);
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
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    public void addressupdate(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Method.POST, MyConfig.ADDRESSUPDATE, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    // Same result shape as addressadd: only the wrapped bean is returned, and no
                    // Address is parsed from it.
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("addressupdate", response);
                if(!activity.isFinishing()) {
                    callBack.result(true, 1, map);
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 1);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] body = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(body));
                    Logger.i("addressupdate", error + "---" + statusCode);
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
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    public void addressdel(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Method.POST, MyConfig.ADDRESSDEL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("addressdel", response);
                if(!activity.isFinishing()) {
                    callBack.result(true, 1, map);
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 1);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] body = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(body));
                    Logger.i("addressdel", error + "---" + statusCode);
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
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(request);
    }

}
