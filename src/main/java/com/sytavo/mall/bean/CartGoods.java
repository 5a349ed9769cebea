/*
 * One cart line: its identifiers (id, ids, wareid, types_size_value_ids), display text, price,
 * discount, quantity and a selection flag. Only num, ids and the selection flag can be changed
 * through setters; every other field is read-only once filled.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class CartGoods implements Serializable {

    String couponlist;
    String ids;
    int restricted_number;
    String marketing_id;

    public int getRestricted_number() {
        return restricted_number;
    }

    public String getMarketing_id() {
        return marketing_id;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getCouponlist() {
        return couponlist;
    }

    /**
     * No bound is enforced here: zero, negative values, or values above restricted_number are all
     * stored as given.
     */
    public void setNum(int num) {
        this.num = num;
    }

    String id;
    int num;
    String sizename;
    String wareid;
    String types_size_value_ids;
    String ware_name;
    String pic;
    double price;
    /**
     * stock and point are strings while price and discount are doubles, so compare or total them
     * only after converting.
     */
    String stock;
    String point;
    double discount;
    /**
     * Starts true whenever the constructor runs, so a new line counts as selected until
     * setCheck(false) is called.
     */
    boolean isCheck = true;


    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public String getSizename() {
        return sizename;
    }

    public String getWareid() {
        return wareid;
    }

    public String getTypes_size_value_ids() {
        return types_size_value_ids;
    }

    public String getWare_name() {
        return ware_name;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public String getStock() {
        return stock;
    }

    public String getPoint() {
        return point;
    }

    public double getDiscount() {
        return discount;
    }
}
