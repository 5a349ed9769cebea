/*
 * Implements IStore's shop, offline-order, collection, coupon and recommendation calls as
 * authenticated form POSTs sent through the application's shared Volley queue. Each method follows
 * the same shape. StringUtil.appendSysParams merges system parameters into the caller's map, and a
 * StringRequest is built for one MyConfig endpoint with the stored token as a header. The request
 * is then enqueued and the method returns at once. On a reply, StringUtil.jsonData turns the body
 * into a JsonBean, and for some endpoints Gson parses the envelope's data string into a bean
 * placed in a result map under a fixed key. The caller hears back through IHttpResult.result with
 * a per-method integer, and either true plus the map or false alone.
 */
package com.sytavo.mall.api.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IStore;
import com.sytavo.mall.bean.CountCoupon;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.OfflineOrderList;
import com.sytavo.mall.bean.ShopCollectList;
import com.sytavo.mall.bean.ShopIndex;
import com.sytavo.mall.bean.ShopIndexPoint;
import com.sytavo.mall.bean.ShopMoneyRate;
import com.sytavo.mall.bean.ShopdetailNew;
import com.sytavo.mall.bean.StoreOrderdetail;
import com.sytavo.mall.bean.StoreType;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Has no fields, so each call builds its own request, listeners and result map, and concurrent
 * calls share only the token preference and the request queue.
 */
public class StoreImpl implements IStore {

