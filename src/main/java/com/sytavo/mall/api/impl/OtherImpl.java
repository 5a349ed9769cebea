/*
 * Sends the app's miscellaneous server calls and reports each outcome to an IHttpResult callback,
 * always asynchronously. uploadfile posts a multipart request through xUtils and puts the token
 * and device id in its query string. Every other method builds a Volley POST StringRequest whose
 * form body is the caller's map after StringUtil.appendSysParams, with a token header, and adds it
 * to the application's shared queue. On success, StringUtil.jsonData parses the response envelope
 * and Gson decodes its data field into a bean stored in a result map under a fixed key; the
 * callback then gets true plus a request code (1, 2, 9 or 10). On error the callback gets false
 * with the same code before the error body is read.
 */
package com.sytavo.mall.api.impl;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IOther;
import com.sytavo.mall.bean.ContactUs;
import com.sytavo.mall.bean.Express;
import com.sytavo.mall.bean.IndexActivity;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.MsgBean;
import com.sytavo.mall.bean.MsgType;
import com.sytavo.mall.bean.Version;
import com.sytavo.mall.bean.WenTi;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Has no fields, so every call is independent. The only shared state is the SystemPreferences
 * store: the token and device id are read from it, and shopaddresslist also writes to it. Each
 * method returns as soon as the request is queued.
 */
