/*
 * Sends the app's account, points and commission calls to the server as Volley POST requests and
 * hands the replies back to screens. Each method builds its form fields (most run them through
 * StringUtil.appendSysParams first), attaches the stored token as a header, and queues the request
 * on the BaseApplication queue. A reply body is run through StringUtil.jsonData and put into a map
 * under fixed keys, and some methods also turn the data field into beans with Gson. Where a
 * callback is given, it receives true or false plus a per-method integer tag. Login and register
 * replies save the token to SystemPreferences, and the other requests read it back in getHeaders,
 * so a login has to finish before token-protected calls carry it.
 */
package com.sytavo.mall.api.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IUser;
import com.sytavo.mall.bean.BalanceDetail;
import com.sytavo.mall.bean.CommissionRecord;
import com.sytavo.mall.bean.CommissiongetRecords;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.MUser;
import com.sytavo.mall.bean.MessageEvent;
import com.sytavo.mall.bean.PointLog;
import com.sytavo.mall.bean.PointsDetail;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;
import com.sytavo.mall.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Has no fields, so calls share no state inside this object. What they do share is the user info
 * and request queue in BaseApplication and the token and selected city in SystemPreferences.
 */
public class UserImpl implements IUser {


    /**
     * Requests an SMS code and reports tag 1 on both the success path and the failure path. It is
     * the one method here that sorts its parameters and adds a sign field before sending.
     */
    @Override
    public void msmscode(final Activity activity, LinkedHashMap<String, String> paramValues,
                         final IHttpResult callBack) {
        // System parameters are appended first and the whole set is then sorted, so the signature
        // on the next line covers the final field order and content. A field added after this line
        // would be sent but left out of the signature.
        final LinkedHashMap<String, String> _paramValues = StringUtil.toParamsSort(StringUtil.appendSysParams(paramValues));
        // The signature is computed over the other fields before it is put, so it is not part of
        // its own input. In the LinkedHashMap a new sign key lands last in iteration order, and
        // that is the order it is sent in.
        _paramValues.put("sign",StringUtil.toSign(_paramValues));
        StringRequest request = new StringRequest(
                Request.Method.POST,
                MyConfig.MSMSCODE,
                new Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // This map is all the caller receives. It stays empty when the body is
                        // empty, so a handler has to check for the jsonBean key before it uses it.
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        if (!TextUtils.isEmpty(s)) {
                            // The body goes in the second argument and null in the third. The
                            // error listeners use the reverse arrangement, passing null second and
                            // the error body third.
                            JsonBean jsonBean = StringUtil.jsonData(activity, s, null);
                            stringObjectMap.put("jsonBean", jsonBean);
                        }
                        Logger.i("msmscode", s);
                        // Once the activity is finishing, the success callback is skipped, so a
                        // screen closed during the request gets no success call.
                        if(!activity.isFinishing()){
                            callBack.result(true, 1, stringObjectMap);
                        }
                    }
                },
                new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            // The callback runs before networkResponse is read. For errors without
                            // a response, such as a timeout or no connection, networkResponse is
                            // null and the next line throws. The catch then only prints the trace,
                            // but the caller has already been told of the failure.
                            callBack.result(false, 1);
                            int statusCode = volleyError.networkResponse.statusCode;
                            byte[] data = volleyError.networkResponse.data;
                            // new String(data) decodes the error body with the platform default
                            // charset.
                            StringUtil.jsonData(activity, null, new String(data));
                            Logger.i("msmscode", volleyError + "---" + statusCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            // Volley calls getParams when it builds the POST body and form-encodes the returned
            // map. The LinkedHashMap's iteration order is therefore the field order on the wire.
            @Override
            protected Map<String, String> getParams() {
                return _paramValues;
            }

            // The header is built when Volley prepares the request, not when msmscode was called,
            // so a token saved in between is picked up. With no stored token, the header is sent
            // as an empty string.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        // This only queues the request. The method returns at once, and exactly one of the two
        // listeners runs later.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Checks an SMS code. The flow matches msmscode but without sorting or signing. Both paths are
     * tagged 2, the same tag that mlogin, mforget and mresetphone report.
     */
    @Override
    public void mchecksmscode(final Activity activity, LinkedHashMap<String, String> paramValues,
                              final IHttpResult callBack) {
        // The fields go out in the order appendSysParams returns them, with no sign field.
        final LinkedHashMap<String, String> _paramValues = StringUtil.appendSysParams(paramValues);
        StringRequest request = new StringRequest(
                Request.Method.POST,
                MyConfig.MCHECKSMSCODE,
                new Listener<String>() {
                    // The reply is passed through unchanged as jsonBean. Nothing is stored locally
                    // for a code check.
                    @Override
                    public void onResponse(String s) {
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        if (!TextUtils.isEmpty(s)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, s, null);
                            stringObjectMap.put("jsonBean", jsonBean);
                        }
                        Logger.i("mchecksmscode", s);
                        if(!activity.isFinishing()){
                            callBack.result(true, 2, stringObjectMap);
                        }
                    }
                },
                new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            // The failure tag equals the success tag, so a handler tells the
                            // outcomes apart by the boolean, not by the number.
                            callBack.result(false, 2);
                            int statusCode = volleyError.networkResponse.statusCode;
                            byte[] data = volleyError.networkResponse.data;
                            StringUtil.jsonData(activity, null, new String(data));
                            Logger.i("mchecksmscode", volleyError + "---" + statusCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return _paramValues;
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
     * Registers an account. When the reply has data, that data is read as a full MUser, stored in
     * BaseApplication, and its token is persisted. Both paths are tagged 3.
     */
    @Override
    public void mregister(final Activity activity, LinkedHashMap<String, String> paramValues,
                          final IHttpResult callBack) {
        final LinkedHashMap<String, String> _paramValues = StringUtil.appendSysParams(paramValues);
        StringRequest request = new StringRequest(
                Request.Method.POST,
                MyConfig.MREGISTER,
                new Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        if (!TextUtils.isEmpty(s)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, s, null);
                            // Here data is a JSON object string that becomes an MUser. In mlogin,
                            // by contrast, data is the token string itself.
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                Gson gson = new Gson();
                                MUser mUser = gson.fromJson(data, MUser.class);
                                // The in-memory userInfo and the saved copy are both updated
                                // before the callback, so the tag-3 handler already sees the new
                                // user.
                                BaseApplication.getInstance().userInfo = mUser;
                                BaseApplication.getInstance().saveInfo(mUser);
                                // The token is saved only when the parsed user and its nested
                                // token are both present. From then on, getHeaders in the other
                                // requests sends it.
                                if (mUser != null && !TextUtils.isEmpty(mUser.getUser().getToken())) {
                                    SystemPreferences.save(MyConfig.KEY_TOKEN, mUser.getUser().getToken());
                                    if (activity != null) {
                                        // Registers the token string as the push alias, using
                                        // sequence number 0.
                                        JPushInterface.setAlias(activity, 0, mUser.getUser().getToken());
                                    }
                                }
                            }
                            stringObjectMap.put("jsonBean", jsonBean);
                        }
                        Logger.i("mregister", s);
                        if(!activity.isFinishing()){
                            callBack.result(true, 3, stringObjectMap);
                        }
                    }
                },
                new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            // A failed register leaves the stored user and token as they were,
                            // because only the success listener writes them.
                            callBack.result(false, 3);
                            int statusCode = volleyError.networkResponse.statusCode;
                            byte[] data = volleyError.networkResponse.data;
                            StringUtil.jsonData(activity, null, new String(data));
                            Logger.i("mregister", volleyError + "---" + statusCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return _paramValues;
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
     * Logs in. The reply's data field is taken as the token string itself, and no MUser is parsed
     * here. Both paths are tagged 2.
     */
    @Override
    public void mlogin(final Activity activity, LinkedHashMap<String, String> paramValues,
                       final IHttpResult callBack) {
        final LinkedHashMap<String, String> _paramValues = StringUtil.appendSysParams(paramValues);
        StringRequest request = new StringRequest(
                Request.Method.POST,
                MyConfig.MLOGIN,
                new Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        if (!TextUtils.isEmpty(s)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, s, null);
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                // The token is saved before the callback runs, so a follow-up call
                                // made from the tag-2 handler, such as muser, already sends it in
                                // its header.
                                SystemPreferences.save(MyConfig.KEY_TOKEN, data);
                                if (activity != null) {
                                    // The login token also becomes the push alias, as it does in
                                    // mregister.
                                    JPushInterface.setAlias(activity, 0, data);
                                }
                                stringObjectMap.put("jsonBean", jsonBean);
                            }
                            // jsonBean is in the map whenever the body is non-empty. The put
                            // inside the branch and this one store the same object under the same
                            // key.
                            stringObjectMap.put("jsonBean", jsonBean);
                        }
                        Logger.i("mlogin", s);
                        if(!activity.isFinishing()){
                            callBack.result(true, 2, stringObjectMap);
                        }
                    }
                },
                new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            callBack.result(false, 2);
                            int statusCode = volleyError.networkResponse.statusCode;
                            byte[] data = volleyError.networkResponse.data;
                            StringUtil.jsonData(activity, null, new String(data));
                            Logger.i("mlogin", volleyError + "---" + statusCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return _paramValues;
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
     * Logs in with third-party account fields. The token handling matches mlogin, and both paths
     * are tagged 10.
     */
    @Override
    public void thirdpartyLogin(final Activity activity, LinkedHashMap<String, String> paramValues,
                                final IHttpResult callBack) {
        final LinkedHashMap<String, String> _paramValues = StringUtil.appendSysParams(paramValues);
        StringRequest request = new StringRequest(
                Request.Method.POST,
                MyConfig.THIRDPARTYLOGIN,
                new Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        if (!TextUtils.isEmpty(s)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, s, null);
                            String data = jsonBean.getData();
                            // An empty data field leaves any previously saved token in place, but
                            // the callback still reports true with jsonBean.
                            if (!TextUtils.isEmpty(data)) {
                                SystemPreferences.save(MyConfig.KEY_TOKEN, data);
                                if (activity != null) {
                                    JPushInterface.setAlias(activity, 0, data);
                                }
                            }

                            stringObjectMap.put("jsonBean", jsonBean);
                        }
                        Logger.i("thirdpartyLogin", s);
                        if(!activity.isFinishing()){
                            callBack.result(true, 10, stringObjectMap);
                        }
                    }
                },
                new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            callBack.result(false, 10);
                            int statusCode = volleyError.networkResponse.statusCode;
                            byte[] data = volleyError.networkResponse.data;
                            StringUtil.jsonData(activity, null, new String(data));
                            Logger.i("thirdpartyLogin", volleyError + "---" + statusCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return _paramValues;
            }