    /**
     * Posts to MyConfig.SHOPINDEXPOINT and reports under code 2 on every path. On success the map
     * holds "jsonBean" whenever the body is non-empty, and "shopIndexPoint" as well when the
     * envelope's data string is non-empty and parses.
     */
    @Override
    public void shopIndexPoint(final Activity activity, LinkedHashMap<String, String> params,
                               final IHttpResult callBack) {
        // The map returned by appendSysParams is what getParams hands Volley. It is held in a
        // final local because the anonymous request subclass reads it when Volley builds the body,
        // after this method has returned.
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        // Volley form-encodes the getParams map into the POST body by iterating its entries, so
        // the LinkedHashMap's insertion order becomes the field order in the body.
        final StringRequest rq = new StringRequest(Request.Method.POST, MyConfig.SHOPINDEXPOINT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A fresh map is built for each reply, and keys are added only as each
                        // stage yields something. A caller can therefore test for a key to learn
                        // whether the envelope or the payload was present.
                        Map<String, Object> result = new HashMap<String, Object>();
                        // TextUtils.isEmpty treats both null and "" as empty. A blank body skips
                        // all parsing and falls through to a success callback carrying an empty
                        // map.
                        if (!TextUtils.isEmpty(response)) {
                            // The raw body goes in jsonData's second argument with null in the
                            // third; the error listener below uses the opposite arrangement for
                            // error bodies.
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            result.put("jsonBean", jsonBean);
                            // The payload arrives as a string nested inside the envelope, so it is
                            // parsed a second time below into the endpoint's own bean.
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                // Gson throws its unchecked JsonSyntaxException on a malformed
                                // data string; the caller is then given the failure callback.
                                try {
                                    ShopIndexPoint shopIndexPoint = new Gson().fromJson(data, ShopIndexPoint.class);
                                    result.put("shopIndexPoint", shopIndexPoint);
                                } catch (JsonParseException e) {
                                    // This failure report skips the isFinishing check used on
                                    // success. The return then bypasses logging and the success
                                    // call, so this path makes exactly one callback.
                                    callBack.result(false, 2);
                                    return;
                                }
                            }
                        }

                        // The whole raw body is logged with the method name as tag, after parsing
                        // has succeeded or been skipped.
                        Logger.i("shopIndexPoint", response);
                        // Success is reported only while the activity is not finishing. Once
                        // finish() has been called, the reply is dropped and this path makes no
                        // callback at all.
                        if (!activity.isFinishing()) callBack.result(true, 2, result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The failure callback comes first because Volley leaves networkResponse null when
                // no HTTP reply arrived, as on a timeout or lost connection. The next line then
                // throws, the catch absorbs it, and the caller has already been told.
                try {
                    callBack.result(false, 2);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] data = error.networkResponse.data;
                    // The error body is decoded with the platform default charset and passed to
                    // jsonData in its third argument, with null as the response. An empty body
                    // becomes "".
                    StringUtil.jsonData(activity, null, new String(data));
                    // statusCode is read only for this log line, so a null networkResponse fails
                    // before anything is logged.
                    Logger.i("shopIndexPoint", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            // Volley calls getParams while it builds the request body, which happens on its own
            // worker after enqueueing.
            @Override
            protected Map<String, String> getParams() {
                return _params;
            }

            // Volley asks for headers when it performs the request, so the token stored at
            // dispatch time is the one sent. With no stored token, the header still goes out with
            // an empty value.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        // Enqueueing returns immediately; both listeners run later, when the queue delivers the
        // reply or error.
        BaseApplication.getInstance().addToRequestQueue(rq);
    }

    /**
     * Posts to MyConfig.SHOPINDEX and reports under code 3 on every path, the only method here
     * that uses 3. On success a parsed ShopIndex sits under "shopIndex" next to "jsonBean".
     */
    @Override
    public void shopIndex(final Activity activity, LinkedHashMap<String, String> params,
                          final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        final StringRequest rq = new StringRequest(Request.Method.POST, MyConfig.SHOPINDEX,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<String, Object>();
                        if (!TextUtils.isEmpty(response)) {
                            // jsonData turns the raw body into the envelope whose getData string
                            // is decoded below.
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            result.put("jsonBean", jsonBean);
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    // Example: a data string of "{}" gives a ShopIndex with no
                                    // fields set from JSON and a success report. A data string of
                                    // "[]" cannot bind to an object, so Gson throws and code 3 is
                                    // reported as a failure.
                                    ShopIndex shopIndex = new Gson().fromJson(data, ShopIndex.class);
                                    result.put("shopIndex", shopIndex);
                                } catch (JsonParseException e) {
                                    callBack.result(false, 3);
                                    return;
                                }
                            }
                        }

                        Logger.i("shopIndex", response);
                        // The success code 3 matches the failure codes in this method's parse
                        // catch and error listener, so both outcomes can be paired with this
                        // request.
                        if (!activity.isFinishing()) callBack.result(true, 3, result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Any exception raised after this callback, whether from the null
                    // networkResponse, from jsonData or from logging, is printed and discarded by
                    // the catch below.
                    callBack.result(false, 3);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] data = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("shopIndex", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                // The key "token" is the only header set here; the form content type comes from
                // StringRequest's body handling, not from this map.
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(rq);
    }

    /**
     * Posts to MyConfig.SHOPDETAIL_NEW and reports under code 1, storing the parsed bean under
     * "shopdetailNew". Code 1 is shared by many methods in this class, so the number alone does
     * not identify this request.
     */
    @Override
    public void shopdetail(final Activity activity, LinkedHashMap<String, String> params,
                           final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        final StringRequest rq = new StringRequest(Request.Method.POST, MyConfig.SHOPDETAIL_NEW,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<String, Object>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            // "jsonBean" is stored before the data is parsed. A parse failure
                            // discards the whole map through the early return, so this order has
                            // no effect the caller can see.
                            result.put("jsonBean", jsonBean);
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    // A fresh Gson is created per reply; it has default settings,
                                    // so field names in the data must match the bean's field names
                                    // exactly.
                                    ShopdetailNew shopdetailNew = new Gson().fromJson(data, ShopdetailNew.class);
                                    result.put("shopdetailNew", shopdetailNew);
                                } catch (JsonParseException e) {
                                    callBack.result(false, 1);
                                    return;
                                }
                            }
                        }

                        Logger.i("shopdetail", response);
                        // With a blank data string, the map holds only "jsonBean", and
                        // "shopdetailNew" is absent rather than null.
                        if (!activity.isFinishing()) callBack.result(true, 1, result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 1);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] data = error.networkResponse.data;
                    // jsonData gets the error body even though the failure callback has already
                    // fired.
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("shopdetail", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(rq);
    }

