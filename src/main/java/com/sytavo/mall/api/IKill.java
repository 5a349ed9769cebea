/*
 * Three list operations, each taking an ordered string map of request fields and returning void,
 * so their data reaches the caller only through the IHttpResult callback.
 */
package com.sytavo.mall.api;

import android.app.Activity;

import java.util.LinkedHashMap;

public interface IKill {

    /**
     * 获取“领优惠券”活动数据
     */
    void couponspikewarelist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    /**
     * 获取“抢优惠券”活动数据
     */
    void spikewarelist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    /**
     * 抢商品活动
     */
    void spikelist(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

}
