/*
 * Three Volley POST calls to MyConfig URLs parse the JSON envelope's data into a YiQingShopIndex,
 * a ZitiShopList or a SequenceCode. All three report code 1 on both success and failure. A
 * callback shared between them can therefore tell replies apart only by map key:
 * "yiQingShopIndex", "zitishoplist" or "sequenceCode". Each request sends the caller's params,
 * after StringUtil.appendSysParams, as a form body and the stored token as a header.
 */
package com.sytavo.mall.api.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IN95;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.n95.SequenceCode;
import com.sytavo.mall.bean.n95.YiQingShopIndex;
import com.sytavo.mall.bean.n95.ZitiShopList;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * No fields; each call is independent and may run alongside others.
 */
public class N95Impl implements IN95 {
    /**
     * Fetches MyConfig.YIQINGSHOPINDEX and returns one YiQingShopIndex under "yiQingShopIndex".
     */
    @Override
    public void yiqingshopIndex(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {//医疗专区首页
        final LinkedHashMap<String, String> map = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.YIQINGSHOPINDEX,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<>();
                        // An empty reply skips parsing entirely, and the map goes back empty with
                        // success true.
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                // Gson fills a YiQingShopIndex from the data string; fields absent
                                // from the JSON are left unset by Gson.
                                YiQingShopIndex yiQingShopIndex = new Gson().fromJson(data
                                        , YiQingShopIndex.class);
                                result.put("yiQingShopIndex", yiQingShopIndex);
                            }
                        }
                        Logger.i("yiqingshopIndex", response);
                        // Success is withheld once the activity is finishing, so no data reaches a
                        // closing screen.
                        if (!activity.isFinishing()) {
                            callBack.result(true, 1, result);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Failure is reported before the status-code read, which throws when Volley
                    // supplies no networkResponse; the catch then only prints the trace.
                    callBack.result(false, 1);
                    int code = error.networkResponse.statusCode;
                    byte[] bodys = error.networkResponse.data;
                    // Decoded with the platform default charset before being passed to jsonData as
                    // the error body.
                    String msg = new String(bodys);
                    StringUtil.jsonData(activity, null, msg);
                    Logger.i("yiqingshopIndex", error + "---" + code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            // Volley sends this map form-encoded as the POST body and gets the same object each
            // time it asks for the body.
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
     * Returns a ZitiShopList under the all-lowercase key "zitishoplist", which differs in case
     * from the variable name; callers must use this exact key.
     */
    @Override
    public void zitishoplist(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {//线下门店自提点列表
        final LinkedHashMap<String, String> map = StringUtil.appendSysParams(params);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, MyConfig.ZITISHOPLIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                ZitiShopList zitiShopList=new Gson().fromJson(data
                                        , ZitiShopList.class);
                                result.put("zitishoplist", zitiShopList);
                            }
                        }
                        Logger.i("zitishoplist", response);
                        if (!activity.isFinishing()) {
                            // Also code 1, like yiqingshopIndex, so the map key is the only
                            // distinguishing mark.
                            callBack.result(true, 1, result);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 1);
                    int code = error.networkResponse.statusCode;
                    byte[] bodys = error.networkResponse.data;
                    String msg = new String(bodys);
                    StringUtil.jsonData(activity, null, msg);
                    Logger.i("zitishoplist", error + "---" + code);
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
     * Posts to MyConfig.SEQUENCE_CODE and returns a SequenceCode under "sequenceCode".
     */
    @Override
    public void sequence_code(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {//获取提货码
        final LinkedHashMap<String, String> map = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.SEQUENCE_CODE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                SequenceCode sequenceCode = new Gson().fromJson(data
                                        , SequenceCode.class);
                                result.put("sequenceCode", sequenceCode);
                            }
                        }
                        Logger.i("sequence_code", response);
                        if (!activity.isFinishing()) {
                            callBack.result(true, 1, result);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Same order as the other methods: the caller learns of the failure first,
                    // then the error body, when one exists, goes to jsonData.
                    callBack.result(false, 1);
                    int code = error.networkResponse.statusCode;
                    byte[] bodys = error.networkResponse.data;
                    String msg = new String(bodys);
                    StringUtil.jsonData(activity, null, msg);
                    Logger.i("sequence_code", error + "---" + code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return map;
            }

            // The token is fetched each time headers are built, so a token saved after
            // sequence_code was called, but before the request went out, is still used.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        // The request is queued and the method returns; the outcome arrives later through the
        // listeners.
        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }

}
