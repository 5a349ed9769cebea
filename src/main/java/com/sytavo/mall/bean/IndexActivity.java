/*
 * Carries one index-page activity entry: an image url, a link, an int skip type and a coupon item,
 * all read through getters only.
 */
package com.sytavo.mall.bean;

import com.sytavo.mall.bean.qjsh.QuanBean;

import java.io.Serializable;

public class IndexActivity implements Serializable {

    String url;//图片地址
    String linkurl;//链接地址
    int skip_type;//跳转类型
    /**
     * couponpopup stays null when no coupon was assigned.
     */
    QuanBean.QuanBeanItem couponpopup; // 优惠券信息

    public QuanBean.QuanBeanItem getCouponpopup() {
        return couponpopup;
    }

    public String getUrl() {
        return url;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public int getSkip_type() {
        return skip_type;
    }
}
