/*
 * Drives the cart endpoints and the checkout-from-cart call as Volley form POSTs, reporting each
 * to an IHttpResult callback. Each method merges system parameters into the caller's map, builds a
 * StringRequest whose anonymous subclass returns that map as the form body and adds a token header
 * read from SystemPreferences, and queues it on the application-wide queue. Successful bodies go
 * through StringUtil.jsonData. cartlist and ordercartbuy then deserialize the bean's data field
 * with Gson into a Cart or an OrderEdit, while the other methods pass the bean itself. Success and
 * failure for one method share a tag number: 7 to 10 for the cart operations and 1 for
 * ordercartbuy.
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
import com.sytavo.mall.api.ICart;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.bean.Cart;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.OrderEdit;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds no fields. Each call's state lives in final locals captured by its listeners, so requests
 * do not interfere with each other.
 */
public class CartImpl implements ICart {

    @Override
    public void cartadd(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        // Made final so the anonymous request can return it from getParams once Volley builds the
        // body.
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Method.POST, MyConfig.CARTADD, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Created even for an empty body, so the caller can receive true together with an
                // empty map and must check for the "jsonBean" key.
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("cartadd", response);
                // The response arrives on the main thread, possibly after the activity began
                // closing. In that case no callback is made at all, while the error path calls
                // back regardless.
                if(!activity.isFinishing()) {
                    callBack.result(true, 7, map);
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Reported before networkResponse is touched. If the error has no response,
                    // for example on a timeout, the following read throws into the catch after the
                    // caller has already been told.
                    callBack.result(false, 7);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] body = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(body));
                    Logger.i("cartadd", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {

            // Volley calls this while building the POST body and form-encodes the returned pairs,
            // including the system parameters merged above.
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                // Read each time headers are built, so the token in use is the one stored when the
                // request is sent. A missing token yields an empty header value.
                Map<String, String> headers = new HashMap<>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    public void cartlist(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Method.POST, MyConfig.CARTLIST, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    // data holds the payload as a JSON string, which is parsed below as a single
                    // Cart object rather than a list.
                    String data = jsonBean.getData();
                    // When data is empty, neither "cart" nor the bean is put in the map, so the
                    // caller gets success true with an empty map.
                    if (!TextUtils.isEmpty(data)) {
                        Cart cart = new Gson().fromJson(data, Cart.class);
                        map.put("cart", cart);
                    }
                }
                Logger.i("cartlist", response);
                if(!activity.isFinishing()) {
                    callBack.result(true, 8, map);
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 8);
                    // Unlike the other handlers here, this one logs before reading networkResponse
                    // and never reads a status code. The log line therefore appears even when the
                    // error carries no response.
                    Logger.i("cartlist", error + "---");
                    byte[] body = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(body));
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
    public void cartdelete(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Method.POST, MyConfig.CARTDELETE, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("cartdelete", response);
                if(!activity.isFinishing()) {
                    // Tag 9 is used for both the success and failure reports of cartdelete, so a
                    // caller can pair them.
                    callBack.result(true, 9, map);
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 9);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] body = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(body));
                    Logger.i("cartdelete", error + "---" + statusCode);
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
    public void cartupdate(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Method.POST, MyConfig.CARTUPDATE, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("cartupdate", response);
                if(!activity.isFinishing()) {
                    // cartupdate reports with tag 10 on both paths, matching the failure call
                    // below.
                    callBack.result(true, 10, map);
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 10);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] body = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(body));
                    Logger.i("cartupdate", error + "---" + statusCode);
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
    public void ordercartbuy(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Method.POST, MyConfig.ORDERCARTBUY, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    String data = jsonBean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        OrderEdit orderEdit = new Gson().fromJson(data, OrderEdit.class);
                        map.put("orderEdit", orderEdit);
                    }
                    // Both the parsed OrderEdit and the bean are returned. When data is empty, the
                    // caller still has the bean's fields even though no "orderEdit" key is set.
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("ordercartbuy", response);
                if(!activity.isFinishing()) {
                    // Reports with tag 1, unlike the 7 to 10 used by the cart operations above.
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
                    // The error body is decoded with the platform default charset and passed to
                    // jsonData as its third argument, with a null response.
                    StringUtil.jsonData(activity, null, new String(body));
                    Logger.i("ordercartbuy", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {

            protected Map<String, String> getParams() {
                // Returns the map merged at the start of ordercartbuy, so the checkout request
                // carries the same system parameters as the cart calls.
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
