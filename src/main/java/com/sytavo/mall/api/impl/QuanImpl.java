/*
 * Sends coupon-related POST requests through the application's shared Volley queue and turns each
 * JSON reply into a map for the caller. Each public method takes the same path. It merges the
 * caller's parameters with system parameters and builds a StringRequest whose body is that merged
 * map and whose "token" header comes from stored preferences, then enqueues it. The response
 * listener runs the body through StringUtil.jsonData, decodes the data field with Gson into a
 * method-specific bean, and reports through IHttpResult with a fixed integer tag. The error
 * listener reports failure with the same tag, then hands the error body to StringUtil.jsonData. No
 * state is kept between calls, so requests may be issued in any order.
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
import com.sytavo.mall.api.IQuan;
import com.sytavo.mall.bean.CouponBuyPre;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.WareCoupon;
import com.sytavo.mall.bean.qjsh.CouponDetails;
import com.sytavo.mall.bean.qjsh.CouponOrderBuy;
import com.sytavo.mall.bean.qjsh.QuanBean;
import com.sytavo.mall.bean.qjsh.QuanNewBean;
import com.sytavo.mall.bean.qjsh.SuccessfulPayMent;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds no fields; every method builds its own request and listeners, so nothing ties one call's
 * reply to another's.
 */
public class QuanImpl implements IQuan {