            // No token header is added, unlike every other request here, so this login never sends
            // a token left from an earlier session.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * SMS-code login. The token handling matches mlogin. Results are tagged 8, a tag that
     * mupdateuser also uses.
     */
    @Override
    public void msmslogin(final Activity activity, LinkedHashMap<String, String> paramValues,
                          final IHttpResult callBack) {
        final LinkedHashMap<String, String> _paramValues = StringUtil.appendSysParams(paramValues);
        StringRequest request = new StringRequest(
                Request.Method.POST,
                MyConfig.MSMSLOGIN,
                new Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        if (!TextUtils.isEmpty(s)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, s, null);
                            String data = jsonBean.getData();
                            // As in mlogin, data is stored directly as the token. Nothing here
                            // checks its shape.
                            if (!TextUtils.isEmpty(data)) {
                                SystemPreferences.save(MyConfig.KEY_TOKEN, data);
                                if (activity != null) {
                                    JPushInterface.setAlias(activity, 0, data);
                                }
                                stringObjectMap.put("jsonBean", jsonBean);
                            }

                            stringObjectMap.put("jsonBean", jsonBean);
                        }
                        Logger.i("msmslogin", s);
                        if(!activity.isFinishing()){
                            callBack.result(true, 8, stringObjectMap);
                        }
                    }
                },
                new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            callBack.result(false, 8);
                            int statusCode = volleyError.networkResponse.statusCode;
                            byte[] data = volleyError.networkResponse.data;
                            StringUtil.jsonData(activity, null, new String(data));
                            Logger.i("msmslogin", volleyError + "---" + statusCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return _paramValues;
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
     * Fetches the current user with the stored token and refreshes the user held by
     * BaseApplication. Both paths are tagged 4.
     */
    @Override
    public void muser(final Activity activity, LinkedHashMap<String, String> paramValues,
                      final IHttpResult callBack) {
        final LinkedHashMap<String, String> _paramValues = StringUtil.appendSysParams(paramValues);
        StringRequest request = new StringRequest(
                Request.Method.POST,
                MyConfig.MUSER,
                new Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        if (!TextUtils.isEmpty(s)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, s, null);
                            String data = jsonBean.getData();
                            // An empty data field is handled as a lapsed token: user info is
                            // cleared and a toast asks the user to log in again. The method then
                            // returns before logging or calling back, so in this case the caller
                            // receives no result at all.
                            if (TextUtils.isEmpty(data)) {
                                BaseApplication.getInstance().clearUserInfo();
                                ToastUtil.getToastUtil().showToast(activity, "token失效，请重新登录");
                                return;
                            } else {
                                // The user object is replaced and re-saved on every successful
                                // fetch, not merged with the old one.
                                Gson gson = new Gson();
                                MUser mUser = gson.fromJson(data, MUser.class);
                                BaseApplication.getInstance().userInfo = mUser;
                                BaseApplication.getInstance().saveInfo(mUser);
                                // jsonBean is put only on the non-empty-data path. With an empty
                                // body, the callback still fires, with an empty map.
                                stringObjectMap.put("jsonBean", jsonBean);
                            }
                        }
                        Logger.i("muser", s);
                        if(!activity.isFinishing()){
                        callBack.result(true, 4, stringObjectMap);
                        }
                    }
                },
                new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            // A network failure here does not clear user info. Only the empty-data
                            // reply above does that.
                            callBack.result(false, 4);
                            int statusCode = volleyError.networkResponse.statusCode;
                            byte[] data = volleyError.networkResponse.data;
                            StringUtil.jsonData(activity, null, new String(data));
                            Logger.i("muser", volleyError + "---" + statusCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return _paramValues;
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
     * Posts the mforget call and passes jsonBean through with tag 2. Nothing is stored locally.
     */
    @Override
    public void mforget(final Activity activity, LinkedHashMap<String, String> paramValues,
                        final IHttpResult callBack) {
        final LinkedHashMap<String, String> _paramValues = StringUtil.appendSysParams(paramValues);
        StringRequest request = new StringRequest(
                Request.Method.POST,
                MyConfig.MFORGET,
                new Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        if (!TextUtils.isEmpty(s)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, s, null);
                            stringObjectMap.put("jsonBean", jsonBean);
                        }
                        Logger.i("mforget", s);
                        if(!activity.isFinishing()){
                        callBack.result(true, 2, stringObjectMap);
                        }
                    }
                },
                new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            callBack.result(false, 2);
                            int statusCode = volleyError.networkResponse.statusCode;
                            byte[] data = volleyError.networkResponse.data;
                            StringUtil.jsonData(activity, null, new String(data));
                            Logger.i("mforget", volleyError + "---" + statusCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return _paramValues;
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
     * Sends the logout call with the current token and reports tag 1. This method does not itself
     * clear the stored token or user.
     */
    @Override
    public void logout(final Activity activity, LinkedHashMap<String, String> paramValues, final IHttpResult callBack) {
        final LinkedHashMap<String, String> _paramValues = StringUtil.appendSysParams(paramValues);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.LOGOUT, new Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> stringObjectMap = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, s, null);
                    stringObjectMap.put("jsonBean", jsonBean);
                }
                Logger.i("logout", s);
                // The result is reported whether or not the server accepted the logout. A handler
                // has to read jsonBean to find out.
                if(!activity.isFinishing()){
                    callBack.result(true, 1, stringObjectMap);
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    callBack.result(false, 1);
                    int statusCode = volleyError.networkResponse.statusCode;
                    byte[] data = volleyError.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("logout", volleyError + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _paramValues;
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
     * Posts the mupdatepass call with the current token and passes jsonBean through with tag 1.
     */
    @Override
    public void mupdatepass(final Activity activity, LinkedHashMap<String, String> paramValues, final IHttpResult callBack) {
        final LinkedHashMap<String, String> _paramValues = StringUtil.appendSysParams(paramValues);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.MUPDATEPASS, new Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> stringObjectMap = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, s, null);
                    stringObjectMap.put("jsonBean", jsonBean);
                }
                Logger.i("mupdatepass", s);
                if(!activity.isFinishing()){
                    callBack.result(true, 1, stringObjectMap);
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    callBack.result(false, 1);
                    int statusCode = volleyError.networkResponse.statusCode;
                    byte[] data = volleyError.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("mupdatepass", volleyError + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _paramValues;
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
     * Posts the mresetphone call and passes jsonBean through with tag 2. The stored user is not
     * refreshed here.
     */
    @Override
    public void mresetphone(final Activity activity, LinkedHashMap<String, String> paramValues, final IHttpResult callBack) {
        final LinkedHashMap<String, String> _paramValues = StringUtil.appendSysParams(paramValues);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.MRESETPHONE, new Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> stringObjectMap = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, s, null);
                    stringObjectMap.put("jsonBean", jsonBean);
                }
                Logger.i("mresetphone", s);
                if(!activity.isFinishing()){
                    callBack.result(true, 2, stringObjectMap);
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    callBack.result(false, 2);
                    int statusCode = volleyError.networkResponse.statusCode;
                    byte[] data = volleyError.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("mresetphone", volleyError + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _paramValues;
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
     * Updates profile fields. This is the one method here that checks callBack for null, so it can
     * be called without a listener. Both paths are tagged 8.
     */
    @Override
    public void mupdateuser(final Activity activity, LinkedHashMap<String, String> paramValues, final IHttpResult callBack) {
        final LinkedHashMap<String, String> _paramValues = StringUtil.appendSysParams(paramValues);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.MUPDATEUSER, new Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> stringObjectMap = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, s, null);
                    stringObjectMap.put("jsonBean", jsonBean);
                    // The code is compared as the string "0". On that code a MessageEvent(5) goes
                    // to the default EventBus, so subscribers hear of it even when no callback was
                    // passed.
                    if ("0".equals(jsonBean.getCode())) {
                        EventBus.getDefault().post(new MessageEvent(5));
                    }
                }
                Logger.i("mupdateuser", s);

                // The success callback needs both checks to pass: the activity is not finishing
                // and a listener was given.
                if(!activity.isFinishing()&&callBack!=null){
                    callBack.result(true, 8, stringObjectMap);
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    // With no listener, the error path only passes the body to StringUtil.jsonData
                    // and logs it.
                    if(callBack!=null){
                        callBack.result(false, 8);
                    }
                    int statusCode = volleyError.networkResponse.statusCode;
                    byte[] data = volleyError.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("mupdateuser", volleyError + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _paramValues;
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
     * Fetches a points log. A non-empty data field is parsed into one PointLog under the key
     * pointLog, next to jsonBean. Both paths are tagged 1.
     */
    @Override
    public void pointlog(final Activity activity, LinkedHashMap<String, String> paramValues, final IHttpResult callBack) {
        final LinkedHashMap<String, String> _paramValues = StringUtil.appendSysParams(paramValues);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.POINTLOG, new Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> stringObjectMap = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, s, null);
                    String data = jsonBean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        // The pointLog key is missing when data is empty, so callers should test
                        // for it before casting the value.
                        PointLog pointLog = new Gson().fromJson(data, PointLog.class);
                        stringObjectMap.put("pointLog", pointLog);
                    }
                    stringObjectMap.put("jsonBean", jsonBean);
                }
                Logger.i("pointlog", s);
                if(!activity.isFinishing()){
                    callBack.result(true, 1, stringObjectMap);
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    callBack.result(false, 1);
                    int statusCode = volleyError.networkResponse.statusCode;
                    byte[] data = volleyError.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("pointlog", volleyError + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _paramValues;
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
     * Posts the givePoint call with the current token and passes jsonBean through with tag 1. No
     * local balance is changed here.
     */
    @Override
    public void givePoint(final Activity activity, LinkedHashMap<String, String> paramValues,
                          final IHttpResult callBack) {
        final LinkedHashMap<String, String> _paramValues = StringUtil.appendSysParams(paramValues);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.GIVEPOINT, new Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> stringObjectMap = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, s, null);
                    stringObjectMap.put("jsonBean", jsonBean);
                }
                Logger.i("givePoint", s);
                if(!activity.isFinishing()){
                    callBack.result(true, 1, stringObjectMap);
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    callBack.result(false, 1);
                    int statusCode = volleyError.networkResponse.statusCode;
                    byte[] data = volleyError.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("givePoint", volleyError + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _paramValues;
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
     * Fetches commission data. jsonBean is put before data is parsed, so it is present even when
     * data is empty. Both paths are tagged 1.
     */
    @Override
    public void commission(final Activity activity, LinkedHashMap<String, String> paramValues,
                           final IHttpResult callBack) {
        final LinkedHashMap<String, String> _paramValues = StringUtil.appendSysParams(paramValues);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.COMMISSION, new Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> stringObjectMap = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, s, null);
                    stringObjectMap.put("jsonBean", jsonBean);
                    String data = jsonBean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        // Data is read as a single CommissionRecord object and stored under the
                        // key commissionRecord only when data is non-empty.
                        CommissionRecord commissionRecord = new Gson().fromJson(data, CommissionRecord.class);
                        stringObjectMap.put("commissionRecord", commissionRecord);
                    }
                }
                Logger.i("commission", s);
                if(!activity.isFinishing()){
                    callBack.result(true, 1, stringObjectMap);
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    callBack.result(false, 1);
                    int statusCode = volleyError.networkResponse.statusCode;
                    byte[] data = volleyError.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("commission", volleyError + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _paramValues;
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
     * Posts the userbonusapply call and passes jsonBean through with tag 1. Nothing is stored
     * locally.
     */
    @Override
    public void userbonusapply(final Activity activity, LinkedHashMap<String, String> paramValues,
                               final IHttpResult callBack) {
        final LinkedHashMap<String, String> _paramValues = StringUtil.appendSysParams(paramValues);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.USERBONUSAPPLY, new Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> stringObjectMap = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, s, null);
                    stringObjectMap.put("jsonBean", jsonBean);
                }
                Logger.i("userbonusapply", s);
                if(!activity.isFinishing()){
                    callBack.result(true, 1, stringObjectMap);
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    callBack.result(false, 1);
                    int statusCode = volleyError.networkResponse.statusCode;
                    byte[] data = volleyError.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("userbonusapply", volleyError + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _paramValues;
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
     * Fetches commission records. The flow matches commission, but the bean type is
     * CommissiongetRecords.
     */
    @Override
    public void commissiongetrecords(final Activity activity, LinkedHashMap<String, String> paramValues,
                                     final IHttpResult callBack) {
        final LinkedHashMap<String, String> _paramValues = StringUtil.appendSysParams(paramValues);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.COMMISSIONGETRECORDS, new Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> stringObjectMap = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, s, null);
                    stringObjectMap.put("jsonBean", jsonBean);
                    String data = jsonBean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        CommissiongetRecords commissiongetRecords = new Gson().fromJson(data, CommissiongetRecords.class);
                        // The map key commissiongetRecords mixes case exactly as written. A caller
                        // using any other spelling gets null.
                        stringObjectMap.put("commissiongetRecords", commissiongetRecords);
                    }
                }
                Logger.i("commissiongetrecords", s);
                if(!activity.isFinishing()){
                    callBack.result(true, 1, stringObjectMap);
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    callBack.result(false, 1);
                    int statusCode = volleyError.networkResponse.statusCode;
                    byte[] data = volleyError.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("commissiongetrecords", volleyError + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _paramValues;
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
     * No callback is involved. The only lasting effect is that a city name from the reply is saved
     * to SystemPreferences under KEY_SELECT_CITY.
     */
    @Override
    public void position(final Activity activity, LinkedHashMap<String, String> paramValues) {
        final LinkedHashMap<String, String> _paramValues = StringUtil.appendSysParams(paramValues);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.POSITION, new Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> stringObjectMap = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, s, null);
                    stringObjectMap.put("jsonBean", jsonBean);
                    String data = jsonBean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        // The TypeToken carries the generic HashMap<String, String> type to Gson.
                        // Data must be a flat JSON object whose city value reads as a string.
                        Type type = new TypeToken<HashMap<String, String>>() {
                        }.getType();
                        HashMap<String, String> map = gson.fromJson(data, type);
                        String city = map.get("city");
                        // A missing or empty city leaves the previously saved city unchanged.
                        if (!TextUtils.isEmpty(city)) {
                            SystemPreferences.save(MyConfig.KEY_SELECT_CITY, city);
                        }
                    }
                }
                Logger.i("position", s);
            }
        }, new ErrorListener() {
            // Without a callback, a failure is only passed to StringUtil.jsonData and logged.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    int statusCode = volleyError.networkResponse.statusCode;
                    byte[] data = volleyError.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("position", volleyError + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _paramValues;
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
     * No callback is involved. The reply only goes through StringUtil.jsonData and the log, and
     * nothing is returned or stored.
     */
    @Override
    public void mupdateusersource(final Activity activity, LinkedHashMap<String, String> paramValues) {
        final LinkedHashMap<String, String> _paramValues = StringUtil.appendSysParams(paramValues);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.MUPDATEUSERSOURCE, new Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> stringObjectMap = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, s, null);
                    stringObjectMap.put("jsonBean", jsonBean);
                }
                Logger.i("mupdateusersource", s);
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    int statusCode = volleyError.networkResponse.statusCode;
                    byte[] data = volleyError.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("mupdateusersource", volleyError + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _paramValues;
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
     * Unlike the methods above, this one sends params exactly as the caller passed them, without
     * appendSysParams. Fields that appendSysParams would add are absent unless the caller put them
     * in. Both paths are tagged 1.
     */
    @Override
    public void vipbalance(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.VIPBALANCE,
                new Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                // Data must be a JSON array, which is read into
                                // ArrayList<BalanceDetail> under the key balanceDetails. No
                                // jsonBean key is put, so with empty data the callback gets an
                                // empty map.
                                ArrayList<BalanceDetail> balanceDetails = new Gson().fromJson(data, new TypeToken<ArrayList<BalanceDetail>>() {
                                }.getType());
                                stringObjectMap.put("balanceDetails", balanceDetails);
                            }
                        }
                        Logger.i("vipbalance", response);

                        if(!activity.isFinishing()){
                            callBack.result(true, 1, stringObjectMap);
                        }
                    }
                },
                new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            callBack.result(false, 1);
                            int statusCode = volleyError.networkResponse.statusCode;
                            byte[] data = volleyError.networkResponse.data;
                            StringUtil.jsonData(activity, null, new String(data));
                            Logger.i("vipbalance", volleyError + "---" + statusCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // This is the caller's own map, made final so the anonymous request can return it.
                // Entries the caller changes before Volley builds the body are sent as changed.
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Fetches a points list. Like vipbalance, it sends params unchanged and returns only a parsed
     * list. Both paths are tagged 1.
     */
    @Override
    public void integrallist(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.INTEGRALLIST,
                new Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                // Data must be a JSON array, which is read into
                                // ArrayList<PointsDetail> under the key pointsDetails. There is no
                                // jsonBean key, so the server's code and message are not passed to
                                // the caller.
                                ArrayList<PointsDetail> pointsDetails = new Gson().fromJson(data, new TypeToken<ArrayList<PointsDetail>>() {
                                }.getType());
                                stringObjectMap.put("pointsDetails", pointsDetails);

                            }
                        }
                        Logger.i("integrallist", response);

                        if(!activity.isFinishing()){
                            callBack.result(true, 1, stringObjectMap);
                        }

                    }
                },
                new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            // The failure tag 1 matches the success tag, so the boolean is what
                            // separates a failed list load from an empty one.
                            callBack.result(false, 1);
                            int statusCode = volleyError.networkResponse.statusCode;
                            byte[] data = volleyError.networkResponse.data;
                            StringUtil.jsonData(activity, null, new String(data));
                            Logger.i("integrallist", volleyError + "---" + statusCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }

}
