/*
 * Sends sign-in related POST requests through the application's shared Volley queue. Each method
 * merges the caller's parameters with system parameters, sends the stored token in a "token"
 * header, parses the reply with StringUtil.jsonData, and decodes its data field with Gson into a
 * method-specific bean. On a non-empty body, every method also puts the parsed JsonBean under
 * "jsonBean". Success and failure report through IHttpResult with the same fixed tag, and failure
 * is reported before the error body is examined.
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
import com.sytavo.mall.api.ISignin;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.signin.GetRecord;
import com.sytavo.mall.bean.signin.Signin;
import com.sytavo.mall.bean.signin.UserSignin;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds no fields, so every call builds an independent request and a single instance can serve all
 * callers.
 */
public class SigninImpl implements ISignin {

    /**
     * Posts to MyConfig.SIGNIN and returns a Signin under "signin" with tag 1.
     */
    @Override
    public void signin(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> appHashMap = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.SIGNIN, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean bean = StringUtil.jsonData(activity, s, null);
                    String data = bean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        Signin signin = new Gson().fromJson(data, Signin.class);
                        map.put("signin", signin);
                    }
                    // Added after the decode but outside the data check, so an empty data field
                    // still yields a map holding "jsonBean" alone.
                    map.put("jsonBean", bean);
                }
                Logger.i("signin", s);
                // Only the success callback is guarded by isFinishing; the failure callback below
                // fires regardless of the activity's state.
                if (!activity.isFinishing()) {
                    callBack.result(true, 1, map);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    // Reported before touching networkResponse, which Volley leaves null for
                    // errors such as timeouts; the resulting exception lands in the catch after
                    // the caller has been notified.
                    callBack.result(false, 1);
                    int code = volleyError.networkResponse.statusCode;
                    byte[] htmlBodyBytes = volleyError.networkResponse.data;
                    // The error body is decoded with the platform default charset and handed to
                    // jsonData in its error slot; the result is not kept.
                    StringUtil.jsonData(activity, null, new String(htmlBodyBytes));
                    Logger.i("signin", volleyError + "---" + code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return appHashMap;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Read when Volley builds the headers, so a token saved after this method returned
                // but before sending is the one used; an empty string is sent when none is stored.
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Posts to MyConfig.SIGNINUSERRECORD and returns a GetRecord under "getRecord" with tag 1.
     * This is the same tag as signin, so a caller handling both through one IHttpResult must check
     * which key is present.
     */
    @Override
    public void signinuserrecord(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> appHashMap = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.SIGNINUSERRECORD, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean bean = StringUtil.jsonData(activity, s, null);
                    String data = bean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        GetRecord getRecord = new Gson().fromJson(data, GetRecord.class);
                        map.put("getRecord", getRecord);
                    }
                    map.put("jsonBean", bean);
                }
                Logger.i("signinuserrecord", s);
                if (!activity.isFinishing()) {
                    callBack.result(true, 1, map);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    callBack.result(false, 1);
                    int code = volleyError.networkResponse.statusCode;
                    byte[] htmlBodyBytes = volleyError.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(htmlBodyBytes));
                    Logger.i("signinuserrecord", volleyError + "---" + code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return appHashMap;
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

    /**
     * Posts to MyConfig.USERSIGNIN with tag 6. "jsonBean" goes in before decoding, and
     * "userSignin" is added only when the data field is non-empty.
     */
    @Override
    public void usersignin(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> appHashMap = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.USERSIGNIN, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean bean = StringUtil.jsonData(activity, s, null);
                    map.put("jsonBean", bean);
                    String data = bean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        UserSignin userSignin = new Gson().fromJson(data, UserSignin.class);
                        map.put("userSignin", userSignin);
                    }
                }
                Logger.i("usersignin", s);
                if (!activity.isFinishing()) {
                    // Tag 6 marks both outcomes of this request and differs from the tag 1 used by
                    // the other two methods here, so a shared handler can separate it by tag
                    // alone.
                    callBack.result(true, 6, map);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    callBack.result(false, 6);
                    int code = volleyError.networkResponse.statusCode;
                    byte[] htmlBodyBytes = volleyError.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(htmlBodyBytes));
                    Logger.i("usersignin", volleyError + "---" + code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return appHashMap;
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
