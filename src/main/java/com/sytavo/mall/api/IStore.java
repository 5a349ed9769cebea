/*
 * Declares nineteen operations, each taking the calling Activity, an insertion-ordered map of
 * string request fields and an IHttpResult callback, and each returning void. Because the map is
 * untyped, the interface fixes neither key names nor value formats. Every implementation defines
 * the fields it reads, and callers must match them. The last five are grouped together and
 * documented one by one.
 */
package com.sytavo.mall.api;

import android.app.Activity;

import java.util.LinkedHashMap;

public interface IStore {
    void shopIndex(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void newindustryList(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void countCoupon(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    /**
     * Differs from recommendShop only by name; both share one signature, so a caller must pick the
     * intended method explicitly.
     */
    void addRecommendShop(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void bindshopid(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void recommendShop(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void shopdetail(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void shopCollect(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void shopCommentPraise(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void shopCommentList(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void shopCollectList(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    /**
     * Separate from shopIndex even though the signatures match; implementers must supply each.
     */
    void shopIndexPoint(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void userPay(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    void getShopMoneyRate(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    //直通车 获取订单详情
    void offlineorderdetail(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    //直通车 用户订单列表
    void offlineorderlist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    //直通车 删除订单
    void offlineorderdelete(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    //直通车 评价订单
    void offlineordercommemt(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    //用户店铺订单申请退款
    void offlineOrderReturn(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

}