    /**
     * Posts to MyConfig.TICKETMARKET and delivers a QuanNewBean under "quanBean" with tag 1 on
     * both success and failure. The same key holds a QuanBean when mycouponslist is used, so a
     * caller must cast according to which method it invoked.
     */
    @Override
    public void ticketmarket2(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        // Computed once here, before the request exists; getParams below hands back this map
        // rather than recomputing it when Volley sends the request.
        final LinkedHashMap<String, String> appHashMap = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.TICKETMARKET, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The map starts empty and stays empty when the body is blank, so a true result
                // can carry no entries; callers must check for the key before casting.
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    // A null third argument is the success-path call; the error listener calls the
                    // same helper with the body in the third slot instead.
                    JsonBean bean = StringUtil.jsonData(activity, s, null);
                    String data = bean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        // Gson fills QuanNewBean fields by matching JSON key names; keys with no
                        // matching field are ignored and missing keys leave fields at their
                        // defaults.
                        QuanNewBean quanBean = new Gson().fromJson(data, QuanNewBean.class);
                        // An empty data field skips this, so "quanBean" is absent from the map
                        // rather than mapped to null.
                        map.put("quanBean", quanBean);
                    }
                }
                Logger.i("ticketmarket2", s);

                // Skips the callback once the activity is finishing, so UI code behind IHttpResult
                // does not run for a closing screen; the reply has still been logged above.
                if (!activity.isFinishing()) {
                    callBack.result(true, 1, map);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The failure callback comes first because the next line dereferences
                // networkResponse. Volley delivers some errors, such as timeouts, without one; the
                // dereference then throws and the catch absorbs it, but the caller has already
                // been told. This call is not guarded by isFinishing.
                try {
                    callBack.result(false, 1);
                    int code = volleyError.networkResponse.statusCode;
                    byte[] htmlBodyBytes = volleyError.networkResponse.data;
                    // The raw bytes are decoded with the platform default charset and passed to
                    // jsonData in the error slot; its return value is not used here.
                    StringUtil.jsonData(activity, null, new String(htmlBodyBytes));
                    Logger.i("ticketmarket2", volleyError + "---" + code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            // Volley reads this map to form the URL-encoded POST body, so the merged parameters
            // travel as body fields, not query parameters.
            @Override
            protected Map<String, String> getParams() {
                return appHashMap;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Read whenever Volley asks for headers, so the token stored at send time is the
                // one used; if none is stored, an empty string is sent as the header value.
                headers.put("token", SystemPreferences.getString(MyConfig.KEY_TOKEN, ""));
                return headers;
            }
        };
        // Nothing is sent until this line; both listeners run later, once the queue delivers a
        // reply or an error.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Posts to MyConfig.COUPONORDERBUY with tag 6. Unlike its neighbours, it decodes the data
     * field only when the reply code is the string "0". It always includes the parsed JsonBean, so
     * a caller can inspect the reply to an order that was not accepted.
     */
    @Override
    public void couponorderbuy(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> appHashMap = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.COUPONORDERBUY, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean bean = StringUtil.jsonData(activity, s, null);
                    String code = bean.getCode();
                    // Putting the literal first keeps this false instead of throwing if getCode
                    // returns null; any other code, for example "1", leaves "couponOrderBuy" out
                    // of the map.
                    if ("0".equals(code)) {
                        String data = bean.getData();
                        if (!TextUtils.isEmpty(data)) {
                            CouponOrderBuy couponOrderBuy = new Gson().fromJson(data, CouponOrderBuy.class);
                            map.put("couponOrderBuy", couponOrderBuy);
                        }
                    }
                    // Added whether or not the code matched, so for a non-empty body the caller
                    // always finds "jsonBean" even when "couponOrderBuy" is missing.
                    map.put("jsonBean", bean);
                }
                Logger.i("couponorderbuy", s);
                if (!activity.isFinishing()) {
                    // Tag 6 is shared with the failure call below, letting a caller match both
                    // outcomes of this request on one value.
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
                    Logger.i("couponorderbuy", volleyError + "---" + code);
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
     * Posts to MyConfig.COUPONRECEIVE with tag 7 and decodes no data field; the caller gets only
     * the parsed JsonBean and must read the outcome from it.
     */
    @Override
    public void couponreceive(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> appHashMap = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.COUPONRECEIVE, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean bean = StringUtil.jsonData(activity, s, null);
                    // Stored for any non-empty body; a blank body still yields a true result with
                    // an empty map.
                    map.put("jsonBean", bean);
                }
                Logger.i("couponreceive", s);
                if (!activity.isFinishing()) {
                    callBack.result(true, 7, map);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    callBack.result(false, 7);
                    int code = volleyError.networkResponse.statusCode;
                    byte[] htmlBodyBytes = volleyError.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(htmlBodyBytes));
                    Logger.i("couponreceive", volleyError + "---" + code);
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
     * Posts to MyConfig.MYCOUPONSLIST and returns a QuanBean under "quanBean" with tag 1. No
     * "jsonBean" entry is added, so the caller sees only the decoded list bean, or an empty map
     * when data is blank.
     */
    @Override
    public void mycouponslist(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> appHashMap = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.MYCOUPONSLIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean bean = StringUtil.jsonData(activity, s, null);
                    String data = bean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        QuanBean quanBean = new Gson().fromJson(data, QuanBean.class);
                        map.put("quanBean", quanBean);
                    }
                }

                Logger.i("mycouponslist", s);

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
                    Logger.i("mycouponslist", volleyError + "---" + code);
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
     * Posts to MyConfig.COUPONCHECKORDERPAY with tag 10 and returns only the parsed JsonBean, so
     * the caller reads the outcome from its contents.
     */
    @Override
    public void couponcheckorderpay(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> appHashMap = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.COUPONCHECKORDERPAY, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean bean = StringUtil.jsonData(activity, s, null);
                    map.put("jsonBean", bean);
                }

                Logger.i("couponcheckorderpay", s);

                if (!activity.isFinishing()) {
                    // Tag 10 is used by this method alone in this class, so a caller sharing one
                    // IHttpResult can identify this reply by tag.
                    callBack.result(true, 10, map);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    callBack.result(false, 10);
                    int code = volleyError.networkResponse.statusCode;
                    byte[] htmlBodyBytes = volleyError.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(htmlBodyBytes));
                    Logger.i("couponcheckorderpay", volleyError + "---" + code);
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
     * Posts to MyConfig.COUPONDETAILS and returns a CouponDetails under "couponDetails" with tag
     * 1. Like mycouponslist, it omits "jsonBean". Tag 1 is shared by several methods here, so a
     * caller running them through one IHttpResult must tell them apart by map key.
     */
    @Override
    public void coupondetails(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> appHashMap = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.COUPONDETAILS, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean bean = StringUtil.jsonData(activity, s, null);
                    String data = bean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        // The local variable reuses the name quanBean, but the object is a
                        // CouponDetails and is stored under "couponDetails", not "quanBean".
                        CouponDetails quanBean = new Gson().fromJson(data, CouponDetails.class);
                        map.put("couponDetails", quanBean);
                    }
                }

                Logger.i("coupondetails", s);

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
                    Logger.i("coupondetails", volleyError + "---" + code);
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
     * Posts to MyConfig.SUCCESSFULPAYMENT with tag 1. The JsonBean goes into the map before
     * decoding, so "jsonBean" is present for any non-empty body and "successfulPayMent" only when
     * the data field is non-empty.
     */
    @Override
    public void successfulpayment(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> appHashMap = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.SUCCESSFULPAYMENT, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean bean = StringUtil.jsonData(activity, s, null);
                    map.put("jsonBean", bean);
                    String data = bean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        SuccessfulPayMent payMent = new Gson().fromJson(data, SuccessfulPayMent.class);
                        map.put("successfulPayMent", payMent);
                    }
                }

                Logger.i("successfulpayment", s);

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
                    Logger.i("successfulpayment", volleyError + "---" + code);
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
     * Posts to MyConfig.WARECOUPON with tag 1 and has the same shape as successfulpayment:
     * "jsonBean" for every non-empty body, "wareCoupon" only when data is non-empty.
     */
    @Override
    public void wareCoupon(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> appHashMap = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.WARECOUPON, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean bean = StringUtil.jsonData(activity, s, null);
                    map.put("jsonBean", bean);
                    String data = bean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        WareCoupon wareCoupon = new Gson().fromJson(data, WareCoupon.class);
                        map.put("wareCoupon", wareCoupon);
                    }
                }

                Logger.i("wareCoupon", s);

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
                    Logger.i("wareCoupon", volleyError + "---" + code);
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
     * Posts to MyConfig.COUPONUPDATE without a callback parameter, so the caller is never told the
     * outcome; the reply is only parsed by jsonData and logged.
     */
    @Override
    public void couponupdate(final Activity activity, final LinkedHashMap<String, String> params) {
        final LinkedHashMap<String, String> appHashMap = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.COUPONUPDATE, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean bean = StringUtil.jsonData(activity, s, null);
                    map.put("jsonBean", bean);
                }

                Logger.i("couponupdate", s);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // With no callback to notify, the try only guards the networkResponse access; an
                // error that carries no response ends quietly in the catch.
                try {
                    int code = volleyError.networkResponse.statusCode;
                    byte[] htmlBodyBytes = volleyError.networkResponse.data;
                    StringUtil.jsonData(activity, null, new String(htmlBodyBytes));
                    Logger.i("couponupdate", volleyError + "---" + code);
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
     * Posts to MyConfig.COUPONBUYPRE with tag 1: "jsonBean" for any non-empty body, and
     * "couponBuyPre" only when the data field is non-empty.
     */
    @Override
    public void couponbuypre(final Activity activity, final LinkedHashMap<String, String> params, final IHttpResult callBack) {
        final LinkedHashMap<String, String> appHashMap = StringUtil.appendSysParams(params);
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.COUPONBUYPRE, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(s)) {
                    JsonBean bean = StringUtil.jsonData(activity, s, null);
                    map.put("jsonBean", bean);
                    String data = bean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        CouponBuyPre couponBuyPre = new Gson().fromJson(data, CouponBuyPre.class);
                        map.put("couponBuyPre", couponBuyPre);
                    }
                }

                Logger.i("couponbuypre", s);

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
                    Logger.i("couponbuypre", volleyError + "---" + code);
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
