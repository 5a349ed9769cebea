/*
 * Sends the app's order-related requests to the server and hands the results back to the caller
 * through IHttpResult. Each method follows the same path. It builds a form POST with Volley for a
 * URL taken from MyConfig and adds a "token" header read from SystemPreferences. It then places
 * the request on the application's shared queue and returns at once. On success, a non-empty body
 * goes through StringUtil.jsonData, some methods decode its data string with Gson into a bean, and
 * the results are put into a map delivered through callBack.result(true, tag, data), but only when
 * the activity is not finishing. On failure, callBack.result(false, tag) is called first, and then
 * the error body is passed to StringUtil.jsonData in its error-path slot. The methods share no
 * fields; they share only the stored token and the request queue.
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
import com.sytavo.mall.api.IOrder;
import com.sytavo.mall.bean.CountOrder2;
import com.sytavo.mall.bean.CustomerServiceDetail;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.Order;
import com.sytavo.mall.bean.OrderDetail;
import com.sytavo.mall.bean.OrderEdit;
import com.sytavo.mall.bean.OrderLogistics;
import com.sytavo.mall.bean.OrderReturnMsg;
import com.sytavo.mall.bean.Shipper;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 订单
 */
public class OrderImpl implements IOrder {
	
    /**
     * Posts to MyConfig.COUNTPOSTAGE and reports under tag 2, the same tag used on both the
     * success and the failure path. No typed bean is decoded here, so the caller reads the outcome
     * from the "jsonBean" entry of the result map.
     */
    @Override
	public void countpostage(final Activity activity, LinkedHashMap<String, String> params,
							 final IHttpResult callBack) {

		// The result of appendSysParams is what getParams serves later. It is kept in a final
		// local because the anonymous request subclass below captures it, and Volley reads it only
		// when the request is actually sent.
		final LinkedHashMap<String, String> param = StringUtil.appendSysParams(params);

		// A POST StringRequest form-encodes whatever getParams returns as the body. For one
		// request, Volley invokes either the success listener or the error listener, not both.
		StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.COUNTPOSTAGE,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						// The map is created even for an empty body, so the callback always
						// receives a non-null map. For an empty body the map simply has no
						// "jsonBean" entry.
						Map<String, Object> data = new HashMap<String, Object>();
						if(!TextUtils.isEmpty(response)){
							// On the success path the body goes in the second argument and null in
							// the third. The error listener swaps these, passing null second and
							// the error body third.
							JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            data.put("jsonBean", jsonBean);
						}
                        Logger.i("countpostage", response);
						// Skipping the callback while the activity is finishing keeps a late
						// response from reaching a screen that is being torn down. The response is
						// still logged just above.
						if (!activity.isFinishing())
							callBack.result(true, 2, data);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

				try {
					// The failure callback runs before anything else, so the caller learns of the
					// failure even when the following steps throw. For example, an error without a
					// network response (a timeout or no connection) makes reading networkResponse
					// throw, and the catch only prints the trace. This call is not gated on
					// isFinishing.
					callBack.result(false, 2);

					int code = error.networkResponse.statusCode;
					byte[] responsebyte = error.networkResponse.data;
					// The raw error body is decoded with the platform default charset, then handed
					// to StringUtil.jsonData as its third argument.
					String response = new String(responsebyte);
                    StringUtil.jsonData(activity, null, response);
                    Logger.i("countpostage", error + "---" + code);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}) {

			@Override
			protected Map<String, String> getParams() {
				// Volley calls this while building the request body, so the map returned is the
				// one captured when countpostage was called.
				return param;
			}

			@Override
			public Map<String, String> getHeaders() {
				// A new header map is built on each call. The token is read from SystemPreferences
				// when Volley asks for headers, not when the request is created. If no token is
				// stored, the header is sent with an empty value.
				Map<String, String> headerMap = new HashMap<String, String>();
				headerMap.put("token", SystemPreferences.getString(
						MyConfig.KEY_TOKEN, ""));
				return headerMap;
			}
		};

