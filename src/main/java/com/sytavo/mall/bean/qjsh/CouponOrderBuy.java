package com.sytavo.mall.bean.qjsh;

import java.io.Serializable;

/**
 * 购买券下单的结果: the order number, the coupon code and the pay request handed to the pay SDK.
 */
public class CouponOrderBuy implements Serializable {
    String orderno;
    String user_code;
    String appPayRequest;

    public String getOrderno() {
        return orderno;
    }

    public String getUser_code() {
        return user_code;
    }

    public String getAppPayRequest() {
        return appPayRequest;
    }
}
