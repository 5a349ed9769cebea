/*
 * Sends product-related POST requests through Volley and turns each JSON reply into a result map
 * for an IHttpResult callback. Every public method follows the same path: the caller's parameters
 * go through StringUtil.appendSysParams, an anonymous StringRequest returns them from getParams
 * and adds a token header read from SystemPreferences, and the request is queued through
 * BaseApplication. On success the body goes to StringUtil.jsonData, and its data string is
 * decoded, where the method decodes one, into a bean stored under a fixed key.
 * callBack.result(true, code, map) then fires unless the activity is finishing; on failure
 * callBack.result(false, code) fires first, then the error body is passed to StringUtil.jsonData
 * and logged. The class holds no fields, so the methods can be called in any order and at the same
 * time.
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
import com.sytavo.mall.api.IProduct;
import com.sytavo.mall.bean.Collect;
import com.sytavo.mall.bean.GoodsInfo;
import com.sytavo.mall.bean.GoodsWare;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.Marketing;
import com.sytavo.mall.bean.MassembleList;
import com.sytavo.mall.bean.Mindex;
import com.sytavo.mall.bean.NewBornZone;
import com.sytavo.mall.bean.SearchHot;
import com.sytavo.mall.bean.ShopList;
import com.sytavo.mall.bean.WareComment;
import com.sytavo.mall.bean.WareList;
import com.sytavo.mall.bean.WareSize;
import com.sytavo.mall.bean.WareType;
import com.sytavo.mall.bean.WareTypeAndWare;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品类的相关接口实现，包括商品分类，列表等
 *
 */
public class ProductImpl implements IProduct {

