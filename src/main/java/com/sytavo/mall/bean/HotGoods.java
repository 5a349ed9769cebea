/*
 * Carries one product's display data as plain fields: name, picture, sale count, a price range, a
 * points price range and a subtitle. There are no setters or constructor, so each field stays null
 * or 0 unless it is assigned from inside the package or by reflection.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class HotGoods implements Serializable {
    String id;
    String name;
    String pic;
    /**
     * type and send_type are ints, so a missing value reads as 0. The prices and salenum are text
     * and must be parsed before any arithmetic.
     */
    int type;
    int send_type;
    String salenum;
    String min_price;
    String max_price;
    String min_point;//积分
    String min_pointprice;
    String max_pointprice;
    String subheading; // 商品副标题

    public String getSubheading() {
        return subheading;
    }

    public String getMin_pointprice() {
        return min_pointprice;
    }

    public String getMax_pointprice() {
        return max_pointprice;
    }

    public String getMin_point() {
        return min_point;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getType() {
        return type;
    }

    public int getSend_type() {
        return send_type;
    }

    public String getSalenum() {
        return salenum;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getMax_price() {
        return max_price;
    }
}