    /**
     * Posts to MyConfig.SHOPCOMMENTPRAISE under code 5 without decoding any payload. A success map
     * holds only "jsonBean", so the outcome of the action must be read from the envelope.
     */
    @Override
    public void shopCommentPraise(final Activity activity, LinkedHashMap<String, String> params,
                                  final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        final StringRequest rq = new StringRequest(Request.Method.POST, MyConfig.SHOPCOMMENTPRAISE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<String, Object>();
                        if (!TextUtils.isEmpty(response)) {
                            // No Gson step follows, so this listener has no path that reports
                            // false; failures reach the caller only through the error listener.
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            result.put("jsonBean", jsonBean);

                        }

                        Logger.i("shopCommentPraise", response);
                        // Code 5 is shared with countCoupon, which reports under the same number.
                        if (!activity.isFinishing()) callBack.result(true, 5, result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // A non-2xx status from the server arrives here as a VolleyError, so it is
                    // reported as false and never passed through the success listener.
                    callBack.result(false, 5);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] data = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("shopCommentPraise", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(rq);
    }

    /**
     * Posts to MyConfig.SHOPCOLLECT and reports under code 10, the only method here that uses 10.
     * The success map carries only "jsonBean" for a non-empty body.
     */
    @Override
    public void shopCollect(final Activity activity, LinkedHashMap<String, String> params,
                            final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        final StringRequest rq = new StringRequest(Request.Method.POST, MyConfig.SHOPCOLLECT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<String, Object>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            // The envelope is the whole result; nothing inside its data is
                            // decoded.
                            result.put("jsonBean", jsonBean);

                        }

                        Logger.i("shopCollect", response);
                        // An empty body still counts as success here, handing the caller a map
                        // without "jsonBean".
                        if (!activity.isFinishing()) callBack.result(true, 10, result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Reported before networkResponse is read, so an error without an HTTP reply
                    // still reaches the caller as false with code 10.
                    callBack.result(false, 10);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] data = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("shopCollect", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(rq);
    }

    /**
     * Posts to MyConfig.SHOPCOMMENTLIST under code 1. The payload is decoded with the same
     * ShopdetailNew bean and stored under the same "shopdetailNew" key as shopdetail, so a caller
     * of either reads one type.
     */
    @Override
    public void shopCommentList(final Activity activity, LinkedHashMap<String, String> params,
                                final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        final StringRequest rq = new StringRequest(Request.Method.POST, MyConfig.SHOPCOMMENTLIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<String, Object>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            // Here the envelope is read before it is stored; it reaches the map
                            // only at the end of this block, after the parse.
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    ShopdetailNew shopdetailNew = new Gson().fromJson(data, ShopdetailNew.class);
                                    result.put("shopdetailNew", shopdetailNew);
                                } catch (JsonParseException e) {
                                    // The map is abandoned here, so a caller never receives
                                    // "jsonBean" alongside a failure.
                                    callBack.result(false, 1);
                                    return;
                                }
                            }

                            // Reached both when data was blank and when it parsed. Every success
                            // with a non-empty body therefore carries "jsonBean".
                            result.put("jsonBean", jsonBean);
                        }

                        Logger.i("shopCommentList", response);
                        if (!activity.isFinishing()) callBack.result(true, 1, result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Failure and success both use code 1, matching shopdetail's numbering.
                    callBack.result(false, 1);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] data = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("shopCommentList", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(rq);
    }

    /**
     * Posts to MyConfig.GETSHOPMONEYRATE under code 1. A parsed ShopMoneyRate is stored under
     * "shopMoneyRate", and the envelope is added under "jsonBean" once decoding is done.
     */
    @Override
    public void getShopMoneyRate(final Activity activity, LinkedHashMap<String, String> params,
                                 final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        final StringRequest rq = new StringRequest(Request.Method.POST, MyConfig.GETSHOPMONEYRATE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<String, Object>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    // Gson's JsonSyntaxException for malformed text extends
                                    // JsonParseException, so the catch below handles it.
                                    ShopMoneyRate shopMoneyRate = new Gson().fromJson(data, ShopMoneyRate.class);
                                    result.put("shopMoneyRate", shopMoneyRate);
                                } catch (JsonParseException e) {
                                    callBack.result(false, 1);
                                    return;
                                }
                            }

                            // Placed after the parse, so a successful result with a non-empty body
                            // has "jsonBean" whether or not "shopMoneyRate" is present.
                            result.put("jsonBean", jsonBean);
                        }

                        Logger.i("getShopMoneyRate", response);
                        // A finishing activity gets neither this success nor any substitute
                        // callback.
                        if (!activity.isFinishing()) callBack.result(true, 1, result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 1);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] data = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("getShopMoneyRate", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(rq);
    }

