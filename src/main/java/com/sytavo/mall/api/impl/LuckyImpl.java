/*
 * Three Volley POST calls, each to its own MyConfig URL, parse the JSON envelope's data into a
 * LuckyRecordList, a StoreLuckyList or a ReceivePrizes. They report through IHttpResult with codes
 * 1, 2 and 3 respectively. Request setup matches KillImpl: caller parameters merged by
 * StringUtil.appendSysParams, the stored token as a header, and the request queued through
 * BaseApplication. Because the codes differ, one callback can serve all three. Only receiveprizes
 * also hands back the parsed JsonBean envelope itself.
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
import com.sytavo.mall.api.ILucky;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.lucky.LuckyRecordList;
import com.sytavo.mall.bean.lucky.ReceivePrizes;
import com.sytavo.mall.bean.lucky.StoreLuckyList;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds no fields; all state lives in the request each call builds.
 */
public class LuckyImpl implements ILucky {

    /**
     * Answers with code 1 and, when the reply has data, a LuckyRecordList under "luckyRecordList".
     */
    @Override
    public void getLuckyDrawList(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {//我的云签
        // Captured by getParams below, so it must stay effectively final.
        final LinkedHashMap<String, String> map = StringUtil.appendSysParams(params);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, MyConfig.GETLUCKYDRAWLIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<>();
                        if (!TextUtils.isEmpty(response)) {
                            // jsonData takes the body as its second argument; the JsonBean it
                            // returns supplies the data string checked next.
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            String data = jsonBean.getData();
                            // Empty data skips parsing and leaves the map empty, but the callback
                            // below still reports success.
                            if (!TextUtils.isEmpty(data)) {
                                LuckyRecordList luckyRecordList = new Gson().fromJson(data
                                        , LuckyRecordList.class);
                                result.put("luckyRecordList", luckyRecordList);
                            }
                        }
                        Logger.i("getLuckyDrawList", response);
                        // Delivery is skipped when the activity is finishing; the reply is then
                        // only logged.
                        if (!activity.isFinishing()) {
                            callBack.result(true, 1, result);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The caller is told before networkResponse is touched. Volley leaves that
                    // field null for errors with no HTTP reply; the lines below then throw, and
                    // the catch only prints the stack trace.
                    callBack.result(false, 1);
                    int code = error.networkResponse.statusCode;
                    byte[] bodys = error.networkResponse.data;
                    String msg = new String(bodys);
                    StringUtil.jsonData(activity, null, msg);
                    Logger.i("getLuckyDrawList", error + "---" + code);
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
                // The token is read from SystemPreferences each time headers are built; with no
                // stored token the header value is the empty string.
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        // Returns right after queuing; nothing is available synchronously.
        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Posts to MyConfig.GETLOCALLUCKDRAW and answers with code 2 and a single StoreLuckyList under
     * "storeLuckyList".
     */
    @Override
    public void getLocalLuckdraw(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {//线下本地商户签到信息列表
        final LinkedHashMap<String, String> map = StringUtil.appendSysParams(params);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, MyConfig.GETLOCALLUCKDRAW,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                StoreLuckyList storeLuckyList = new Gson().fromJson(data, StoreLuckyList.class);
                                        result.put("storeLuckyList", storeLuckyList);
                            }
                        }
                        // Logged under the "getLuckyDrawList" tag rather than this method's name,
                        // so log searches for this endpoint need that tag; its error path logs as
                        // "getLocalLuckdraw".
                        Logger.i("getLuckyDrawList", response);
                        if (!activity.isFinishing()) {
                            callBack.result(true, 2, result);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The failure code 2 matches the success code, so only the boolean separates
                    // the outcomes.
                    callBack.result(false, 2);
                    int code = error.networkResponse.statusCode;
                    byte[] bodys = error.networkResponse.data;
                    String msg = new String(bodys);
                    StringUtil.jsonData(activity, null, msg);
                    Logger.i("getLocalLuckdraw", error + "---" + code);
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
     * Posts to MyConfig.RECEIVEPRIZES with code 3. Unlike the other two methods, it also returns
     * the JsonBean envelope.
     */
    @Override
    public void receiveprizes(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {//领取商品
        final LinkedHashMap<String, String> map = StringUtil.appendSysParams(params);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, MyConfig.RECEIVEPRIZES,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                ReceivePrizes receivePrizes = new Gson().fromJson(data, ReceivePrizes.class);
                                result.put("receivePrizes", receivePrizes);
                            }
                            // Put whenever the reply is non-empty, even when data was empty. A
                            // reply with empty data yields a map holding only "jsonBean", so the
                            // caller can still inspect the envelope. An empty reply leaves the map
                            // with neither key.
                            result.put("jsonBean", jsonBean);
                        }
                        // Also tagged "getLuckyDrawList"; the error log below uses
                        // "receiveprizes".
                        Logger.i("getLuckyDrawList", response);
                        if (!activity.isFinishing()) {
                            callBack.result(true, 3, result);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Code 3 with no map, so on failure the caller sees neither "receivePrizes"
                    // nor "jsonBean".
                    callBack.result(false, 3);
                    int code = error.networkResponse.statusCode;
                    byte[] bodys = error.networkResponse.data;
                    String msg = new String(bodys);
                    StringUtil.jsonData(activity, null, msg);
                    Logger.i("receiveprizes", error + "---" + code);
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
