/*
 * Bundles a user's info with five order-count values, distribution source data, a latest points
 * value and a link, all exposed through getters only. Any field not assigned reads as null.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

//用户及用户订单状态数量
public class MUser implements Serializable {

    /**
     * order1 to order5 are separate strings, one per order status. Because they are text, callers
     * must handle both a "0" and a null.
     */
    String order1;
    String order2;
    String order3;
    String order4;
    String order5;
    String imageRootPath;
    UserInfo user;
    SourceInfo user_source; // 分销信息
    String latestpoint; // 最新积分
    String newposlink; // 跳转

    public String getNewposlink() {
        return newposlink;
    }

    public String getLatestpoint() {
        return latestpoint;
    }

    public SourceInfo getUser_source() {
        return user_source;
    }

    public String getOrder5() {
        return order5;
    }

    public String getOrder4() {
        return order4;
    }

    public String getImageRootPath() {
        return imageRootPath;
    }

    public String getOrder3() {
        return order3;
    }

    public String getOrder2() {
        return order2;
    }

    public String getOrder1() {
        return order1;
    }

    public UserInfo getUser() {
        return user;
    }
}