    /**
     * Posts to MyConfig.USERPAY under code 2, a number also used by shopIndexPoint,
     * offlineorderdelete and recommendShop. The success map carries only the envelope under
     * "jsonBean".
     */
    @Override
    public void userPay(final Activity activity, LinkedHashMap<String, String> params,
                        final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        final StringRequest rq = new StringRequest(Request.Method.POST, MyConfig.USERPAY,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<String, Object>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            // The payment reply is not decoded further; the caller inspects the
                            // JsonBean for the outcome.
                            result.put("jsonBean", jsonBean);

                        }

                        Logger.i("userPay", response);
                        // Reported as true whenever the HTTP exchange succeeded and the activity
                        // is alive, whatever the envelope says.
                        if (!activity.isFinishing()) callBack.result(true, 2, result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // An error response with no HTTP reply is still reported as false with code 2
                    // before the dereference below can throw.
                    callBack.result(false, 2);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] data = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("userPay", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(rq);
    }

    /**
     * Posts to MyConfig.OFFLINEORDERLIST under code 1 and decodes the payload as OfflineOrderList
     * under "offlineOrderList".
     */
    @Override
    public void offlineorderlist(final Activity activity, LinkedHashMap<String, String> params,
                                 final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        final StringRequest rq = new StringRequest(Request.Method.POST, MyConfig.OFFLINEORDERLIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<String, Object>();
                        if (!TextUtils.isEmpty(response)) {
                            // Unlike most methods here, the envelope is not added to the result.
                            // The success map holds at most "offlineOrderList" and is empty when
                            // the body or data is blank.
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    // The list bean is decoded as a single object, so the data
                                    // string must be a JSON object, not a bare array.
                                    OfflineOrderList offlineOrderList = new Gson().fromJson(data,
                                            OfflineOrderList.class);
                                    result.put("offlineOrderList", offlineOrderList);
                                } catch (JsonParseException e) {
                                    callBack.result(false, 1);
                                    return;
                                }
                            }

                        }

                        Logger.i("offlineorderlist", response);
                        // Code 1 is used on both outcomes, in line with the other offline-order
                        // calls.
                        if (!activity.isFinishing()) callBack.result(true, 1, result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 1);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] data = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("offlineorderlist", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(rq);
    }

    /**
     * Posts to MyConfig.OFFLINEORDERCOMMEMT under code 1. Only the envelope comes back, under
     * "jsonBean".
     */
    @Override
    public void offlineordercommemt(final Activity activity, LinkedHashMap<String, String> params,
                                    final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        final StringRequest rq = new StringRequest(Request.Method.POST, MyConfig.OFFLINEORDERCOMMEMT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<String, Object>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            // No data decoding follows, so the only failures reported come from
                            // the error listener.
                            result.put("jsonBean", jsonBean);

                        }

                        Logger.i("offlineordercommemt", response);
                        // An empty body yields true with an empty map.
                        if (!activity.isFinishing()) callBack.result(true, 1, result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 1);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] data = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("offlineordercommemt", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(rq);
    }

