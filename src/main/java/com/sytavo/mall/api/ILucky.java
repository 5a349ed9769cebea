/*
 * Three operations with one shape: an Activity, an ordered string map of fields, and an
 * IHttpResult that receives the outcomes of these void methods.
 */
package com.sytavo.mall.api;

import android.app.Activity;

import java.util.LinkedHashMap;

public interface ILucky {
    //抽奖领取奖品接口
    void receiveprizes(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    //我的抽奖列表
    void getLuckyDrawList(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);

    //客户端抽奖
    void getLocalLuckdraw(Activity act, LinkedHashMap<String, String> params, IHttpResult iHttpResult);
}
