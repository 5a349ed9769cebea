/*
 * Sends each take-out call as a Volley form POST to a fixed MyConfig endpoint and reports the
 * outcome through an IHttpResult callback. Every method follows the same path.
 * StringUtil.appendSysParams extends the caller's parameters. A StringRequest subclass supplies
 * them as the body, adds a token header read from SystemPreferences, and goes to BaseApplication's
 * queue. On a response the body becomes a JsonBean under the key "jsonBean", and some methods also
 * parse its data into a typed bean under a second key; the callback then gets true with that map,
 * unless the activity is finishing. Network errors and unparsable data report false with the same
 * per-method integer that success would carry.
 */
package com.sytavo.mall.api.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.ITakeOut;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.ShopFoodDetail;
import com.sytavo.mall.bean.ShopFoodList;
import com.sytavo.mall.bean.ShopFoodWareDetail;
import com.sytavo.mall.bean.takeout.FoodLuckyDrawDetails;
import com.sytavo.mall.bean.takeout.FoodLuckyDrawHall;
import com.sytavo.mall.bean.takeout.FoodOrderPayMentSuccess;
import com.sytavo.mall.bean.takeout.FoodReCommend;
import com.sytavo.mall.bean.takeout.GoldLog;
import com.sytavo.mall.bean.takeout.MyLuckyDraw;
import com.sytavo.mall.bean.takeout.Participant;
import com.sytavo.mall.bean.takeout.ShopFoodIndex;
import com.sytavo.mall.bean.takeout.SuntanRecord;
import com.sytavo.mall.bean.takeout.WinnerList;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds no fields, so an instance keeps nothing between calls; all per-call state lives in the
 * final locals and anonymous classes each method creates. The only value shared across calls is
 * the token every request reads from SystemPreferences. The integer handed to IHttpResult.result
 * is fixed per method and reused on the success, parse-failure and network-failure paths. Several
 * methods share a value (1 alone is used by ten of them), so a receiver serving more than one call
 * through a single callback cannot tell those calls apart by the number.
 */