    /**
     * Posts to MyConfig.OFFLINEORDERDETAIL under code 1. A StoreOrderdetail is stored under
     * "storeOrderdetail", with the envelope added after decoding.
     */
    @Override
    public void offlineorderdetail(final Activity activity,
                                   LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        final StringRequest rq = new StringRequest(Request.Method.POST, MyConfig.OFFLINEORDERDETAIL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<String, Object>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    // The data string must be a JSON object; any other shape makes
                                    // Gson throw and sends false with code 1.
                                    StoreOrderdetail storeOrderdetail = new Gson().fromJson(data,
                                            StoreOrderdetail.class);
                                    result.put("storeOrderdetail", storeOrderdetail);
                                } catch (JsonParseException e) {
                                    callBack.result(false, 1);
                                    return;
                                }
                            }
                            // Present on every success with a non-empty body, whether or not the
                            // detail bean was decoded.
                            result.put("jsonBean", jsonBean);
                        }

                        Logger.i("offlineorderdetail", response);
                        if (!activity.isFinishing()) callBack.result(true, 1, result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The caller is notified before the error body is read, so a missing HTTP
                    // reply cannot suppress the callback.
                    callBack.result(false, 1);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] data = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("offlineorderdetail", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(rq);
    }

    /**
     * Posts to MyConfig.SHOPCOLLECTLIST under code 1. The payload is decoded as ShopCollectList
     * under "shopCollectList", and the envelope is stored after it.
     */
    @Override
    public void shopCollectList(final Activity activity, LinkedHashMap<String, String> params,
                                final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        final StringRequest rq = new StringRequest(Request.Method.POST, MyConfig.SHOPCOLLECTLIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<String, Object>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    // Gson binds JSON keys to bean field names; keys with no
                                    // matching field are ignored rather than failing.
                                    ShopCollectList shopCollectList = new Gson().fromJson(data,
                                            ShopCollectList.class);
                                    result.put("shopCollectList", shopCollectList);
                                } catch (JsonParseException e) {
                                    callBack.result(false, 1);
                                    return;
                                }
                            }
                            // Added after decoding, so on success with a non-empty body this key
                            // is present even when data was blank.
                            result.put("jsonBean", jsonBean);
                        }

                        Logger.i("shopCollectList", response);
                        if (!activity.isFinishing()) callBack.result(true, 1, result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 1);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] data = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("shopCollectList", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(rq);
    }

    /**
     * Posts to MyConfig.OFFLINEORDERRETURN under code 1 and returns only the envelope under
     * "jsonBean".
     */
    @Override
    public void offlineOrderReturn(final Activity activity, LinkedHashMap<String, String> params,
                                   final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        final StringRequest rq = new StringRequest(Request.Method.POST, MyConfig.OFFLINEORDERRETURN,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<String, Object>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            // The reply is kept as the envelope alone; no payload bean is decoded.
                            result.put("jsonBean", jsonBean);

                        }

                        Logger.i("offlineOrderReturn", response);
                        // Success needs only a delivered reply and a live activity; the envelope's
                        // content is not checked.
                        if (!activity.isFinishing()) callBack.result(true, 1, result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 1);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] data = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("offlineOrderReturn", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(rq);
    }

    /**
     * Posts to MyConfig.BINDSHOPID under code 9, the only method here that uses 9. The success map
     * carries just "jsonBean".
     */
    @Override
    public void bindshopid(final Activity activity, LinkedHashMap<String, String> params,
                           final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        final StringRequest rq = new StringRequest(Request.Method.POST, MyConfig.BINDSHOPID,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<String, Object>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            // The binding result is read by the caller from the envelope; nothing
                            // is decoded here.
                            result.put("jsonBean", jsonBean);

                        }

                        Logger.i("bindshopid", response);
                        if (!activity.isFinishing()) callBack.result(true, 9, result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Sent before networkResponse is read, so a timeout or lost connection still
                    // yields false with code 9.
                    callBack.result(false, 9);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] data = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("bindshopid", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(rq);
    }

    /**
     * Posts to MyConfig.NEWINDUSTRYLIST under code 1. The payload is decoded as StoreType under
     * "storeType", next to "jsonBean".
     */
    @Override
    public void newindustryList(final Activity activity, LinkedHashMap<String, String> params,
                                final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        final StringRequest rq = new StringRequest(Request.Method.POST, MyConfig.NEWINDUSTRYLIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<String, Object>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            // Stored first; the early return on a parse failure discards it along
                            // with the rest of the map.
                            result.put("jsonBean", jsonBean);
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    // The data string must be a JSON object to bind to StoreType.
                                    // For example "{}" succeeds with an unpopulated bean, while
                                    // "[]" or "abc" throws and reports false.
                                    StoreType storeType = new Gson().fromJson(data, StoreType.class);
                                    result.put("storeType", storeType);
                                } catch (JsonParseException e) {
                                    callBack.result(false, 1);
                                    return;
                                }
                            }
                        }

                        Logger.i("newindustryList", response);
                        if (!activity.isFinishing()) callBack.result(true, 1, result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 1);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] data = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("newindustryList", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(rq);
    }

    /**
     * Posts to MyConfig.COUNTCOUPON under code 5, a number shared with shopCommentPraise. A parsed
     * CountCoupon is stored under "countCoupon".
     */
    @Override
    public void countCoupon(final Activity activity, LinkedHashMap<String, String> params,
                            final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        final StringRequest rq = new StringRequest(Request.Method.POST, MyConfig.COUNTCOUPON,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<String, Object>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            result.put("jsonBean", jsonBean);
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    // Numeric JSON values bind to numeric bean fields. A JSON
                                    // string that is not a number, bound to such a field, throws a
                                    // JsonSyntaxException, which the catch below turns into false
                                    // with code 5.
                                    CountCoupon countCoupon = new Gson().fromJson(data, CountCoupon.class);
                                    result.put("countCoupon", countCoupon);
                                } catch (JsonParseException e) {
                                    callBack.result(false, 5);
                                    return;
                                }
                            }
                        }

                        Logger.i("countCoupon", response);
                        // A blank data string still yields success, with "countCoupon" absent from
                        // the map.
                        if (!activity.isFinishing()) callBack.result(true, 5, result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 5);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] data = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("countCoupon", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(rq);
    }

    /**
     * Posts to MyConfig.OFFLINEORDERDELETE under code 2 and returns only the envelope under
     * "jsonBean".
     */
    @Override
    public void offlineorderdelete(final Activity activity, LinkedHashMap<String, String> params,
                                   final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        final StringRequest rq = new StringRequest(Request.Method.POST, MyConfig.OFFLINEORDERDELETE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<String, Object>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            // The deletion reply is not decoded further; its envelope is the whole
                            // result.
                            result.put("jsonBean", jsonBean);

                        }

                        Logger.i("offlineorderdelete", response);
                        // Code 2 is also used by shopIndexPoint, userPay and recommendShop.
                        if (!activity.isFinishing()) callBack.result(true, 2, result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 2);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] data = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("offlineorderdelete", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(rq);
    }

    /**
     * Posts to MyConfig.ADDRECOMMENDSHOP under code 1. On success the map carries just "jsonBean"
     * for a non-empty body.
     */
    @Override
    public void addRecommendShop(final Activity activity, LinkedHashMap<String, String> params,
                                 final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        final StringRequest rq = new StringRequest(Request.Method.POST, MyConfig.ADDRECOMMENDSHOP,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<String, Object>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            // Without a decoding step, no false report can come from this
                            // listener.
                            result.put("jsonBean", jsonBean);
                        }

                        Logger.i("addRecommendShop", response);
                        if (!activity.isFinishing()) callBack.result(true, 1, result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // This is the only place this method reports failure; it precedes the body
                    // read so a null networkResponse cannot skip it.
                    callBack.result(false, 1);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] data = error.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("addRecommendShop", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(rq);
    }

    /**
     * Posts to MyConfig.RECOMMENDSHOP under code 2. Instead of a bean, the payload is decoded into
     * a string-to-string map stored under "mapData".
     */
    @Override
    public void recommendShop(final Activity activity, LinkedHashMap<String, String> params,
                              final IHttpResult callBack) {
        final LinkedHashMap<String, String> _params = StringUtil.appendSysParams(params);
        final StringRequest rq = new StringRequest(Request.Method.POST, MyConfig.RECOMMENDSHOP,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> result = new HashMap<String, Object>();
                        if (!TextUtils.isEmpty(response)) {
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            result.put("jsonBean", jsonBean);
                            String data = jsonBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    // The anonymous TypeToken subclass keeps the generic type that
                                    // erasure would drop, so Gson builds a HashMap<String,
                                    // String>. Example: {"a":1,"b":true} becomes a="1" and
                                    // b="true". A nested object or array as a value, or a repeated
                                    // key, makes Gson throw, which reports false with code 2.
                                    HashMap<String, String> mapData = new Gson().fromJson(data,
                                            new TypeToken<HashMap<String, String>>() {
                                            }.getType());
                                    // A JSON null value is kept as a null entry under its key
                                    // rather than being skipped.
                                    result.put("mapData", mapData);
                                } catch (JsonParseException e) {
                                    callBack.result(false, 2);
                                    return;
                                }
                            }
                        }

                        Logger.i("recommendShop", response);
                        // The success code 2 matches this method's failure reports, so both
                        // outcomes pair with this request.
                        if (!activity.isFinishing()) callBack.result(true, 2, result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 2);
                    int statusCode = error.networkResponse.statusCode;
                    byte[] data = error.networkResponse.data;
                    // The error body reaches jsonData only when an HTTP reply exists; otherwise
                    // the line before has already thrown into the catch.
                    StringUtil.jsonData(activity, null, new String(data));
                    Logger.i("recommendShop", error + "---" + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return _params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        // The request is queued and this method returns; the result map or failure arrives through
        // the callback later.
        BaseApplication.getInstance().addToRequestQueue(rq);
    }

}