public class OtherImpl implements IOther {
    @Override
    public void uploadfile(final Activity activity, RequestParams params, final IHttpResult callBack) {
        // The upload URI is built here from values already in params, plus the stored token and
        // device id. So the token is read when the call starts, not when the request is sent. The
        // values are URL-encoded as they are appended.
        params.setUri(new StringBuffer(MyConfig.UPLOADFILE).append("?").append("filetype=").append(Uri.encode(params.getStringParameter("filetype")))
                .append("&").append("filename=").append(Uri.encode(params.getStringParameter("filename")))
                .append("&").append("format=").append(Uri.encode(params.getStringParameter("format")))
                .append("&").append("token=").append(Uri.encode(SystemPreferences.getString(MyConfig.KEY_TOKEN)))
                .append("&").append("source=").append("android")
                .append("&").append("source_key=").append(Uri.encode(SystemPreferences.getString(MyConfig.KEY_DEVICES_ID))).toString());
        // Multipart is switched on after the URI is set, so the body of params goes as multipart
        // form data while the metadata travels in the query string.
        params.setMultipart(true);
        // xUtils runs the post off the caller's thread and calls back exactly one of onSuccess,
        // onError or onCancelled, then onFinished.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty body is reported as a failed upload and returns here.
                if (TextUtils.isEmpty(result)) {
                    callBack.result(false, 10);
                    return;
                }
                // Unlike most Volley methods, the whole parsed envelope is handed on under
                // "jsonBean", and no data field is decoded into a bean.
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(result))
                    map.put("jsonBean", StringUtil.jsonData(activity, result, null));
                Logger.i("uploadfile", result);
                // Code 10 is shared with feedbackcommit and updateVersion. No isFinishing check is
                // made here, so the callback runs even if the activity is closing.
                callBack.result(true, 10, map);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The failure is reported before logging, so callBack sees it even if building the
                // log text fails.
                callBack.result(false, 10);
                Logger.i("uploadfile", ex.toString());
            }

            // A cancelled upload calls nothing on callBack, so a caller waiting on a result gets
            // none.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void showlist(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {
        // Kept final because the anonymous request's getParams reads it later, when Volley builds
        // the body on its own thread rather than now.
        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);
        // The request object only describes the call; nothing is sent until it is added to the
        // queue at the end of the method.
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST, MyConfig.SHOWLIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<>();
                // With an empty response, or with an envelope whose data is empty, the map stays
                // empty but the callback is still told true. For example, data "" leads to
                // result(true, 1, {}). Malformed data makes Gson throw here, and the callback is
                // not reached.
                if (!TextUtils.isEmpty(response)) {
                    String data = StringUtil.jsonData(activity, response, null).getData();
                    if (!TextUtils.isEmpty(data))
                        map.put("wenTi", (WenTi) new Gson().fromJson(data, WenTi.class));
                }
                Logger.i("showlist", response);
                // The check comes after logging, so a reply that arrives after the activity closes
                // is still logged but never delivered.
                if (activity.isFinishing()) return;
                callBack.result(true, 1, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The failure is reported first because networkResponse is null when no HTTP
                    // reply came (no connection or a timeout). The next line then throws, and the
                    // catch swallows it.
                    callBack.result(false, 1);
                    int code = error.networkResponse.statusCode;
                    byte[] bytes = error.networkResponse.data;
                    // The error body is decoded with the platform default charset and passed as
                    // jsonData's third argument, the slot the success path leaves null.
                    StringUtil.jsonData(activity, null, new String(bytes));
                    Logger.i("showlist", error + "---" + code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map as the POST body, in the LinkedHashMap's insertion
                // order.
                return finalParams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Built afresh for each send, so the token current at send time is used. The
                // default "" means the header is always present, even when logged out.
                Map<String, String> headers = new HashMap<>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        // Queued on the single application-wide Volley queue. Listeners run on the main thread,
        // which is why they can touch the activity.
        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void express(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {
        // Same request shape as showlist; only the URL, the decoded type, the map key and the log
        // tag differ.
        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST, MyConfig.EXPRESS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(response)) {
                    // The data field is expected to hold a JSON array, for example two objects,
                    // which gives an ArrayList of two Express items.
                    String data = StringUtil.jsonData(activity, response, null).getData();
                    if (!TextUtils.isEmpty(data))
                        map.put("expresses", (ArrayList<Express>) new Gson().fromJson(data, new TypeToken<ArrayList<Express>>() {
                        }.getType()));
                }
                Logger.i("express", response);
                if (activity.isFinishing()) return;
                // Code 1 matches showlist, contactus, shopaddresslist and pushtype, so a caller
                // that shares one callback must tell these apart by the map keys.
                callBack.result(true, 1, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // If networkResponse is null, the statusCode read below throws after the false
                    // result has already gone out.
                    callBack.result(false, 1);
                    int code = error.networkResponse.statusCode;
                    byte[] bytes = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(bytes));
                    Logger.i("express", error + "---" + code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return finalParams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void contactus(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {
        // Again the showlist pattern; the result is a single ContactUs object under "contactUs".
        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST, MyConfig.CONTACTUS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(response)) {
                    String data = StringUtil.jsonData(activity, response, null).getData();
                    if (!TextUtils.isEmpty(data))
                        map.put("contactUs", (ContactUs) new Gson().fromJson(data, ContactUs.class));
                }
                Logger.i("ContactUs", response);
                if (activity.isFinishing()) return;
                // If data was empty, "contactUs" is absent, so callers must check for the key and
                // not assume it.
                callBack.result(true, 1, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 1);
                    int code = error.networkResponse.statusCode;
                    byte[] bytes = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(bytes));
                    Logger.i("ContactUs", error + "---" + code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return finalParams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void feedbackcommit(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {
        // Nothing is decoded from the reply, so the caller reads the outcome from the envelope
        // itself.
        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST, MyConfig.FEEDBACKCOMMIT, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<>();
                // Only an empty response leaves the map empty; any non-empty reply is parsed and
                // passed under "jsonBean".
                if (!TextUtils.isEmpty(response))
                    map.put("jsonBean", StringUtil.jsonData(activity, response, null));
                Logger.i("feedbackcommit", response);
                if (activity.isFinishing()) return;
                // Uses code 10, like uploadfile and updateVersion.
                callBack.result(true, 10, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Reports false with code 10 before reading the error body, for the same
                    // null-response reason as the other handlers.
                    callBack.result(false, 10);
                    int code = error.networkResponse.statusCode;
                    byte[] bytes = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(bytes));
                    Logger.i("feedbackcommit", error + "---" + code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return finalParams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void shopaddresslist(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST, MyConfig.SHOPADDRESSLIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(response)) {
                    // The envelope is kept so that it can both feed the cache and be passed on
                    // whole.
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    String data = jsonBean.getData();
                    // Caching happens before the isFinishing check, so the raw data text is stored
                    // under KEY_CITY_DATA even when the activity has closed. An empty data field
                    // leaves the earlier cached value in place.
                    if(!TextUtils.isEmpty(data))
                        SystemPreferences.save(MyConfig.KEY_CITY_DATA,data);
                    // The envelope goes in whenever the response is non-empty, even if its data
                    // was empty and nothing was cached.
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("shopaddresslist", response);
                if (activity.isFinishing()) return;
                // The caller gets only the envelope; any decoded form of the address data must be
                // made from it or from the cache.
                callBack.result(true, 1, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // On failure the cache is left untouched, so an earlier cached copy stays
                    // usable.
                    callBack.result(false, 1);
                    int code = error.networkResponse.statusCode;
                    byte[] bytes = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(bytes));
                    Logger.i("shopaddresslist", error + "---" + code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return finalParams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void updateVersion(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST, MyConfig.UPDATEVERSION, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(response)) {
                    // Both the decoded Version and the raw envelope are returned, so the caller
                    // can read the envelope's other fields when data is empty.
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    String data = jsonBean.getData();
                    // When data is empty only "jsonBean" is present; for example an empty data
                    // field gives a map with that single key.
                    if (!TextUtils.isEmpty(data))
                        map.put("version", (Version) new Gson().fromJson(data, Version.class));
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("updateVersion", response);
                if (activity.isFinishing()) return;
                // Code 10 here, unlike the code 1 of the other decoding calls.
                callBack.result(true, 10, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The error path reports code 10 too, so the caller's success and failure
                    // branches share one code.
                    callBack.result(false, 10);
                    int code = error.networkResponse.statusCode;
                    byte[] bytes = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(bytes));
                    Logger.i("updateVersion", error + "---" + code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return finalParams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void pushtype(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST, MyConfig.PUSHTYPE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    // The same envelope-plus-bean shape as updateVersion; the data field is
                    // decoded as a single MsgType object.
                    String data = jsonBean.getData();
                    if (!TextUtils.isEmpty(data))
                        map.put("msgType", (MsgType) new Gson().fromJson(data, MsgType.class));
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("pushtype", response);
                if (activity.isFinishing()) return;
                // Code 1 again, with the "msgType" and "jsonBean" keys telling this reply apart.
                callBack.result(true, 1, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The false result goes out first; a missing networkResponse then ends the
                    // handler in the catch.
                    callBack.result(false, 1);
                    int code = error.networkResponse.statusCode;
                    byte[] bytes = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(bytes));
                    Logger.i("pushtype", error + "---" + code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return finalParams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void pushlist(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST, MyConfig.PUSHLIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    String data = jsonBean.getData();
                    // The data field must be a JSON array; an object there makes Gson throw
                    // instead of giving a list.
                    if (!TextUtils.isEmpty(data))
                        map.put("msgBeans", (ArrayList<MsgBean>) new Gson().fromJson(data, new TypeToken<ArrayList<MsgBean>>() {
                        }.getType()));
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("pushlist", response);
                if (activity.isFinishing()) return;
                // Code 2 is used only by pushlist, on both the success and the failure path.
                callBack.result(true, 2, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The failure is reported under code 2 so that a list screen can match it to
                    // its own request.
                    callBack.result(false, 2);
                    int code = error.networkResponse.statusCode;
                    byte[] bytes = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(bytes));
                    Logger.i("pushlist", error + "---" + code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return finalParams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void index_activity(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {
        // The last of the shared-pattern calls; only the URL, the IndexActivity bean, its key and
        // code 9 set it apart.
        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST, MyConfig.INDEX_ACTIVITY, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    String data = jsonBean.getData();
                    // When data is present, IndexActivity is decoded from it; the envelope is
                    // added after it in either case.
                    if (!TextUtils.isEmpty(data))
                        map.put("indexActivity", (IndexActivity) new Gson().fromJson(data, IndexActivity.class));
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("index_activity", response);
                if (activity.isFinishing()) return;
                // Code 9 appears only here, on both paths.
                callBack.result(true, 9, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Reports false with code 9 first, so the callback fires even when there is no
                    // HTTP reply to read.
                    callBack.result(false, 9);
                    int code = error.networkResponse.statusCode;
                    byte[] bytes = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(bytes));
                    Logger.i("index_activity", error + "---" + code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return finalParams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // As in every Volley method here, only the token is sent as a header; the system
                // params go in the body.
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        // Queued last, after the request object has its listeners, params and headers overrides in
        // place.
        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }
}