public class TakeOutImpl implements ITakeOut {
    /**
     * Posts params to MyConfig.SHOPFOODDETAIL. When the reply carries data, it also delivers a
     * ShopFoodDetail under "shopFoodDetail". The integer passed to the callback is 1 on every
     * outcome.
     */
    @Override
    public void shopfooddetail(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        // appendSysParams runs once, when this method is called. Its result is kept in a final
        // local because the anonymous request subclass below must capture it to return from
        // getParams.
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        // The first argument 1 is Volley's Request.Method.POST, so the map from getParams is
        // encoded as an application/x-www-form-urlencoded body rather than placed in the URL. The
        // outcome reaches callBack only through the two listeners passed here, never as a return
        // value.
        StringRequest stringRequest = new StringRequest(1, MyConfig.SHOPFOODDETAIL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A fresh map is made per response. If the body is null or has length zero, the
                // block below is skipped and the callback still receives true with this map
                // holding no entries, so a receiver has to allow "jsonBean" to be absent.
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    // jsonData gets the activity, the raw body and null in the third slot. This is
                    // the reverse of the error listener, which passes null and the error body. The
                    // JsonBean is stored before data is examined, so it is present even when the
                    // typed parse is skipped.
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);

                    String data = jsonBean.getData();
                    // The typed object is added only when data is non-empty. A call that succeeds
                    // with empty data yields a map holding "jsonBean" but no "shopFoodDetail".
                    // Data that Gson cannot parse is reported as a failure.
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // A new Gson parses the data string into ShopFoodDetail. A
                            // JsonSyntaxException, for example from data that is a JSON array
                            // where an object is expected, is a subclass of JsonParseException and
                            // lands in the catch.
                            ShopFoodDetail shopFoodDetail = new Gson().fromJson(data, ShopFoodDetail.class);
                            map.put("shopFoodDetail", shopFoodDetail);
                        } catch (JsonParseException ex) {
                            // Reports false with 1 and returns at once. The body is not logged and
                            // the finishing check is never reached, so this failure is delivered
                            // even while the activity is closing.
                            callBack.result(false, 1);
                            return;
                        }
                    }
                }
                // The raw body is logged before the finishing check, so a reply is recorded even
                // when its success result is then dropped.
                Logger.i("shopfooddetail", response);
                // When the activity is finishing, the success result is discarded and callBack
                // hears nothing, which keeps a closing screen from being updated. The error
                // listener makes no such check.
                if (activity.isFinishing()) {
                    return;
                }
                callBack.result(true, 1, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Reporting failure before touching networkResponse matters here. When Volley
                    // has no server reply, as with a timeout or no connection,
                    // error.networkResponse is null and the next line throws. The catch would
                    // otherwise swallow the only signal the caller gets.
                    callBack.result(false, 1);
                    int errorCode = error.networkResponse.statusCode;
                    // For a 4xx or 5xx reply Volley keeps both the status and the raw body bytes,
                    // which the next lines turn into text and log.
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    // new String without a charset decodes with the platform default, which is
                    // UTF-8 on Android.
                    String s1 = new String(htmlBodyBytes);
                    // The error body goes to StringUtil.jsonData in the third position, with null
                    // as the response; the return value is not used.
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("shopfooddetail", error + "---" + errorCode);
                } catch (Exception ex) {
                    // Any exception after the callback, most often from a null networkResponse, is
                    // printed and dropped; the caller has already been told false.
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley asks for body parameters when it writes the request and gets the same
                // params2 map each time.
                return params2;
            }

            @Override
            public Map<String, String> getHeaders() {
                // Headers are built when Volley performs the request, not when shopfooddetail is
                // called, so the token sent is whatever SystemPreferences holds at dispatch. With
                // no stored token, the default given as the second argument is sent in its place.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };

        // Enqueuing is the last step. The overrides above are fixed when the anonymous subclass is
        // constructed, so nothing about the request changes after this call.
        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Posts to MyConfig.GETSHOPFOODWAREDETAIL and follows the shopfooddetail flow. Here the typed
     * bean is ShopFoodWareDetail under "shopFoodWareDetail", and the integer on all three outcomes
     * is 5.
     */
    @Override
    public void getShopFoodWareDetail(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        // Calling this method twice builds two independent requests, each with its own params2 and
        // its own listeners.
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.GETSHOPFOODWAREDETAIL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                // With an empty body nothing below runs, and the result is true with an empty map:
                // neither "jsonBean" nor "shopFoodWareDetail" is present.
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);

                    String data = jsonBean.getData();
                    // Same rule as the other typed parses: no key is added for empty data, and
                    // malformed data is reported as a failure.
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            ShopFoodWareDetail shopFoodWareDetail = new Gson().fromJson(data, ShopFoodWareDetail.class);
                            map.put("shopFoodWareDetail", shopFoodWareDetail);
                        } catch (JsonParseException ex) {
                            // The 5 here matches the success value further down, so the receiver
                            // sees the same integer whether this call succeeded or failed; only
                            // the boolean differs.
                            callBack.result(false, 5);
                            return;
                        }
                    }
                }
                Logger.i("getShopFoodWareDetail", response);
                if (activity.isFinishing()) {
                    return;
                }
                // On success the map holds one entry when data was absent and two when it parsed,
                // for example "jsonBean" plus "shopFoodWareDetail".
                callBack.result(true, 5, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 5);
                    // statusCode exists only when the server answered. For a timeout this read
                    // throws, and the catch ends the handler after the callback has already run.
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("getShopFoodWareDetail", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
            }

            @Override
            public Map<String, String> getHeaders() {
                // getHeaders returns a new map per call, so no header state carries over between
                // requests; the token is the only header this class adds.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };

        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Posts to MyConfig.FOODCARTLIST and delivers only the JsonBean wrapper. With no typed parse,
     * this success path cannot fail on malformed data, and 1 comes back with true whenever the
     * activity is still open.
     */
    @Override
    public void foodcartlist(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.FOODCARTLIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    // The JsonBean is stored as returned; whatever its data holds is left for the
                    // receiver to interpret.
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("foodcartlist", response);
                if (activity.isFinishing()) {
                    return;
                }
                // Success here means only that Volley got a 2xx reply; this method does not
                // inspect any status the server puts inside the body.
                callBack.result(true, 1, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Placed before the networkResponse reads so that a failure without any server
                    // reply still reaches the caller.
                    callBack.result(false, 1);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("foodcartlist", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.FOODCOUNTORDER and returns only the JsonBean wrapper, with 6 on both
     * outcomes. suntan also uses 6, so a shared callback needs other context to tell the two
     * apart.
     */
    @Override
    public void foodcountOrder(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.FOODCOUNTORDER, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    // "jsonBean" is the only key this method ever puts, so the success map has at
                    // most one entry.
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("foodcountOrder", response);
                // isFinishing is true once finish() has been called on the activity, so a reply
                // arriving after the user leaves is logged but never handed to callBack.
                if (activity.isFinishing()) {
                    return;
                }
                callBack.result(true, 6, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 6);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    // The raw byte body of the error reply becomes a string so it can be passed on
                    // the same way a normal response body is.
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("foodcountOrder", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.FOODORDERCARTBUY and returns the JsonBean under "jsonBean" with the
     * integer 1; nothing beyond the wrapper is parsed.
     */
    @Override
    public void foodordercartbuy(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        // System parameters are appended before the request is built. The body Volley sends is
        // whatever this call returns.
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.FOODORDERCARTBUY, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("foodordercartbuy", response);
                if (activity.isFinishing()) {
                    return;
                }
                // Reached only for a non-empty or empty body with the activity still open; either
                // way the flag is true.
                callBack.result(true, 1, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The false result is sent before the status is read, so it is delivered even
                    // if the reads below throw.
                    callBack.result(false, 1);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("foodordercartbuy", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                // Each getHeaders call rereads the preference. If Volley retries this request, the
                // retry carries any token stored in the meantime.
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };

        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Posts to MyConfig.FOODORDERBUY with the JsonBean wrapper only; the integer is 5, a value
     * four other methods here also use.
     */
    @Override
    public void foodorderbuy(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.FOODORDERBUY, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                // TextUtils.isEmpty is true for both null and length zero, so either case skips
                // jsonData entirely.
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("foodorderbuy", response);
                if (activity.isFinishing()) {
                    return;
                }
                // The success result carries 5 and the map built above; no key besides "jsonBean"
                // can appear.
                callBack.result(true, 5, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 5);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    // jsonData is called here for whatever it does with the error text; the
                    // failure flag was already sent above, so its outcome cannot change what the
                    // caller was told.
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("foodorderbuy", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.FOODCARTADD and returns only the JsonBean wrapper; the integer is 7,
     * shared with participant.
     */
    @Override
    public void foodcartadd(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.FOODCARTADD, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    // The wrapper is built from the full body text as received from Volley's
                    // StringRequest.
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("foodcartadd", response);
                if (activity.isFinishing()) {
                    return;
                }
                // Both this true result and the false result in the error listener carry 7, so the
                // boolean is the only outcome flag.
                callBack.result(true, 7, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Sent unconditionally, even for an activity that is finishing, because the
                    // error listener has no isFinishing guard.
                    callBack.result(false, 7);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("foodcartadd", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.FOODCARTUPDATE with the JsonBean wrapper only; the integer is 10, shared
     * with food_lucky_draw_details.
     */
    @Override
    public void foodcartupdate(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.FOODCARTUPDATE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    // No typed parse follows, so there is no JsonParseException path here, unlike
                    // the methods that read data into a bean.
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("foodcartupdate", response);
                if (activity.isFinishing()) {
                    return;
                }
                // The log call just above always runs first, so every reply, delivered or dropped,
                // leaves a log line tagged foodcartupdate.
                callBack.result(true, 10, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The error body and status are logged only when networkResponse exists;
                    // otherwise the only trace is the printed stack.
                    callBack.result(false, 10);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("foodcartupdate", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.FOODCARTDELETE and returns the JsonBean wrapper; the integer is 9, shared
     * with suntan_record.
     */
    @Override
    public void foodcartdelete(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.FOODCARTDELETE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    // The map is local to this handler invocation, so each reply gets its own map
                    // even if the same callback serves many requests.
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("foodcartdelete", response);
                if (activity.isFinishing()) {
                    return;
                }
                // Delivered only while the activity is alive; a delete reply that arrives after
                // finish() is logged and then discarded.
                callBack.result(true, 9, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // A failure here says only that the request did not complete; whether the
                    // server acted on the delete before failing is not visible to this code.
                    callBack.result(false, 9);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("foodcartdelete", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.FOODORDERLIST and delivers the JsonBean wrapper with 1 on every outcome.
     */
    @Override
    public void foodorderlist(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.FOODORDERLIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    // The list content stays inside the wrapper; this method builds no typed
                    // object.
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("foodorderlist", response);
                if (activity.isFinishing()) {
                    return;
                }
                // The result is sent on whatever thread Volley delivers responses on; the map is
                // complete before this call.
                callBack.result(true, 1, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // This false result uses 1, the same value as the ten methods sharing it, so
                    // the receiver must know which call it made.
                    callBack.result(false, 1);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("foodorderlist", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.FOODORDERDETAIL and delivers only the JsonBean. Unlike shopfooddetail, it
     * does not parse data into a bean. The integer is 1 throughout.
     */
    @Override
    public void foodorderdetail(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.FOODORDERDETAIL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    // The stored JsonBean is the sole payload; a reply with an empty body yields
                    // true with no entries.
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("foodorderdetail", response);
                if (activity.isFinishing()) {
                    return;
                }
                // The success and failure paths differ only in the flag and in whether a map is
                // passed.
                callBack.result(true, 1, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The one-argument-shorter result call passes no map, so the receiver cannot
                    // read "jsonBean" on failure.
                    callBack.result(false, 1);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("foodorderdetail", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.SHOPFOODINDEX and parses data into ShopFoodIndex under "shopFoodIndex",
     * using 1 on every outcome.
     */
    @Override
    public void shopfoodIndex(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.SHOPFOODINDEX, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    // data is read before the wrapper is stored, so this method puts "jsonBean"
                    // only after the typed parse has finished.
                    String data = jsonBean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // Gson fills ShopFoodIndex from the data string; a structural mismatch
                            // throws and goes to the catch.
                            ShopFoodIndex shopFoodIndex = new Gson().fromJson(data, ShopFoodIndex.class);
                            map.put("shopFoodIndex", shopFoodIndex);
                        } catch (JsonParseException ex) {
                            // On this path the map, including the not yet stored "jsonBean", is
                            // discarded, and the receiver gets false with 1 and no map.
                            callBack.result(false, 1);
                            return;
                        }
                    }
                    // Storing the wrapper after the parse rather than before changes nothing the
                    // callback sees, because a parse failure returns before any map is delivered.
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("shopfoodIndex", response);
                if (activity.isFinishing()) {
                    return;
                }
                // On success the map holds "jsonBean" whenever the body was non-empty, and
                // "shopFoodIndex" only when data was non-empty as well.
                callBack.result(true, 1, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 1);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("shopfoodIndex", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.SHOPFOODLIST and parses data into ShopFoodList under "shopFoodList", with
     * 5 on every outcome.
     */
    @Override
    public void shopfoodlist(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.SHOPFOODLIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    // As in shopfoodIndex, the wrapper is added only after the typed parse below
                    // completes.
                    String data = jsonBean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // Gson maps JSON fields onto ShopFoodList by name. Fields missing from
                            // the data stay at their Java defaults instead of failing, so only
                            // structurally wrong JSON reaches the catch.
                            ShopFoodList shopFoodList = new Gson().fromJson(data, ShopFoodList.class);
                            map.put("shopFoodList", shopFoodList);
                        } catch (JsonParseException ex) {
                            // A parse failure returns before the log line, so the unparsable body
                            // is not recorded anywhere by this method.
                            callBack.result(false, 5);
                            return;
                        }
                    }
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("shopfoodlist", response);
                if (activity.isFinishing()) {
                    return;
                }
                // Example: a body whose data is a valid object gives a map of two entries,
                // "jsonBean" and "shopFoodList", delivered with true and 5.
                callBack.result(true, 5, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 5);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("shopfoodlist", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.FOODRECOMMEND and parses data into FoodReCommend under "foodReCommend",
     * using 1 throughout.
     */
    @Override
    public void foodreCommend(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.FOODRECOMMEND, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    // The data string comes from the JsonBean that jsonData built from the raw
                    // body.
                    String data = jsonBean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // A fresh Gson instance is created for each parse; none is kept
                            // between responses.
                            FoodReCommend foodReCommend = new Gson().fromJson(data, FoodReCommend.class);
                            map.put("foodReCommend", foodReCommend);
                        } catch (JsonParseException ex) {
                            // false with 1 here cannot be told apart, by its arguments alone, from
                            // a network failure of this same call.
                            callBack.result(false, 1);
                            return;
                        }
                    }
                    // The wrapper goes in last, after a successful or skipped parse.
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("foodreCommend", response);
                if (activity.isFinishing()) {
                    return;
                }
                callBack.result(true, 1, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 1);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("foodreCommend", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.FOODORDERRETURN and returns only the JsonBean wrapper, with 1 on both
     * outcomes.
     */
    @Override
    public void foodorderreturn(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.FOODORDERRETURN, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    // Only the wrapper is produced; this method reads nothing from it.
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("foodorderreturn", response);
                if (activity.isFinishing()) {
                    return;
                }
                // A true result here means the POST got a successful HTTP reply, not that the body
                // reports success.
                callBack.result(true, 1, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // As elsewhere, the failure flag precedes the networkResponse reads so that a
                    // missing reply still produces a callback.
                    callBack.result(false, 1);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("foodorderreturn", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.FOOD_LUCKY_DRAW_HALL and parses data into FoodLuckyDrawHall under
     * "foodLuckyDrawHall", using 1 on every outcome.
     */
    @Override
    public void food_lucky_draw_hall(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.FOOD_LUCKY_DRAW_HALL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    // Here the wrapper is stored before the parse, matching shopfooddetail rather
                    // than shopfoodIndex; the visible result is the same.
                    map.put("jsonBean", jsonBean);
                    String data = jsonBean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // Structural mismatches between the data and FoodLuckyDrawHall throw
                            // JsonParseException subclasses, caught below.
                            FoodLuckyDrawHall foodLuckyDrawHall = new Gson().fromJson(data, FoodLuckyDrawHall.class);
                            map.put("foodLuckyDrawHall", foodLuckyDrawHall);
                        } catch (JsonParseException ex) {
                            // The early return skips both logging and the finishing check.
                            callBack.result(false, 1);
                            return;
                        }
                    }
                }
                Logger.i("food_lucky_draw_hall", response);
                if (activity.isFinishing()) {
                    return;
                }
                // Delivered only when the activity is still open, with up to two entries in the
                // map.
                callBack.result(true, 1, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 1);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("food_lucky_draw_hall", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.FOOD_LUCKY_DRAW_DETAILS and parses data into FoodLuckyDrawDetails under
     * "foodLuckyDrawDetails", with 10 on every outcome.
     */
    @Override
    public void food_lucky_draw_details(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.FOOD_LUCKY_DRAW_DETAILS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    // The wrapper is available to the receiver even when data is absent and no
                    // details object is built.
                    map.put("jsonBean", jsonBean);
                    String data = jsonBean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // Only JsonParseException is caught, so any other exception thrown
                            // during this parse is not turned into a false result.
                            FoodLuckyDrawDetails foodLuckyDrawDetails = new Gson().fromJson(data, FoodLuckyDrawDetails.class);
                            map.put("foodLuckyDrawDetails", foodLuckyDrawDetails);
                        } catch (JsonParseException ex) {
                            // 10 is also foodcartupdate's value, so a receiver sharing one
                            // callback between them must track which request is pending.
                            callBack.result(false, 10);
                            return;
                        }
                    }
                }
                Logger.i("food_lucky_draw_details", response);
                if (activity.isFinishing()) {
                    return;
                }
                // Success map: "jsonBean", plus "foodLuckyDrawDetails" when data was non-empty and
                // parsed.
                callBack.result(true, 10, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 10);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("food_lucky_draw_details", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.SUNTAN_RECORD and parses data into SuntanRecord under "suntanRecord",
     * using 9 on every outcome.
     */
    @Override
    public void suntan_record(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.SUNTAN_RECORD, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    // "jsonBean" is put first and survives into the success map whether or not the
                    // typed parse runs.
                    map.put("jsonBean", jsonBean);
                    String data = jsonBean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // The data must be a JSON object matching SuntanRecord; for example, a
                            // bare JSON string where an object is expected throws and takes the
                            // catch.
                            SuntanRecord suntanRecord = new Gson().fromJson(data, SuntanRecord.class);
                            map.put("suntanRecord", suntanRecord);
                        } catch (JsonParseException ex) {
                            // 9 is shared with foodcartdelete; on this path no map accompanies the
                            // flag.
                            callBack.result(false, 9);
                            return;
                        }
                    }
                }
                Logger.i("suntan_record", response);
                if (activity.isFinishing()) {
                    return;
                }
                // Reached after logging; skipped entirely when the activity is finishing.
                callBack.result(true, 9, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 9);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("suntan_record", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.WINNERLIST and parses data into WinnerList under "winnerList". It uses 8,
     * a value no other method in this class passes.
     */
    @Override
    public void winnerlist(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.WINNERLIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    // The wrapper is added before the parse, so on success it is always in the map
                    // alongside any "winnerList".
                    map.put("jsonBean", jsonBean);
                    String data = jsonBean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // Parsing happens on the thread Volley delivers responses on, right
                            // inside the listener; large data is parsed there before the callback
                            // runs.
                            WinnerList winnerList = new Gson().fromJson(data, WinnerList.class);
                            map.put("winnerList", winnerList);
                        } catch (JsonParseException ex) {
                            // Because 8 is unique here, a receiver can attribute this false to
                            // winnerlist even when one callback serves several calls.
                            callBack.result(false, 8);
                            return;
                        }
                    }
                }
                Logger.i("winnerlist", response);
                if (activity.isFinishing()) {
                    return;
                }
                // true and 8 with the map; absent when the activity is finishing.
                callBack.result(true, 8, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 8);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("winnerlist", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.PARTICIPANT and parses data into Participant under "participant", using 7,
     * the same value as foodcartadd.
     */
    @Override
    public void participant(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.PARTICIPANT, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    // The wrapper is stored first; "participant" joins it only when data is
                    // present and parses.
                    map.put("jsonBean", jsonBean);
                    String data = jsonBean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // A new Gson parses data into Participant; nothing is cached between
                            // responses.
                            Participant participant = new Gson().fromJson(data, Participant.class);
                            map.put("participant", participant);
                        } catch (JsonParseException ex) {
                            // The failure return happens before Logger.i, so a malformed
                            // participant reply leaves no log line from this method.
                            callBack.result(false, 7);
                            return;
                        }
                    }
                }
                Logger.i("participant", response);
                if (activity.isFinishing()) {
                    return;
                }
                // Success delivery, gated by isFinishing like every success path in this class.
                callBack.result(true, 7, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 7);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("participant", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.SUNTAN and returns only the JsonBean wrapper; the integer is 6, shared
     * with foodcountOrder.
     */
    @Override
    public void suntan(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.SUNTAN, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    // No typed object follows, so the receiver must read whatever it needs from
                    // the wrapper itself.
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("suntan", response);
                if (activity.isFinishing()) {
                    return;
                }
                // The map holds at most "jsonBean"; with an empty body it is delivered empty.
                callBack.result(true, 6, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Sent even when the activity is finishing, since the error listener has no
                    // isFinishing guard.
                    callBack.result(false, 6);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("suntan", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.FOODLUCKDRAW and returns only the JsonBean wrapper, with 5 on both
     * outcomes.
     */
    @Override
    public void foodluckdraw(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.FOODLUCKDRAW, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    // The wrapper is the only content; this method never calls Gson.
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("foodluckdraw", response);
                if (activity.isFinishing()) {
                    return;
                }
                // Because 5 is shared with four other methods, the receiver distinguishes this
                // result by which call it made, not by the number.
                callBack.result(true, 5, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Failure is reported first; the status and body reads that follow may throw
                    // and are then silently absorbed.
                    callBack.result(false, 5);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("foodluckdraw", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.GOLDLOG and parses data into GoldLog under "goldLog". It uses 4, which no
     * other method in this class passes.
     */
    @Override
    public void goldlog(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.GOLDLOG, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    // "jsonBean" is placed first, so it is present on success even when data is
                    // absent.
                    map.put("jsonBean", jsonBean);
                    String data = jsonBean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // The data string must match GoldLog's structure; a mismatch throws
                            // and is handled below.
                            GoldLog goldLog = new Gson().fromJson(data, GoldLog.class);
                            map.put("goldLog", goldLog);
                        } catch (JsonParseException ex) {
                            // This early false bypasses the finishing check, so it can reach a
                            // callback whose activity is already closing.
                            callBack.result(false, 4);
                            return;
                        }
                    }
                }
                Logger.i("goldlog", response);
                if (activity.isFinishing()) {
                    return;
                }
                // Delivered with 4 and the map only if the activity is not finishing.
                callBack.result(true, 4, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 4);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("goldlog", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.FOOD_ORDER_PAYMENT_SUCCESS and parses data into FoodOrderPayMentSuccess
     * under "foodOrderPayMentSuccess". It uses 3, a value unique to this method.
     */
    @Override
    public void food_order_payment_success(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.FOOD_ORDER_PAYMENT_SUCCESS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    // The wrapper is stored before the typed parse, so a success map always
                    // includes it when the body is non-empty.
                    map.put("jsonBean", jsonBean);
                    String data = jsonBean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // The parsed bean carries whatever fields Gson can match from data;
                            // unmatched fields keep their Java defaults.
                            FoodOrderPayMentSuccess foodOrderPayMentSuccess = new Gson().fromJson(data, FoodOrderPayMentSuccess.class);
                            map.put("foodOrderPayMentSuccess", foodOrderPayMentSuccess);
                        } catch (JsonParseException ex) {
                            // A malformed payload gives false with 3 and no map; the receiver
                            // cannot tell this apart from a network failure by the arguments.
                            callBack.result(false, 3);
                            return;
                        }
                    }
                }
                Logger.i("food_order_payment_success", response);
                if (activity.isFinishing()) {
                    return;
                }
                // Success with 3, gated by isFinishing.
                callBack.result(true, 3, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 3);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("food_order_payment_success", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.MY_LUCKY_DRAW and parses data into MyLuckyDraw under "myLuckyDraw". It
     * uses 2, which only this method passes.
     */
    @Override
    public void my_lucky_draw(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.MY_LUCKY_DRAW, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    // "jsonBean" is stored first, ahead of the optional typed parse.
                    map.put("jsonBean", jsonBean);
                    String data = jsonBean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // Gson builds MyLuckyDraw from the data string; an exception outside
                            // the JsonParseException family is not caught here.
                            MyLuckyDraw myLuckyDraw = new Gson().fromJson(data, MyLuckyDraw.class);
                            map.put("myLuckyDraw", myLuckyDraw);
                        } catch (JsonParseException ex) {
                            // Failure with 2; the response is neither logged nor gated by
                            // isFinishing on this path.
                            callBack.result(false, 2);
                            return;
                        }
                    }
                }
                Logger.i("my_lucky_draw", response);
                if (activity.isFinishing()) {
                    return;
                }
                // Delivered only while the activity is open; the map may hold one or two entries.
                callBack.result(true, 2, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    callBack.result(false, 2);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("my_lucky_draw", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.SHIPPING_ADDRESS and returns only the JsonBean wrapper, with 5 on both
     * outcomes.
     */
    @Override
    public void shipping_address(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.SHIPPING_ADDRESS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    // Only the wrapper is built; any address content inside it is left for the
                    // receiver.
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("shipping_address", response);
                if (activity.isFinishing()) {
                    return;
                }
                // true with 5 and the map once the finishing check passes.
                callBack.result(true, 5, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The false result precedes the reads of networkResponse, which are
                    // null-sensitive.
                    callBack.result(false, 5);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("shipping_address", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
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
     * Posts to MyConfig.FOODORDERCOMMEMT and returns only the JsonBean wrapper, using 1 on both
     * outcomes.
     */
    @Override
    public void foodordercommemt(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> params2 = StringUtil.appendSysParams(params);
        StringRequest stringRequest = new StringRequest(1, MyConfig.FOODORDERCOMMEMT, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (!TextUtils.isEmpty(response)) {
                    // The stored wrapper is the full payload; no typed parse follows.
                    JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                    map.put("jsonBean", jsonBean);
                }
                Logger.i("foodordercommemt", response);
                if (activity.isFinishing()) {
                    return;
                }
                // The success map holds "jsonBean" only when the body was non-empty.
                callBack.result(true, 1, map);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Reported first so that a failure with no server reply still reaches the
                    // caller before the catch absorbs the exception.
                    callBack.result(false, 1);
                    int errorCode = error.networkResponse.statusCode;
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    String s1 = new String(htmlBodyBytes);
                    StringUtil.jsonData(activity, null, s1);
                    Logger.i("foodordercommemt", error + "---" + errorCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params2;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };

        // Like every method here, it ends by queuing the configured request; the callback fires
        // later from the listeners.
        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }
}
