/*
 * Read-only result that holds coupon_cost, pay_cost and point as strings; callers must parse them
 * before any arithmetic.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class CountCoupon implements Serializable {

    String coupon_cost;
    String point;

    public String getPoint() {
        return point;
    }

    public String getCoupon_cost() {
        return coupon_cost;
    }

    public String getPay_cost() {
        return pay_cost;
    }

    String pay_cost;
}
