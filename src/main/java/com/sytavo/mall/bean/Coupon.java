/*
 * Coupon entry holding descriptive strings (title, notice, term fields, cost limits, code, wareid)
 * and two independent booleans, isCheck and flag. Most fields have a setter and getter, but
 * usercouponid, validitytime and discount are read-only here. CouponBuyPre declares an unrelated
 * nested class that is also named Coupon, and the two types cannot be used in place of each other.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class Coupon implements Serializable {

    /**
     * Starts false each time the constructor runs, so a coupon is unselected until setCheck(true)
     * is called; it does not affect flag.
     */
    boolean isCheck = false;

    public String getUsercouponid() {
        return usercouponid;
    }

    private String usercouponid;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    private String waretype;
    String validitytime;

    public String getValiditytime() {
        return validitytime;
    }

    public int getDiscount() {
        return discount;
    }

    /**
     * discount is an int with no setter, while least_cost, reduce_cost and cost are strings;
     * compare them only after parsing, since nothing here converts or validates the text.
     */
    int discount;

    private String card_type;
    private String title;
    private String notice;
    private String fixed_term;
    private String fixed_begin_term;
    private String get_limit;
    private String least_cost;
    private String reduce_cost;
    private String cost;
    /**
     * limitnum and get_limit are strings too, so a limit such as "3" must be parsed before use,
     * and no check relates the two values.
     */
    private String limitnum;
    private String code;
    private String wareid;

    public boolean getFlag() {
        return flag;
    }

    private boolean flag;


    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getNotice() {
        return notice;
    }

    public void setFixed_term(String fixed_term) {
        this.fixed_term = fixed_term;
    }

    public String getFixed_term() {
        return fixed_term;
    }

    public void setFixed_begin_term(String fixed_begin_term) {
        this.fixed_begin_term = fixed_begin_term;
    }

    public String getFixed_begin_term() {
        return fixed_begin_term;
    }

    public void setGet_limit(String get_limit) {
        this.get_limit = get_limit;
    }

    public String getGet_limit() {
        return get_limit;
    }

    public void setLeast_cost(String least_cost) {
        this.least_cost = least_cost;
    }

    public String getLeast_cost() {
        return least_cost;
    }

    public void setReduce_cost(String reduce_cost) {
        this.reduce_cost = reduce_cost;
    }

    public String getReduce_cost() {
        return reduce_cost;
    }

    public void setWareid(String wareid) {
        this.wareid = wareid;
    }

    public String getWareid() {
        return wareid;
    }

    public void setWaretype(String waretype) {
        this.waretype = waretype;
    }

    public String getWaretype() {
        return waretype;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCost() {
        return cost;
    }

    public void setLimitnum(String limitnum) {
        this.limitnum = limitnum;
    }

    public String getLimitnum() {
        return limitnum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
