/*
 * Holds the signed-in user's profile, account links and balances. Most fields have only getters;
 * nickname, headimgurl and sex also have setters. The money and point fields are kept as the
 * server's text, so callers parse them before doing any arithmetic and format nothing from them
 * directly.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

/**
 * 用户信息 (MUser.user). Money and point values are the server's text; is_commission_model 1 is a 合伙人.
 */
public class UserInfo implements Serializable {
    /**
     * token has no setter and changes only when the whole object is refilled.
     */
    String token;
    String nickname;
    String headimgurl;
    String sex;
    String phone;
    String sharecode; // 邀请码
    String pid; // 关联的上级
    /**
     * shopid_base is an int while pid is text, so the two links need different checks; an absent
     * shop reads as 0 and an absent parent as null.
     */
    int shopid_base; // 关联的商家
    /**
     * point, gold and the balance fields below are text; parse them before adding or comparing
     * them. For example, "12.50" becomes 12.5 through Double.parseDouble, while null makes that
     * call throw.
     */
    String point; // 积分
    String gold; // 金币
    String latestgold; // 最近一笔金币
    /**
     * This is an int flag, so compare it with 1 when deciding the account kind.
     */
    int is_commission_model; // 0普通会员，1合伙人
    int is_binding_wechat; // 1 已绑定微信
    String bonus; // 可提现金额
    String stay_bonus; // 待入账金额
    String total_bonus; // 累计收益
    String cashout_finish; // 已提现
    String cashout_conduct; // 提现中
    String explain; // 说明

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Only nickname, headimgurl and sex have setters, so a local profile edit can update these
     * three without reloading the whole object.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getSharecode() {
        return sharecode;
    }

    public String getPid() {
        return pid;
    }

    public int getShopid_base() {
        return shopid_base;
    }

    public String getPoint() {
        return point;
    }

    public String getGold() {
        return gold;
    }

    public String getLatestgold() {
        return latestgold;
    }

    public int getIs_commission_model() {
        return is_commission_model;
    }

    public int getIs_binding_wechat() {
        return is_binding_wechat;
    }

    public String getBonus() {
        return bonus;
    }

    public String getStay_bonus() {
        return stay_bonus;
    }

    public String getTotal_bonus() {
        return total_bonus;
    }

    public String getCashout_finish() {
        return cashout_finish;
    }

    public String getCashout_conduct() {
        return cashout_conduct;
    }

    public String getExplain() {
        return explain;
    }
}