    /**
     * 首页
     * @param activity
     * @param params
     * @param callBack
     */
    @Override public void mindex(final Activity activity, LinkedHashMap<String, String> params,
        final IHttpResult callBack) {

        // System parameters are merged in once per call. The result is kept in a final local
        // because the anonymous request's getParams override can only read effectively final
        // variables; the same map is handed back every time Volley asks for the body.
        final LinkedHashMap<String, String> finalParams =
            StringUtil.appendSysParams(params);

        // POST to the home-page endpoint. The anonymous subclass at the end overrides getParams
        // and getHeaders, so Volley sends finalParams as the form body and the stored token as a
        // header.
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.MINDEX,
            new Response.Listener<String>() {
                @Override public void onResponse(String response) {

                    // A fresh map is built for each reply. It stays empty when the body or its
                    // data field is empty, and the caller still gets a success call with that
                    // empty map.
                    Map<String, Object> resultMap = new HashMap<>();

                    // An empty or null body skips all parsing, so the callback receives an empty
                    // map instead of the code failing on a missing body.
                    if (!TextUtils.isEmpty(response)) {

                        Gson gson = new Gson();

                        // The body is passed as the second argument with null as the third; every
                        // error listener in this class uses the opposite order, passing the error
                        // body third and null second.
                        JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                        String data = jsonBean.getData();

                        // Only a non-empty data string reaches Gson, so the "mindex" key is
                        // absent, not mapped to null, when the server sends no data.
                        if (!TextUtils.isEmpty(data)) {

                            // Gson maps the data JSON onto Mindex by field name; fields missing
                            // from the JSON keep their Java defaults.
                            Mindex mindex = gson.fromJson(data, Mindex.class);

                            // Callers read the bean back under "mindex" and must cast it, because
                            // the map is typed with Object values.
                            resultMap.put("mindex", mindex);
                        }
                    }

                    // The raw body is logged under the method's name, after parsing has finished.
                    Logger.i("mindex", response);

                    // When the activity is finishing the callback is skipped entirely, so code
                    // behind IHttpResult is not driven for a closing screen; in that case the
                    // caller gets no call for this reply.
                    if (!activity.isFinishing()) {
                        // The code 1 is the same number this request passes on its error path, so
                        // one callback shared by several requests sees the same code for both
                        // outcomes.
                        callBack.result(true, 1, resultMap);
                    }

                }
            }, new Response.ErrorListener() {
                @Override public void onErrorResponse(VolleyError error) {

                    try {

                        // The failure is reported first, without a map, so it has already reached
                        // the caller before the response fields below are read.
                        callBack.result(false, 1);

                        // networkResponse is read directly; anything thrown here or in the next
                        // steps lands in the catch at the end.
                        int statusCode = error.networkResponse.statusCode;

                        byte[] data = error.networkResponse.data;

                        // The error body bytes are decoded with the platform default charset and
                        // handed to StringUtil.jsonData as its third argument.
                        StringUtil.jsonData(activity, null, new String(data));

                        Logger.i("mindex", error + "---" + statusCode);
                    } catch (Exception e) {
                        // Exceptions are only printed, so the error listener never throws back
                        // into Volley.
                        e.printStackTrace();
                    }
                }
            }) {

            // Volley calls this while building the POST body and form-encodes the returned map;
            // the map is a LinkedHashMap, so the encoded fields follow its insertion order.
            @Override protected Map<String, String> getParams() {
                return finalParams;
            }

            // Volley calls this when it performs the request, so the token is read at send time
            // rather than when mindex was called.
            @Override public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // An empty string is sent when no token is stored, so the "token" header is
                // present on every request.
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN, "");
                headers.put("token", token);
                return headers;
            }
        };

        // Enqueuing is the last step; the method returns at once and the outcome arrives later
        // through one of the two listeners.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 首页商品分类与方圆数据接口
     *
     * @param activity
     * @param params
     * @param callBack
     */
    @Override public void getwaretype(final Activity activity,
        LinkedHashMap<String, String> params, final IHttpResult callBack) {

        // Parameters are merged and captured for getParams exactly as in mindex.
        final LinkedHashMap<String, String> finalParams =
            StringUtil.appendSysParams(params);

        // POST to MyConfig.GETWARETYPE; apart from the endpoint, bean type, key and log tag, the
        // flow matches mindex step for step.
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.GETWARETYPE,
            new Response.Listener<String>() {
                @Override public void onResponse(String response) {

                    Map<String, Object> resultMap = new HashMap<>();

                    if (!TextUtils.isEmpty(response)) {

                        Gson gson = new Gson();

                        // The JsonBean wrapper is produced from the raw body, and its data string
                        // carries the payload decoded below.
                        JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                        String data = jsonBean.getData();

                        // With an empty data string the map stays empty, so callers have to handle
                        // a missing "wareType" key.
                        if (!TextUtils.isEmpty(data)) {

                            // The data JSON is decoded into a single WareType object, not a list.
                            WareType wareType = gson.fromJson(data, WareType.class);

                            resultMap.put("wareType", wareType);
                        }
                    }

                    Logger.i("getwaretype", response);

                    if (!activity.isFinishing()) {
                        // Success is reported with code 1, the same code as the failure path of
                        // this request.
                        callBack.result(true, 1, resultMap);
                    }

                }
            }, new Response.ErrorListener() {
                @Override public void onErrorResponse(VolleyError error) {

                    try {

                        // Failure reaches the caller with code 1 before the response object is
                        // inspected.
                        callBack.result(false, 1);

                        int statusCode = error.networkResponse.statusCode;

                        byte[] data = error.networkResponse.data;

                        // The error body goes to StringUtil.jsonData just as on every other error
                        // path in this class.
                        StringUtil.jsonData(activity, null, new String(data));

                        Logger.i("getwaretype", error + "---" + statusCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }) {

            @Override protected Map<String, String> getParams() {
                return finalParams;
            }

            @Override public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The token is read from SystemPreferences each time headers are built, with an
                // empty string as the default.
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN, "");
                headers.put("token", token);
                return headers;
            }
        };

        // The call returns immediately; the result arrives through callBack.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 搜索后的商品列表
     *
     * @param activity
     * @param params
     * @param callBack
     */
    @Override public void searchware(final Activity activity, LinkedHashMap<String, String> params,
        final IHttpResult callBack) {

        // Search parameters are merged with the system parameters and captured for getParams.
        final LinkedHashMap<String, String> finalParams =
            StringUtil.appendSysParams(params);

        // POST to the search endpoint; unlike mindex, the data string is not checked before
        // decoding.
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.SEARCHWARE,
            new Response.Listener<String>() {
                @Override public void onResponse(String response) {

                    Map<String, Object> resultMap = new HashMap<>();

                    if (!TextUtils.isEmpty(response)) {

                        Gson gson = new Gson();

                        JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                        // data comes from the wrapper and may be null or empty.
                        String data = jsonBean.getData();

                        // Gson returns null for a null or empty string, so "goodsWare" can be
                        // present in the map with a null value, which HashMap accepts.
                        GoodsWare goodsWare = gson.fromJson(data, GoodsWare.class);

                        // Callers must null-check the value even when the "goodsWare" key exists;
                        // the key is missing only when the whole body was empty.
                        resultMap.put("goodsWare", goodsWare);
                    }

                    Logger.i("searchware", response);

                    if (!activity.isFinishing()) {
                        // Success is reported with code 1 and the map.
                        callBack.result(true, 1, resultMap);
                    }

                }
            }, new Response.ErrorListener() {
                @Override public void onErrorResponse(VolleyError error) {

                    try {

                        // Failure is reported with code 1 before the response is inspected.
                        callBack.result(false, 1);

                        int statusCode = error.networkResponse.statusCode;

                        byte[] data = error.networkResponse.data;

                        // The error body, decoded with the default charset, goes to
                        // StringUtil.jsonData as its third argument.
                        StringUtil.jsonData(activity, null, new String(data));

                        Logger.i("searchware", error + "---" + statusCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }) {

            @Override protected Map<String, String> getParams() {
                return finalParams;
            }

            @Override public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN, "");
                headers.put("token", token);
                return headers;
            }
        };

        // Queued like the other requests; the method does not wait for the reply.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 修改用户标签
     *
     * @param activity
     * @param params
     * @param callBack
     */
    @Override public void updateuserlabel(final Activity activity,
        LinkedHashMap<String, String> params, final IHttpResult callBack) {

        final LinkedHashMap<String, String> finalParams =
            StringUtil.appendSysParams(params);

        // POST to the user-label update endpoint; the reply is not decoded into any bean, only
        // wrapped.
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.UPDATEUSERLABEL,
            new Response.Listener<String>() {
                @Override public void onResponse(String response) {

                    Map<String, Object> resultMap = new HashMap<>();

                    if (!TextUtils.isEmpty(response)) {

                        // Only the JsonBean wrapper is produced, so callers read whatever outcome
                        // they need from it directly.
                        JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                        // Stored under "jsonBean"; the key is missing when the body was empty.
                        resultMap.put("jsonBean", jsonBean);
                    }

                    Logger.i("updateuserlabel", response);

                    if (!activity.isFinishing()) {
                        // Code 10 identifies this request on both the success and the failure
                        // path.
                        callBack.result(true, 10, resultMap);
                    }

                }
            }, new Response.ErrorListener() {
                @Override public void onErrorResponse(VolleyError error) {

                    try {

                        // Failure is reported with code 10 before the response is read.
                        callBack.result(false, 10);

                        int statusCode = error.networkResponse.statusCode;

                        byte[] data = error.networkResponse.data;

                        // The error body is passed on to StringUtil.jsonData like elsewhere.
                        StringUtil.jsonData(activity, null, new String(data));

                        Logger.i("updateuserlabel", error + "---" + statusCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }) {

            @Override protected Map<String, String> getParams() {
                return finalParams;
            }

            @Override public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN, "");
                headers.put("token", token);
                return headers;
            }
        };

        // Queued; the callback fires later with code 10.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 用户标签页
     *
     * @param activity
     * @param params
     * @param callBack
     */
    @Override public void newbornzone(final Activity activity, LinkedHashMap<String, String> params,
        final IHttpResult callBack) {

        final LinkedHashMap<String, String> finalParams =
            StringUtil.appendSysParams(params);

        // POST to MyConfig.NEWBORNZONE with the merged parameters and token header.
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.NEWBORNZONE,
            new Response.Listener<String>() {
                @Override public void onResponse(String response) {

                    Map<String, Object> resultMap = new HashMap<>();

                    if (!TextUtils.isEmpty(response)) {

                        Gson gson = new Gson();

                        JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                        String data = jsonBean.getData();

                        // The bean is decoded only from a non-empty data string.
                        if (!TextUtils.isEmpty(data)) {

                            // Gson fills a NewBornZone object from the data JSON.
                            NewBornZone newBornZone = gson.fromJson(data, NewBornZone.class);

                            resultMap.put("newBornZone", newBornZone);
                        }

                        // Unlike mindex, the wrapper is also stored whenever the body is
                        // non-empty, so "jsonBean" can be present while "newBornZone" is absent.
                        resultMap.put("jsonBean", jsonBean);
                    }

                    Logger.i("newbornzone", response);

                    if (!activity.isFinishing()) {
                        // Success is reported with code 1, carrying both keys when both were set.
                        callBack.result(true, 1, resultMap);
                    }

                }
            }, new Response.ErrorListener() {
                @Override public void onErrorResponse(VolleyError error) {

                    try {

                        // Failure is reported with code 1 and no map.
                        callBack.result(false, 1);

                        int statusCode = error.networkResponse.statusCode;

                        byte[] data = error.networkResponse.data;

                        StringUtil.jsonData(activity, null, new String(data));

                        Logger.i("newbornzone", error + "---" + statusCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }) {

            @Override protected Map<String, String> getParams() {
                return finalParams;
            }

            @Override public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN, "");
                headers.put("token", token);
                return headers;
            }
        };

        // Queued; the method returns before the server answers.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 根据分类或品牌或关键字获取商品列表
     *
     * @param activity
     * @param params
     * @param callBack
     */
    @Override
    public void getwarelist(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {

        // The caller's filter parameters are merged with the system parameters and captured for
        // getParams.
        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);

        // POST to the list endpoint used for lookups by category, brand or keyword.
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.GETWARELIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Map<String, Object> resultMap = new HashMap<>();

                        if (!TextUtils.isEmpty(response)) {

                            Gson gson = new Gson();

                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                            String data = jsonBean.getData();

                            // An empty data string leaves "wareList" out of the map.
                            if (!TextUtils.isEmpty(data)) {

                                // The data JSON is decoded into one WareList object.
                                WareList wareList = gson.fromJson(data, WareList.class);

                                resultMap.put("wareList", wareList);
                            }

                        }

                        Logger.i("getwarelist", response);

                        if (!activity.isFinishing()) {
                            // Code 2 is used here and on this request's error path, unlike the 1
                            // used by the home-page and detail requests.
                            callBack.result(true, 2, resultMap);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {

                    // Failure is reported with code 2 before the response fields are touched.
                    callBack.result(false, 2);

                    int statusCode = error.networkResponse.statusCode;

                    byte[] data = error.networkResponse.data;

                    StringUtil.jsonData(activity, null, new String(data));

                    Logger.i("getwarelist", error + "---" + statusCode);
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
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN, "");
                headers.put("token", token);
                return headers;
            }
        };

        // Queued; results arrive through callBack with code 2.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 获取商品详情
     *
     * @param activity  Activity
     * @param params    请求参数
     * @param callBack  回调接口
     */
    @Override
    public void getWareDetail(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {

        // Detail parameters are merged with the system parameters and captured for getParams.
        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);

        // POST to the product-detail endpoint for the token-carrying variant.
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.GETWAREDETAIL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Map<String, Object> resultMap = new HashMap<>();

                        if (!TextUtils.isEmpty(response)) {

                            Gson gson = new Gson();

                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                            // data may be null or empty here, because no check follows.
                            String data = jsonBean.getData();

                            // Decoded without an emptiness check, so "goodsInfo" may map to null
                            // when data is null or empty; the key is missing only when the whole
                            // body was empty.
                            GoodsInfo goodsInfo = gson.fromJson(data, GoodsInfo.class);

                            resultMap.put("goodsInfo", goodsInfo);

                        }

                        Logger.i("getWareDetail", response);

                        if (!activity.isFinishing()) {
                            // Success is reported with code 1.
                            callBack.result(true, 1, resultMap);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {

                    // Failure is reported with code 1 before the response is read.
                    callBack.result(false, 1);

                    int statusCode = error.networkResponse.statusCode;

                    byte[] data = error.networkResponse.data;

                    StringUtil.jsonData(activity, null, new String(data));

                    Logger.i("getWareDetail", error + "---" + statusCode);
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
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN, "");
                // The token header is added the same way as for every other request here.
                headers.put("token", token);
                return headers;
            }
        };

        // Queued; the method returns at once.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 获取商品详情（未登录）
     *
     * @param activity Activity
     * @param params   请求参数
     * @param callBack 回调接口
     */
    @Override
    public void getWareDetail_Logout(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {

        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);

        // A separate endpoint serves the logged-out detail view, yet the token header is still
        // attached, holding an empty string when none is stored.
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.GETWAREDETAIL_LOGOUT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Map<String, Object> resultMap = new HashMap<>();

                        if (!TextUtils.isEmpty(response)) {

                            Gson gson = new Gson();

                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                            String data = jsonBean.getData();

                            // Decoded into the same GoodsInfo type under the same key as
                            // getWareDetail, so one handler can serve both replies; the null case
                            // described there applies here too.
                            GoodsInfo goodsInfo = gson.fromJson(data, GoodsInfo.class);

                            resultMap.put("goodsInfo", goodsInfo);
                        }

                        Logger.i("getWareDetail_Logout", response);

                        if (!activity.isFinishing()) {
                            // Success is reported with code 1, like the logged-in detail request.
                            callBack.result(true, 1, resultMap);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {

                    // Failure is reported with code 1 and no map.
                    callBack.result(false, 1);

                    int statusCode = error.networkResponse.statusCode;

                    byte[] data = error.networkResponse.data;

                    StringUtil.jsonData(activity, null, new String(data));

                    Logger.i("getWareDetail_Logout", error + "---" + statusCode);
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
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN, "");
                headers.put("token", token);
                return headers;
            }
        };

        // Queued like the other requests.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 获取商品详情的评论列表
     *
     * @param activity
     * @param params
     * @param callBack
     */
    @Override
    public void getWareComment(final Activity activity, LinkedHashMap<String, String> params,
                               final IHttpResult callBack) {

        // Comment-list parameters are merged with the system parameters and captured for
        // getParams.
        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);

        // POST to the endpoint for a product's comment list.
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.GETWARECOMMENT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Map<String, Object> resultMap = new HashMap<>();

                        if (!TextUtils.isEmpty(response)) {

                            Gson gson = new Gson();

                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                            String data = jsonBean.getData();

                            // An empty data string leaves "wareComment" out of the map.
                            if (!TextUtils.isEmpty(data)) {

                                // The data JSON is decoded into one WareComment object.
                                WareComment wareComment = gson.fromJson(data, WareComment.class);

                                resultMap.put("wareComment", wareComment);
                            }

                        }

                        Logger.i("getWareComment", response);

                        if (!activity.isFinishing()) {
                            // Success is reported with code 1.
                            callBack.result(true, 1, resultMap);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {

                    // Failure is reported with code 1 before the response is inspected.
                    callBack.result(false, 1);

                    int statusCode = error.networkResponse.statusCode;

                    byte[] data = error.networkResponse.data;

                    StringUtil.jsonData(activity, null, new String(data));

                    Logger.i("getWareComment", error + "---" + statusCode);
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
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN, "");
                headers.put("token", token);
                return headers;
            }
        };

        // Queued; the reply arrives through callBack.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 添加商品收藏
     *
     * @param activity
     * @param params
     * @param callBack
     */
    @Override
    public void warecollect(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {

        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);

        // POST to the endpoint that adds a product to the user's collection; only the wrapper is
        // returned.
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.WARECOLLECT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Map<String, Object> resultMap = new HashMap<>();

                        if (!TextUtils.isEmpty(response)) {

                            // No bean is decoded; the wrapper is all the caller receives.
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                            // Stored under "jsonBean", and missing when the body was empty.
                            resultMap.put("jsonBean", jsonBean);
                        }

                        Logger.i("warecollect", response);

                        if (!activity.isFinishing()) {
                            // Code 5 here, while collectcancel uses 6, so the add and cancel
                            // replies carry different codes.
                            callBack.result(true, 5, resultMap);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {

                    // Failure is reported with code 5.
                    callBack.result(false, 5);

                    int statusCode = error.networkResponse.statusCode;

                    byte[] data = error.networkResponse.data;

                    StringUtil.jsonData(activity, null, new String(data));

                    Logger.i("warecollect", error + "---" + statusCode);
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
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN, "");
                headers.put("token", token);
                return headers;
            }
        };

        // Queued; the method does not wait for the server.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 取消商品收藏
     *
     * @param activity
     * @param params
     * @param callBack
     */
    @Override
    public void collectcancel(final Activity activity, LinkedHashMap<String, String> params,
                              final IHttpResult callBack) {

        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);

        // POST to the endpoint that removes a product from the collection.
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.COLLECTCANCEL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Map<String, Object> resultMap = new HashMap<>();

                        if (!TextUtils.isEmpty(response)) {

                            // As with warecollect, only the JsonBean wrapper is built from the
                            // body.
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                            resultMap.put("jsonBean", jsonBean);
                        }

                        Logger.i("collectcancel", response);

                        if (!activity.isFinishing()) {
                            // Success is reported with code 6.
                            callBack.result(true, 6, resultMap);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {

                    // Failure is reported with code 6 before the response is read.
                    callBack.result(false, 6);

                    int statusCode = error.networkResponse.statusCode;

                    byte[] data = error.networkResponse.data;

                    StringUtil.jsonData(activity, null, new String(data));

                    Logger.i("collectcancel", error + "---" + statusCode);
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
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN, "");
                headers.put("token", token);
                return headers;
            }
        };

        // Queued like the other requests.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 获取商品收藏数据列表
     *
     * @param activity
     * @param params
     * @param callBack
     */
    @Override
    public void getwarecollect(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {

        // Collection-list parameters are merged with the system parameters and captured for
        // getParams.
        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);

        // POST to the endpoint that returns the user's collected products.
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.GETWARECOLLECT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Map<String, Object> resultMap = new HashMap<>();

                        if (!TextUtils.isEmpty(response)) {

                            Gson gson = new Gson();

                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                            String data = jsonBean.getData();

                            // Parsing is attempted only for a non-empty data string; otherwise the
                            // map stays empty.
                            if (!TextUtils.isEmpty(data)) {

                                // org.json is used here because the data object carries two
                                // separate values, a "ware" array and an "imageRootPath" string,
                                // which are read one by one.
                                try {

                                    // A JSONException is thrown when data is not a JSON object,
                                    // and the catch below absorbs it.
                                    JSONObject jsonObject = new JSONObject(data);

                                    // isNull is true both when the key is missing and when it
                                    // holds JSON null, so either case leaves "collects" out of the
                                    // map.
                                    if (!jsonObject.isNull("ware")) {

                                        JSONArray dataArray = jsonObject.getJSONArray("ware");

                                        // The array is written back to text and given to Gson with
                                        // a TypeToken, because a plain ArrayList.class would lose
                                        // the Collect element type to erasure and fill the list
                                        // with generic maps.
                                        ArrayList<Collect> collects = gson.fromJson(dataArray.toString(), new TypeToken<ArrayList<Collect>>() {
                                        }.getType());

                                        // The list is stored under "collects"; an empty JSON array
                                        // gives an empty list, not a missing key.
                                        resultMap.put("collects", collects);
                                    }

                                    // "imageRootPath" is checked on its own, so either key can be
                                    // present without the other.
                                    if (!jsonObject.isNull("imageRootPath")) {

                                        // getString returns a non-string JSON value in its text
                                        // form.
                                        String imageRootPath = jsonObject.getString("imageRootPath");

                                        resultMap.put("imageRootPath", imageRootPath);
                                    }

                                } catch (JSONException e) {
                                    // A parse failure is only printed; the map keeps whatever was
                                    // added before it, for example "collects" without
                                    // "imageRootPath", and the success callback still runs.
                                    e.printStackTrace();
                                }
                            }
                        }

                        Logger.i("getwarecollect", response);

                        if (!activity.isFinishing()) {
                            // Success is reported with code 1, even if the parsing above failed.
                            callBack.result(true, 1, resultMap);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {

                    // Failure is reported with code 1 before the response is read.
                    callBack.result(false, 1);

                    int statusCode = error.networkResponse.statusCode;

                    byte[] data = error.networkResponse.data;

                    StringUtil.jsonData(activity, null, new String(data));

                    Logger.i("getwarecollect", error + "---" + statusCode);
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
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN, "");
                headers.put("token", token);
                return headers;
            }
        };

        // Queued; the method returns at once.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 获取商品尺寸
     *
     * @param activity
     * @param params
     * @param callBack
     */
    @Override
    public void getwaresize(final Activity activity, LinkedHashMap<String, String> params,
                            final IHttpResult callBack) {

        // Size-lookup parameters are merged with the system parameters and captured for getParams.
        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);

        // POST to the endpoint that returns a product's sizes.
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.GETWARESIZE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Map<String, Object> resultMap = new HashMap<>();

                        if (!TextUtils.isEmpty(response)) {

                            Gson gson = new Gson();

                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                            String data = jsonBean.getData();

                            // An empty data string leaves "wareSize" out of the map.
                            if (!TextUtils.isEmpty(data)) {

                                // The data JSON is decoded into one WareSize object.
                                WareSize wareSize = gson.fromJson(data, WareSize.class);

                                resultMap.put("wareSize", wareSize);
                            }

                        }

                        Logger.i("getwaresize", response);

                        if (!activity.isFinishing()) {
                            // Code 11 identifies this request on both paths.
                            callBack.result(true, 11, resultMap);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {

                    // Failure is reported with code 11.
                    callBack.result(false, 11);

                    int statusCode = error.networkResponse.statusCode;

                    byte[] data = error.networkResponse.data;

                    StringUtil.jsonData(activity, null, new String(data));

                    Logger.i("getwaresize", error + "---" + statusCode);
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
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN, "");
                headers.put("token", token);
                return headers;
            }
        };

        // Queued; the size result arrives through callBack.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 获取门店列表
     *
     * @param activity
     * @param params
     * @param callBack
     */
    @Override
    public void shoplist(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {

        // Store-list parameters are merged with the system parameters and captured for getParams.
        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);

        // POST to the store-list endpoint; unlike the other success listeners, this one does not
        // log the response body.
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.SHOPLIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Map<String, Object> resultMap = new HashMap<>();

                        if (!TextUtils.isEmpty(response)) {

                            Gson gson = new Gson();

                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                            String data = jsonBean.getData();

                            // An empty data string leaves "shopList" out of the map.
                            if (!TextUtils.isEmpty(data)) {

                                // The data JSON is decoded into one ShopList object.
                                ShopList shopList = gson.fromJson(data, ShopList.class);

                                resultMap.put("shopList", shopList);
                            }

                        }

                        if (!activity.isFinishing()) {
                            // Success is reported with code 1.
                            callBack.result(true, 1, resultMap);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {

                    // Failure is reported with code 1 before the response is read.
                    callBack.result(false, 1);

                    int statusCode = error.networkResponse.statusCode;

                    byte[] data = error.networkResponse.data;

                    StringUtil.jsonData(activity, null, new String(data));

                    // Only the error path of this request writes a log entry.
                    Logger.i("shoplist", error + "---" + statusCode);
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
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN, "");
                headers.put("token", token);
                return headers;
            }
        };

        // Queued like the other requests.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 首页,热门搜索
     */
    @Override
    public void y_hots_keywordslist(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {

        // Hot-keyword parameters are merged with the system parameters and captured for getParams.
        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);

        // POST to the hot search keyword endpoint.
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.Y_HOTS_KEYWORDSLIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Map<String, Object> resultMap = new HashMap<>();

                        if (!TextUtils.isEmpty(response)) {

                            Gson gson = new Gson();

                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                            String data = jsonBean.getData();

                            // An empty data string leaves "searchHots" out of the map.
                            if (!TextUtils.isEmpty(data)) {

                                // Here data is itself a JSON array, so it is decoded straight into
                                // ArrayList<SearchHot>, with a TypeToken keeping the element type.
                                ArrayList<SearchHot> searchHots = gson.fromJson(data, new TypeToken<ArrayList<SearchHot>>() {
                                }.getType());

                                // An empty JSON array yields an empty list stored under
                                // "searchHots".
                                resultMap.put("searchHots", searchHots);
                            }

                        }

                        Logger.i("y_hots_keywordslist", response);

                        if (!activity.isFinishing()) {
                            // Success is reported with code 1.
                            callBack.result(true, 1, resultMap);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {

                    // Failure is reported with code 1 and no map.
                    callBack.result(false, 1);

                    int statusCode = error.networkResponse.statusCode;

                    byte[] data = error.networkResponse.data;

                    StringUtil.jsonData(activity, null, new String(data));

                    Logger.i("y_hots_keywordslist", error + "---" + statusCode);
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
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN, "");
                headers.put("token", token);
                return headers;
            }
        };

        // Queued; the method returns before the reply.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 某个活动的活动列表
     */
    @Override
    public void marketinglist(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {

        // Marketing-list parameters are merged with the system parameters and captured for
        // getParams.
        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);

        // POST to the endpoint that lists the entries of one marketing campaign.
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.MARKETINGLIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Map<String, Object> resultMap = new HashMap<>();

                        if (!TextUtils.isEmpty(response)) {

                            Gson gson = new Gson();

                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                            String data = jsonBean.getData();

                            // An empty data string leaves "marketing" out of the map.
                            if (!TextUtils.isEmpty(data)) {

                                // The data JSON is decoded into one Marketing object.
                                Marketing marketing = gson.fromJson(data, Marketing.class);

                                resultMap.put("marketing", marketing);
                            }

                        }

                        Logger.i("marketinglist", response);
                        if (!activity.isFinishing()) {
                            // Success is reported with code 1 and the map.
                            callBack.result(true, 1, resultMap);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {

                    // Failure is reported with code 1 before the response is inspected.
                    callBack.result(false, 1);

                    int statusCode = error.networkResponse.statusCode;

                    byte[] data = error.networkResponse.data;

                    StringUtil.jsonData(activity, null, new String(data));

                    Logger.i("marketinglist", error + "---" + statusCode);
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
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN, "");
                headers.put("token", token);
                return headers;
            }
        };

        // Queued like the other requests.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 某个活动的商品详情
     */
    @Override
    public void marketingdetail(final Activity activity, LinkedHashMap<String, String> params,
                                final IHttpResult callBack) {

        // Campaign-detail parameters are merged with the system parameters and captured for
        // getParams.
        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);

        // POST to the campaign product-detail endpoint; the reply is decoded into the same
        // GoodsInfo type as ordinary product detail.
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.MARKETINGDETAIL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Map<String, Object> resultMap = new HashMap<>();

                        if (!TextUtils.isEmpty(response)) {

                            Gson gson = new Gson();

                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                            String data = jsonBean.getData();

                            // No emptiness check precedes decoding, so "goodsInfo" may map to null
                            // when data is null or empty.
                            GoodsInfo goodsInfo = gson.fromJson(data, GoodsInfo.class);

                            resultMap.put("goodsInfo", goodsInfo);
                        }

                        Logger.i("marketingdetail", response);

                        if (!activity.isFinishing()) {
                            // Success is reported with code 1.
                            callBack.result(true, 1, resultMap);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {

                    // Failure is reported with code 1 and no map.
                    callBack.result(false, 1);

                    int statusCode = error.networkResponse.statusCode;

                    byte[] data = error.networkResponse.data;

                    StringUtil.jsonData(activity, null, new String(data));

                    Logger.i("marketingdetail", error + "---" + statusCode);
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
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN, "");
                headers.put("token", token);
                return headers;
            }
        };

        // Queued; the method does not block.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 某个活动的商品详情（未登录时）
     */
    @Override
    public void marketingdetail_logout(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {

        // Parameters for the logged-out campaign detail are merged and captured the same way.
        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);

        // A separate logged-out endpoint, though the token header is still sent, empty when none
        // is stored.
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.MARKETINGDETAIL_LOGOUT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Map<String, Object> resultMap = new HashMap<>();

                        if (!TextUtils.isEmpty(response)) {

                            Gson gson = new Gson();

                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                            String data = jsonBean.getData();

                            // Decoded unchecked into GoodsInfo under "goodsInfo", matching
                            // marketingdetail, so the value can be null.
                            GoodsInfo goodsInfo = gson.fromJson(data, GoodsInfo.class);

                            resultMap.put("goodsInfo", goodsInfo);
                        }

                        Logger.i("marketingdetail_logout", response);

                        if (!activity.isFinishing()) {
                            // Success is reported with code 1.
                            callBack.result(true, 1, resultMap);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {

                    // Failure is reported with code 1 before the response is read.
                    callBack.result(false, 1);

                    int statusCode = error.networkResponse.statusCode;

                    byte[] data = error.networkResponse.data;

                    StringUtil.jsonData(activity, null, new String(data));

                    Logger.i("marketingdetail_logout", error + "---" + statusCode);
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
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN, "");
                headers.put("token", token);
                return headers;
            }
        };

        // Queued like the other requests.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 攒购活动列表
     *
     * @param activity
     * @param params
     * @param callBack
     */
    @Override
    public void massemblelist(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {

        // Group-buy list parameters are merged with the system parameters and captured for
        // getParams.
        final LinkedHashMap<String, String> finalParams = StringUtil.appendSysParams(params);

        // POST to the group-buy campaign list endpoint.
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.MASSEMBLELIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Map<String, Object> resultMap = new HashMap<>();

                        if (!TextUtils.isEmpty(response)) {

                            Gson gson = new Gson();

                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                            String data = jsonBean.getData();

                            // An empty data string leaves "massembleList" out of the map.
                            if (!TextUtils.isEmpty(data)) {

                                // The data JSON is decoded into one MassembleList object.
                                MassembleList massembleList = gson.fromJson(data, MassembleList.class);

                                resultMap.put("massembleList", massembleList);
                            }

                        }

                        Logger.i("massemblelist", response);
                        if (!activity.isFinishing()) {
                            // Success is reported with code 1.
                            callBack.result(true, 1, resultMap);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {

                    // Failure is reported with code 1 before the response is read.
                    callBack.result(false, 1);

                    int statusCode = error.networkResponse.statusCode;

                    byte[] data = error.networkResponse.data;

                    StringUtil.jsonData(activity, null, new String(data));

                    Logger.i("massemblelist", error + "---" + statusCode);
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
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN, "");
                headers.put("token", token);
                return headers;
            }
        };

        // Queued; the list arrives through callBack.
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 商品分类与商品
     */
    @Override
    public void getwaretypeAndware(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {

        // Parameters are merged with the system parameters and captured for getParams, as in every
        // method here.
        final LinkedHashMap<String, String> finalParams =
                StringUtil.appendSysParams(params);

        // POST to the endpoint that returns product categories together with their products in one
        // reply.
        StringRequest request = new StringRequest(Request.Method.POST, MyConfig.GETWARETYPEANDWARE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Map<String, Object> resultMap = new HashMap<>();

                        if (!TextUtils.isEmpty(response)) {

                            Gson gson = new Gson();

                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                            String data = jsonBean.getData();

                            // An empty data string leaves "wareTypeAndWare" out of the map.
                            if (!TextUtils.isEmpty(data)) {

                                // The combined data JSON is decoded into a single WareTypeAndWare
                                // object rather than two separate results.
                                WareTypeAndWare wareTypeAndWare = gson.fromJson(data, WareTypeAndWare.class);

                                resultMap.put("wareTypeAndWare", wareTypeAndWare);
                            }

                        }

                        Logger.i("getwaretypeAndware", response);

                        if (!activity.isFinishing()) {
                            // Success is reported with code 1.
                            callBack.result(true, 1, resultMap);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {

                    // Failure is reported with code 1 and no map.
                    callBack.result(false, 1);

                    int statusCode = error.networkResponse.statusCode;

                    byte[] data = error.networkResponse.data;

                    StringUtil.jsonData(activity, null, new String(data));

                    Logger.i("getwaretypeAndware", error + "---" + statusCode);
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
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = SystemPreferences.getString(MyConfig.KEY_TOKEN, "");
                headers.put("token", token);
                return headers;
            }
        };

        // Queued; the method returns before the server answers.
        BaseApplication.getInstance().addToRequestQueue(request);
    }
}
