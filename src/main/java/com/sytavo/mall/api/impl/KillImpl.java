/*
 * Sends three form-encoded Volley POST requests, each to its own URL from MyConfig, and reports
 * each outcome through an IHttpResult callback. Each method merges the caller's parameters through
 * StringUtil.appendSysParams, attaches the stored token as a header, and queues the request
 * through BaseApplication. A non-empty reply is unwrapped by StringUtil.jsonData into a JsonBean.
 * Gson turns that bean's data string into one bean or a list, which is stored in a map under a
 * fixed key. Callers tell replies apart by the integer code and that key.
 */
package com.sytavo.mall.api.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IKill;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.qjsh.QuanBean;
import com.sytavo.mall.bean.secondskill.SpikeListItem;
import com.sytavo.mall.bean.secondskill.SpikeWareListItem;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds no fields: every call builds its own request, so one instance can serve overlapping calls.
 */
public class KillImpl  implements IKill {
    /**
     * Requests MyConfig.SPIKELIST and answers with code 1. On success the map holds a single
     * SpikeListItem under "spikeListItem", or is empty when the reply or its data is empty.
     */
    @Override
    public void spikelist(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {//秒杀专场
        // Declared final so the anonymous request subclass below can capture it and return it from
        // getParams.
        final LinkedHashMap<String, String> map = StringUtil.appendSysParams(params);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, MyConfig.SPIKELIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A fresh map is made per reply and handed over even when nothing was
                        // parsed, so a reply whose data is "" still arrives as success with an
                        // empty map {}.
                        Map<String, Object> result = new HashMap<>();
                        if (!TextUtils.isEmpty(response)) {
                            // The reply body goes in as the second argument with null as the
                            // third; the error path calls the same helper the other way round.
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                // Gson maps the data string straight onto SpikeListItem; malformed
                                // JSON would throw out of onResponse, and the callback below would
                                // then not run.
                                SpikeListItem spikeListItem = new Gson().fromJson(data
                                        , SpikeListItem.class);
                                result.put("spikeListItem", spikeListItem);
                            }
                        }
                        Logger.i("spikelist", response);
                        // Success is delivered only while the activity is not finishing, so a
                        // screen being closed does not receive data; the reply is then only
                        // logged.
                        if (!activity.isFinishing()) {
                            callBack.result(true, 1, result);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The failure callback uses the two-argument form with no map and is not tied
                    // to isFinishing. It runs before networkResponse is read, which Volley leaves
                    // null for errors without an HTTP reply. The caller is therefore told even
                    // when the next line throws into the catch.
                    callBack.result(false, 1);
                    int code = error.networkResponse.statusCode;
                    byte[] bodys = error.networkResponse.data;
                    // The bytes are decoded with the platform default charset and passed to
                    // jsonData as its third argument.
                    String msg = new String(bodys);
                    StringUtil.jsonData(activity, null, msg);
                    Logger.i("spikelist", error + "---" + code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            // Volley form-encodes this map as the POST body.
            @Override
            protected Map<String, String> getParams() {
                return map;
            }
            // Headers are built each time Volley asks for them, so the token is read when the
            // request is assembled, not when spikelist was called. An absent token is sent as an
            // empty value.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        // Queuing is the last step; the method returns at once and the result arrives later
        // through the listeners above.
        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Same flow as spikelist, against MyConfig.SPIKEWARELIST with code 2; here the data string
     * must be a JSON array.
     */
    @Override
    public void spikewarelist(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {//秒杀商品列表
        final LinkedHashMap<String, String> map = StringUtil.appendSysParams(params);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, MyConfig.SPIKEWARELIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                // The TypeToken keeps the element type that ArrayList's erased
                                // class would lose; without it Gson would fill the list with
                                // generic maps instead of SpikeWareListItem objects.
                                ArrayList<SpikeWareListItem> spikeWareListItems=new Gson().fromJson(data
                                        , new TypeToken<ArrayList<SpikeWareListItem>>() {
                                        }.getType());
                                result.put("spikeWareListItems", spikeWareListItems);
                            }
                        }
                        Logger.i("spikewarelist", response);
                        if (!activity.isFinishing()) {
                            callBack.result(true, 2, result);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 2);
                    int code = error.networkResponse.statusCode;
                    byte[] bodys = error.networkResponse.data;
                    String msg = new String(bodys);
                    StringUtil.jsonData(activity, null, msg);
                    Logger.i("spikewarelist", error + "---" + code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return map;
            }
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Posts to MyConfig.COUPONSPIKEWARELIST and parses a JSON array of QuanBean.QuanBeanItem under
     * "quanBeanItems".
     */
    @Override
    public void couponspikewarelist(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {//优惠券秒杀商品
        final LinkedHashMap<String, String> map = StringUtil.appendSysParams(params);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, MyConfig.COUPONSPIKEWARELIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                ArrayList<QuanBean.QuanBeanItem> quanBeanItems=new Gson().fromJson(data
                                        , new TypeToken<ArrayList<QuanBean.QuanBeanItem>>() {
                                        }.getType());
                                result.put("quanBeanItems", quanBeanItems);
                            }
                        }
                        Logger.i("couponspikewarelist", response);
                        if (!activity.isFinishing()) {
                            // This reuses code 2, the same as spikewarelist. A callback shared by
                            // both must check whether the map holds "quanBeanItems" or
                            // "spikeWareListItems"; an empty map fits either.
                            callBack.result(true, 2, result);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Failure also reports code 2, so failures of this method and spikewarelist
                    // cannot be told apart by code alone.
                    callBack.result(false, 2);
                    int code = error.networkResponse.statusCode;
                    byte[] bodys = error.networkResponse.data;
                    String msg = new String(bodys);
                    StringUtil.jsonData(activity, null, msg);
                    Logger.i("couponspikewarelist", error + "---" + code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return map;
            }
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }
}