		// Queuing returns immediately. Results arrive later through the listeners above, which
		// Volley delivers on the main thread by default.
		BaseApplication.getInstance().addToRequestQueue(stringRequest);
	}

	
    /**
     * Posts to MyConfig.ORDERBUYPRE and reports under tag 1. On success the map can carry both a
     * decoded OrderEdit under "orderEdit" and the JsonBean under "jsonBean".
     */
    @Override
	public void orderbuypre(final Activity activity, LinkedHashMap<String, String> params,
							final IHttpResult callBack) {

		final LinkedHashMap<String, String> param = StringUtil.appendSysParams(params);

		StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.ORDERBUYPRE,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						Map<String, Object> data = new HashMap<String, Object>();
						if(!TextUtils.isEmpty(response)){
							JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
							// getData yields the payload as a JSON string. It is decoded only when
							// non-empty, so an empty payload leaves "orderEdit" absent from the
							// map rather than mapped to null.
							String jsonData = jsonBean.getData();
							if(!TextUtils.isEmpty(jsonData)) {
                                // Gson fills an OrderEdit from the payload's JSON fields. A new
                                // Gson instance is built per response.
                                OrderEdit orderEdit = new Gson().fromJson(jsonData, OrderEdit.class);
                                data.put("orderEdit", orderEdit);
							}
							// The JsonBean is stored whether or not a payload was decoded, so a
							// caller can still inspect it when "orderEdit" is missing.
							data.put("jsonBean", jsonBean);
						}
                        Logger.i("orderbuypre", response);
						if (!activity.isFinishing())
							callBack.result(true, 1, data);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

				try {
					// On failure the two-argument form of result is used, so no data map reaches
					// the caller. The tag stays 1, matching the success path.
					callBack.result(false, 1);

					int code = error.networkResponse.statusCode;
					byte[] responsebyte = error.networkResponse.data;
					String response = new String(responsebyte);
                    StringUtil.jsonData(activity, null, response);
                    Logger.i("orderbuypre", error + "---" + code);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}) {

			@Override
			protected Map<String, String> getParams() {
				return param;
			}

			/**
			 * 传递token
			 */
			@Override
			public Map<String, String> getHeaders() {
				// The token is read at send time, with an empty string as the fallback when none
				// has been saved.
				Map<String, String> headerMap = new HashMap<String, String>();
				headerMap.put("token", SystemPreferences.getString(
						MyConfig.KEY_TOKEN, ""));
				return headerMap;
			}
		};

		BaseApplication.getInstance().addToRequestQueue(stringRequest);
	}

	
    /**
     * Posts to MyConfig.ORDERBUY and reports under tag 3. Only the JsonBean is returned; nothing
     * in the body is decoded into a typed bean here.
     */
    @Override
	public void orderbuy(final Activity activity, LinkedHashMap<String, String> params,
						 final IHttpResult callBack) {

		final LinkedHashMap<String, String> param = StringUtil.appendSysParams(params);

		StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.ORDERBUY,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						Map<String, Object> data = new HashMap<String, Object>();
						if(!TextUtils.isEmpty(response)){
							// With a non-empty body the map gets exactly one entry, "jsonBean".
							// With an empty body it stays empty.
							JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            data.put("jsonBean", jsonBean);
						}
                        Logger.i("orderbuy", response);
						if (!activity.isFinishing())
							callBack.result(true, 3, data);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

				try {
					// The failure is reported with tag 3 before the network response is read, so
					// the callback fires even if that read throws.
					callBack.result(false, 3);

					int code = error.networkResponse.statusCode;
					byte[] responsebyte = error.networkResponse.data;
					String response = new String(responsebyte);
                    StringUtil.jsonData(activity, null, response);
                    Logger.i("orderbuy", error + "---" + code);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}) {

			@Override
			protected Map<String, String> getParams() {
				return param;
			}

			/**
			 * 传递token
			 */
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headerMap = new HashMap<String, String>();
				headerMap.put("token", SystemPreferences.getString(
						MyConfig.KEY_TOKEN, ""));
				return headerMap;
			}
		};

		BaseApplication.getInstance().addToRequestQueue(stringRequest);
	}

	
    /**
     * Posts to MyConfig.ORDERBUY2 with the same request shape, result map and tag 3 as orderbuy. A
     * caller handling tag 3 cannot tell from the tag alone which of the two requests answered.
     */
    @Override
	public void orderbuy2(final Activity activity, LinkedHashMap<String, String> params,
						  final IHttpResult callBack) {

		final LinkedHashMap<String, String> param = StringUtil.appendSysParams(params);

		StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.ORDERBUY2,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						Map<String, Object> data = new HashMap<String, Object>();
						if(!TextUtils.isEmpty(response)){
							JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            data.put("jsonBean", jsonBean);
						}
                        Logger.i("orderbuy2", response);
						if (!activity.isFinishing())
							callBack.result(true, 3, data);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

				try {
					// Failure reporting mirrors orderbuy. The callback comes first with tag 3,
					// then the error body is parsed inside the try, where any exception is only
					// printed.
					callBack.result(false, 3);

					int code = error.networkResponse.statusCode;
					byte[] responsebyte = error.networkResponse.data;
					String response = new String(responsebyte);
                    StringUtil.jsonData(activity, null, response);
                    Logger.i("orderbuy2", error + "---" + code);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}) {

			@Override
			protected Map<String, String> getParams() {
				return param;
			}

			/**
			 * 传递token
			 */
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headerMap = new HashMap<String, String>();
				headerMap.put("token", SystemPreferences.getString(
						MyConfig.KEY_TOKEN, ""));
				return headerMap;
			}
		};

		BaseApplication.getInstance().addToRequestQueue(stringRequest);
	}

	
    /**
     * Posts to MyConfig.ORDERCOMMIT and reports under tag 6. The success map holds only the
     * JsonBean.
     */
    @Override
	public void ordercommit(final Activity activity,
			LinkedHashMap<String, String> params, final IHttpResult callBack) {

		final LinkedHashMap<String, String> param = StringUtil.appendSysParams(params);

		StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.ORDERCOMMIT,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						Map<String, Object> data = new HashMap<String, Object>();
						if(!TextUtils.isEmpty(response)){
							JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            data.put("jsonBean", jsonBean);
						}
                        Logger.i("ordercommit", response);
						if (!activity.isFinishing())
							callBack.result(true, 6, data);
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				try {
					// Tag 6 is reported on failure before networkResponse is touched. If the error
					// carries no response, the remaining lines are skipped through the catch.
					callBack.result(false, 6);

					int code = error.networkResponse.statusCode;
					byte[] responsebyte = error.networkResponse.data;
					String response = new String(responsebyte);
                    StringUtil.jsonData(activity, null, response);
                    Logger.i("ordercommit", error + "---" + code);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}) {

			@Override
			protected Map<String, String> getParams() {
				return param;
			}

			/**
			 * 传递token
			 */
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headerMap = new HashMap<String, String>();
				headerMap.put("token", SystemPreferences.getString(
						MyConfig.KEY_TOKEN, ""));
				return headerMap;
			}
		};

		BaseApplication.getInstance().addToRequestQueue(stringRequest);

	}

	
    /**
     * Posts to MyConfig.ORDERLIST and reports under tag 1. Unlike most methods here, it never
     * stores the JsonBean. The map holds only "order", and it is empty when the body or its data
     * string is empty.
     */
    @Override
	public void orderlist(final Activity activity, LinkedHashMap<String, String> params,
						  final IHttpResult callBack) {

		final LinkedHashMap<String, String> param = StringUtil.appendSysParams(params);

		StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.ORDERLIST,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						Map<String, Object> data = new HashMap<String, Object>();
						if(!TextUtils.isEmpty(response)){
							JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
							// The JsonBean is used only to pull the data string and is then
							// discarded. Any envelope fields it holds are not passed to the
							// caller.
							String jsonData = jsonBean.getData();
							if(!TextUtils.isEmpty(jsonData)) {
                                Gson gson = new Gson();
                                // The payload is decoded as an Order. orderdetail uses the same
                                // "order" key for a different type, so the cast a caller needs
                                // depends on which request answered.
                                Order order = gson.fromJson(jsonData, Order.class);

                                data.put("order", order);
							}
						}
                        Logger.i("orderlist", response);
						if (!activity.isFinishing())
							callBack.result(true, 1, data);
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				try {
					// The failure callback for the list request uses tag 1, the same tag as its
					// success path.
					callBack.result(false, 1);

					int code = error.networkResponse.statusCode;
					byte[] responsebyte = error.networkResponse.data;
					String response = new String(responsebyte);
                    StringUtil.jsonData(activity, null, response);
                    Logger.i("orderlist", error + "---" + code);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}) {

			@Override
			protected Map<String, String> getParams() {
				return param;
			}

			/**
			 * 传递token
			 */
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headerMap = new HashMap<String, String>();
				headerMap.put("token", SystemPreferences.getString(
						MyConfig.KEY_TOKEN, ""));
				return headerMap;
			}
		};
		BaseApplication.getInstance().addToRequestQueue(stringRequest);
	}

	
    /**
     * Posts to MyConfig.ORDERDETAIL and reports under tag 1. The success map holds an OrderDetail
     * under the key "order" and no JsonBean.
     */
    @Override
	public void orderdetail(final Activity activity, LinkedHashMap<String, String> params,
							final IHttpResult callBack) {

		final LinkedHashMap<String, String> param = StringUtil.appendSysParams(params);

		StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.ORDERDETAIL,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						Map<String, Object> data = new HashMap<String, Object>();
						if(!TextUtils.isEmpty(response)){
							JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

							String jsonData = jsonBean.getData();
							if(!TextUtils.isEmpty(jsonData)) {
                                Gson gson = new Gson();
                                // This OrderDetail is stored under "order", the same key orderlist
                                // uses for an Order. A caller reading "order" must cast to
                                // OrderDetail here.
                                OrderDetail order = gson.fromJson(jsonData, OrderDetail.class);

                                data.put("order", order);
							}
						}
                        Logger.i("orderdetail", response);
						if (!activity.isFinishing())
							callBack.result(true, 1, data);
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				try {
					// The failure is reported under tag 1 before the error body is read and
					// parsed.
					callBack.result(false, 1);

					int code = error.networkResponse.statusCode;
					byte[] responsebyte = error.networkResponse.data;
					String response = new String(responsebyte);
                    StringUtil.jsonData(activity, null, response);
                    Logger.i("orderdetail", error + "---" + code);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}) {

			@Override
			protected Map<String, String> getParams() {
				return param;
			}

			/**
			 * 传递token
			 */
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headerMap = new HashMap<String, String>();
				headerMap.put("token", SystemPreferences.getString(
						MyConfig.KEY_TOKEN, ""));
				return headerMap;
			}
		};
		BaseApplication.getInstance().addToRequestQueue(stringRequest);
	}

	
    /**
     * Posts to MyConfig.ORDERCOMPLETE and reports under tag 9. The success map holds only the
     * JsonBean.
     */
    @Override
	public void ordercomplete(final Activity activity,
			LinkedHashMap<String, String> params, final IHttpResult callBack) {

		final LinkedHashMap<String, String> param = StringUtil.appendSysParams(params);

		StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.ORDERCOMPLETE,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						Map<String, Object> data = new HashMap<String, Object>();
						if(!TextUtils.isEmpty(response)){
							JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            data.put("jsonBean", jsonBean);
						}
                        Logger.i("ordercomplete", response);
						if (!activity.isFinishing())
							callBack.result(true, 9, data);
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				try {
					// Tag 9 is delivered on failure first. Reading the error's network response
					// follows and may throw into the catch.
					callBack.result(false, 9);

					int code = error.networkResponse.statusCode;
					byte[] responsebyte = error.networkResponse.data;
					String response = new String(responsebyte);
                    StringUtil.jsonData(activity, null, response);
                    Logger.i("ordercomplete", error + "---" + code);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}) {

			@Override
			protected Map<String, String> getParams() {
				return param;
			}

			/**
			 * 传递token
			 */
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headerMap = new HashMap<String, String>();
				headerMap.put("token", SystemPreferences.getString(
						MyConfig.KEY_TOKEN, ""));
				return headerMap;
			}
		};
		BaseApplication.getInstance().addToRequestQueue(stringRequest);
	}

	
    /**
     * Posts to MyConfig.ORDERCANCEL and reports under tag 7. The success map holds only the
     * JsonBean.
     */
    @Override
	public void ordercancel(final Activity activity,
			LinkedHashMap<String, String> params, final IHttpResult callBack) {

		final LinkedHashMap<String, String> param = StringUtil.appendSysParams(params);

		StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.ORDERCANCEL,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						Map<String, Object> data = new HashMap<String, Object>();
						if(!TextUtils.isEmpty(response)){
							JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            data.put("jsonBean", jsonBean);
						}
                        Logger.i("ordercancel", response);
						if (!activity.isFinishing())
							callBack.result(true, 7, data);
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				try {
					// Tag 7 is delivered on failure without a data map, then the error body goes
					// through StringUtil.jsonData.
					callBack.result(false, 7);

					int code = error.networkResponse.statusCode;
					byte[] responsebyte = error.networkResponse.data;
					String response = new String(responsebyte);
                    StringUtil.jsonData(activity, null, response);
                    Logger.i("ordercancel", error + "---" + code);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}) {

			@Override
			protected Map<String, String> getParams() {
				return param;
			}

			/**
			 * 传递token
			 */
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headerMap = new HashMap<String, String>();
				headerMap.put("token", SystemPreferences.getString(
						MyConfig.KEY_TOKEN, ""));
				return headerMap;
			}
		};
		BaseApplication.getInstance().addToRequestQueue(stringRequest);
	}

	
    /**
     * Posts to MyConfig.ORDERRETURN and reports under tag 1. The success map holds only the
     * JsonBean, with no typed payload.
     */
    @Override
	public void orderreturn(final Activity activity,
			LinkedHashMap<String, String> params, final IHttpResult callBack) {

		final LinkedHashMap<String, String> param = StringUtil.appendSysParams(params);

		StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.ORDERRETURN,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						Map<String, Object> data = new HashMap<String, Object>();
						if(!TextUtils.isEmpty(response)){
							JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            data.put("jsonBean", jsonBean);
						}
                        Logger.i("orderreturn", response);
						if (!activity.isFinishing())
							callBack.result(true, 1, data);
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				try {
					// Tag 1 is reported on failure before any attempt to read the server's error
					// body.
					callBack.result(false, 1);

					int code = error.networkResponse.statusCode;
					byte[] responsebyte = error.networkResponse.data;
					String response = new String(responsebyte);
                    StringUtil.jsonData(activity, null, response);
                    Logger.i("orderreturn", error + "---" + code);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}) {

			@Override
			protected Map<String, String> getParams() {
				return param;
			}

			/**
			 * 传递token
			 */
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headerMap = new HashMap<String, String>();
				headerMap.put("token", SystemPreferences.getString(
						MyConfig.KEY_TOKEN, ""));
				return headerMap;
			}
		};
		BaseApplication.getInstance().addToRequestQueue(stringRequest);
	}

	
    /**
     * Posts to MyConfig.CHECKORDERPAY and reports under tag 10. checkofflineorderpay uses the same
     * tag and the same JsonBean-only map, so the two cannot be told apart by tag.
     */
    @Override
	public void checkorderpay(final Activity activity,
			LinkedHashMap<String, String> params, final IHttpResult callBack) {

		final LinkedHashMap<String, String> param = StringUtil.appendSysParams(params);

		StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.CHECKORDERPAY,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						Map<String, Object> data = new HashMap<String, Object>();
						if(!TextUtils.isEmpty(response)){
							JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                            data.put("jsonBean", jsonBean);
						}
                        Logger.i("checkorderpay", response);
						if (!activity.isFinishing())
							callBack.result(true, 10, data);
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				try {
					// Tag 10 is reported on failure first. A missing network response then ends
					// the handler in the catch block.
					callBack.result(false, 10);

					int code = error.networkResponse.statusCode;
					byte[] responsebyte = error.networkResponse.data;
					String response = new String(responsebyte);
                    StringUtil.jsonData(activity, null, response);
                    Logger.i("checkorderpay", error + "---" + code);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}) {

			@Override
			protected Map<String, String> getParams() {
				return param;
			}

			/**
			 * 传递token
			 */
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headerMap = new HashMap<String, String>();
				headerMap.put("token", SystemPreferences.getString(
						MyConfig.KEY_TOKEN, ""));
				return headerMap;
			}
		};
		BaseApplication.getInstance().addToRequestQueue(stringRequest);
	}

	
    /**
     * Posts to MyConfig.ORDERRETURNDETAIL and reports under tag 1. The success map holds a
     * CustomerServiceDetail under "customerServiceDetail" and no JsonBean, so it is empty when
     * there is no payload.
     */
    @Override
	public void orderreturndetail(final Activity activity, LinkedHashMap<String, String> params,
								  final IHttpResult callBack) {

		final LinkedHashMap<String, String> param = StringUtil.appendSysParams(params);

		StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.ORDERRETURNDETAIL,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						Map<String, Object> data = new HashMap<String, Object>();
						if(!TextUtils.isEmpty(response)){
							JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
							String jsonData = jsonBean.getData();
							if(!TextUtils.isEmpty(jsonData)){
								// The payload is decoded as CustomerServiceDetail only when the
								// data string is non-empty. Otherwise the key is left out.
								CustomerServiceDetail cd = new Gson().fromJson(jsonData, CustomerServiceDetail.class);
								data.put("customerServiceDetail", cd);
							}
						}
                        Logger.i("orderreturndetail", response);
						if (!activity.isFinishing())
							callBack.result(true, 1, data);
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				try {
					// Failure is reported under tag 1 before the error body is parsed.
					callBack.result(false, 1);

					int code = error.networkResponse.statusCode;
					byte[] responsebyte = error.networkResponse.data;
					String response = new String(responsebyte);
                    StringUtil.jsonData(activity, null, response);
                    Logger.i("orderreturndetail", error + "---" + code);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}) {

			@Override
			protected Map<String, String> getParams() {
				return param;
			}

			/**
			 * 传递token
			 */
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headerMap = new HashMap<String, String>();
				headerMap.put("token", SystemPreferences.getString(
						MyConfig.KEY_TOKEN, ""));
				return headerMap;
			}
		};
		BaseApplication.getInstance().addToRequestQueue(stringRequest);
	}

	
    /**
     * Posts to MyConfig.ORDERRETURNCODE and reports under tag 2, the same tag countpostage uses.
     * The success map holds only the JsonBean.
     */
    @Override
	public void orderreturncode(final Activity activity,
			LinkedHashMap<String, String> params, final IHttpResult callBack) {

		final LinkedHashMap<String, String> param = StringUtil.appendSysParams(params);

		StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.ORDERRETURNCODE,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						Map<String, Object> data = new HashMap<String, Object>();
						if(!TextUtils.isEmpty(response)){
							JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                            data.put("jsonBean", jsonBean);
						}
                        Logger.i("orderreturncode", response);
						if (!activity.isFinishing())
							callBack.result(true, 2, data);
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				try {
					// Tag 2 is delivered on failure, and then the error body, if any, is parsed
					// inside the try.
					callBack.result(false, 2);

					int code = error.networkResponse.statusCode;
					byte[] responsebyte = error.networkResponse.data;
					String response = new String(responsebyte);
                    StringUtil.jsonData(activity, null, response);
                    Logger.i("orderreturncode", error + "---" + code);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}) {

			@Override
			protected Map<String, String> getParams() {
				return param;
			}

			/**
			 * 传递token
			 */
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headerMap = new HashMap<String, String>();
				headerMap.put("token", SystemPreferences.getString(
						MyConfig.KEY_TOKEN, ""));
				return headerMap;
			}
		};
		BaseApplication.getInstance().addToRequestQueue(stringRequest);
	}

	
    /**
     * Posts to MyConfig.ORDERLOGISTICS and reports under tag 1. The success map holds an
     * OrderLogistics under "orderLogistics" and never the JsonBean.
     */
    @Override
	public void orderlogistics(final Activity activity,
			LinkedHashMap<String, String> params, final IHttpResult callBack) {

		final LinkedHashMap<String, String> param = StringUtil.appendSysParams(params);

		StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.ORDERLOGISTICS,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						Map<String, Object> data = new HashMap<String, Object>();
						if(!TextUtils.isEmpty(response)){
							JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
							String jsonData = jsonBean.getData();
							if(!TextUtils.isEmpty(jsonData)){
								// The payload is decoded only when the data string is non-empty,
								// so an empty payload gives the caller an empty map.
								OrderLogistics ol = new Gson().fromJson(jsonData, OrderLogistics.class);
								data.put("orderLogistics", ol);
							}
						}
                        Logger.i("orderlogistics", response);
						if (!activity.isFinishing())
							callBack.result(true, 1, data);
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				try {
					// Failure is reported under tag 1 first. The server's error body, when
					// present, is parsed afterwards.
					callBack.result(false, 1);

					int code = error.networkResponse.statusCode;
					byte[] responsebyte = error.networkResponse.data;
					String response = new String(responsebyte);
                    StringUtil.jsonData(activity, null, response);
                    Logger.i("orderlogistics", error + "---" + code);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}) {

			@Override
			protected Map<String, String> getParams() {
				return param;
			}

			/**
			 * 传递token
			 */
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headerMap = new HashMap<String, String>();
				headerMap.put("token", SystemPreferences.getString(
						MyConfig.KEY_TOKEN, ""));
				return headerMap;
			}
		};
		BaseApplication.getInstance().addToRequestQueue(stringRequest);
	}

	
    /**
     * Posts to MyConfig.CHECKOFFLINEORDERPAY and reports under tag 10, the same tag and map shape
     * as checkorderpay.
     */
    @Override
	public void checkofflineorderpay(final Activity activity,
			LinkedHashMap<String, String> params, final IHttpResult callBack) {

		final LinkedHashMap<String, String> param = StringUtil.appendSysParams(params);

		StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.CHECKOFFLINEORDERPAY,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						Map<String, Object> data = new HashMap<String, Object>();
						if(!TextUtils.isEmpty(response)){
							JsonBean jsonBean = StringUtil.jsonData(activity, response, null);

                            data.put("jsonBean", jsonBean);
						}
                        Logger.i("checkofflineorderpay", response);
						if (!activity.isFinishing())
							callBack.result(true, 10, data);
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				try {
					// Tag 10 is reported on failure before reading networkResponse, which may be
					// absent.
					callBack.result(false, 10);

					int code = error.networkResponse.statusCode;
					byte[] responsebyte = error.networkResponse.data;
					String response = new String(responsebyte);
                    StringUtil.jsonData(activity, null, response);
                    Logger.i("checkofflineorderpay", error + "---" + code);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}) {

			@Override
			protected Map<String, String> getParams() {
				return param;
			}

			/**
			 * 传递token
			 */
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headerMap = new HashMap<String, String>();
				headerMap.put("token", SystemPreferences.getString(
						MyConfig.KEY_TOKEN, ""));
				return headerMap;
			}
		};
		BaseApplication.getInstance().addToRequestQueue(stringRequest);
	}

	
    /**
     * Posts to MyConfig.ORDERRETURNMSG and reports under tag 1. The success map can hold both an
     * OrderReturnMsg under "orderReturnMsg" and the JsonBean.
     */
    @Override
	public void orderreturnmsg(final Activity activity, LinkedHashMap<String, String> params,
							   final IHttpResult callBack) {

		final LinkedHashMap<String, String> param = StringUtil.appendSysParams(params);

		StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.ORDERRETURNMSG,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						Map<String, Object> data = new HashMap<String, Object>();
						if(!TextUtils.isEmpty(response)){
							JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
							String jsonData = jsonBean.getData();
							if(!TextUtils.isEmpty(jsonData)){
								// The decode runs only for a non-empty data string. Otherwise just
								// "jsonBean" is stored.
								OrderReturnMsg orderReturnMsg = new Gson().fromJson(jsonData, OrderReturnMsg.class);
								data.put("orderReturnMsg", orderReturnMsg);
							}

							// The JsonBean is added whenever the body is non-empty, regardless of
							// whether a payload was decoded.
							data.put("jsonBean", jsonBean);
						}
                        Logger.i("orderreturnmsg", response);
						if (!activity.isFinishing())
							callBack.result(true, 1, data);
					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				try {
					// Failure is reported under tag 1 before the error body is parsed.
					callBack.result(false, 1);

					int code = error.networkResponse.statusCode;
					byte[] responsebyte = error.networkResponse.data;
					String response = new String(responsebyte);
                    StringUtil.jsonData(activity, null, response);
                    Logger.i("orderreturnmsg", error + "---" + code);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}) {

			@Override
			protected Map<String, String> getParams() {
				return param;
			}

			/**
			 * 传递token
			 */
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headerMap = new HashMap<String, String>();
				headerMap.put("token", SystemPreferences.getString(
						MyConfig.KEY_TOKEN, ""));
				return headerMap;
			}
		};
		BaseApplication.getInstance().addToRequestQueue(stringRequest);
	}

    /**
     * Posts to MyConfig.COUNTORDER2 and reports under tag 5. Like orderreturnmsg, the success map
     * can hold both the decoded bean, here a CountOrder2 under "countOrder2", and the JsonBean.
     */
    @Override
    public void countOrder2(final Activity activity, LinkedHashMap<String, String> params,
                            final IHttpResult callBack) {

        final LinkedHashMap<String, String> param = StringUtil.appendSysParams(params);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.COUNTORDER2,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        Map<String, Object> data = new HashMap<String, Object>();
                        if(!TextUtils.isEmpty(response)){
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            String jsonData = jsonBean.getData();
                            if(!TextUtils.isEmpty(jsonData)){
                                // The decode runs only when the data string is non-empty. The
                                // JsonBean is stored either way just below.
                                CountOrder2 countOrder2 = new Gson().fromJson(jsonData, CountOrder2.class);
                                data.put("countOrder2", countOrder2);
                            }

                            data.put("jsonBean", jsonBean);
                        }
                        Logger.i("countOrder2", response);
                        if (!activity.isFinishing())
                            callBack.result(true, 5, data);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                try {
                    // Tag 5 is reported on failure first. The error body is parsed afterwards
                    // inside the try.
                    callBack.result(false, 5);

                    int code = error.networkResponse.statusCode;
                    byte[] responsebyte = error.networkResponse.data;
                    String response = new String(responsebyte);
                    StringUtil.jsonData(activity, null, response);
                    Logger.i("countOrder2", error + "---" + code);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                return param;
            }

            /**
             * 传递token
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("token", SystemPreferences.getString(
                        MyConfig.KEY_TOKEN, ""));
                return headerMap;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Posts to MyConfig.BUYAGIN and reports under tag 8. The success map holds only the JsonBean.
     */
    @Override
    public void buyagin(final Activity activity, LinkedHashMap<String, String> params,
                        final IHttpResult callBack) {

        // The caller's map is used as given, with no appendSysParams step. The body therefore
        // carries only the caller's entries, while the token still goes out as a header.
        final LinkedHashMap<String, String> param = params;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.BUYAGIN,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        Map<String, Object> data = new HashMap<String, Object>();
                        if(!TextUtils.isEmpty(response)){
                            JsonBean jsonBean = StringUtil.jsonData(activity, response, null);
                            data.put("jsonBean", jsonBean);
                        }
                        Logger.i("buyagin", response);
                        if (!activity.isFinishing())
                            callBack.result(true, 8, data);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {
                    // Tag 8 is delivered on failure before the error's network response is read.
                    callBack.result(false, 8);

                    int code = error.networkResponse.statusCode;
                    byte[] responsebyte = error.networkResponse.data;
                    String response = new String(responsebyte);
                    StringUtil.jsonData(activity, null, response);
                    Logger.i("buyagin", error + "---" + code);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                return param;
            }

            /**
             * 传递token
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("token", SystemPreferences.getString(
                        MyConfig.KEY_TOKEN, ""));
                return headerMap;
            }
        };

        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Posts to MyConfig.MWULIU and reports under tag 1. As in buyagin, no system parameters are
     * appended. The success map holds only a Shipper under "shipper"; the JsonBean is not kept.
     */
    @Override
    public void mwuliu(final Activity activity, LinkedHashMap<String, String> params, final IHttpResult callBack) {

        final LinkedHashMap<String, String> param = params;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConfig.MWULIU,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Map<String, Object> data = new HashMap<String, Object>();
                        if (!TextUtils.isEmpty(response)) {
                            // getData is called directly on the JsonBean returned by jsonData,
                            // which is not kept. Only the data string survives to be decoded.
                            String jsonData = StringUtil.jsonData(activity, response, null).getData();
                            if (!TextUtils.isEmpty(jsonData)) {
                                // The payload is decoded as a Shipper only for a non-empty data
                                // string. Otherwise the callback receives an empty map.
                                Shipper shipper = new Gson().fromJson(jsonData, Shipper.class);
                                data.put("shipper", shipper);
                            }
                        }
                        Logger.i("mwuliu",response);
                        if (!activity.isFinishing())
                            callBack.result(true, 1, data);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {
                    callBack.result(false, 1);
                    // The error is logged here, before networkResponse is read, so it is recorded
                    // even when that read throws. When the read succeeds, it is logged a second
                    // time after parsing.
                    Logger.i("mwuliu",error);
                    int code = error.networkResponse.statusCode;
                    byte[] responsebyte = error.networkResponse.data;
                    String response = new String(responsebyte);
                    StringUtil.jsonData(activity, null, response);
                    Logger.i("mwuliu",error);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Returns the caller's own map, captured when mwuliu was called, for Volley to
                // encode as the form body.
                return param;
            }

            /**
             * 传递token
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("token", SystemPreferences.getString(
                        MyConfig.KEY_TOKEN, ""));
                return headerMap;
            }
        };

        BaseApplication.getInstance().addToRequestQueue(stringRequest);

    }
}
