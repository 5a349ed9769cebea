/*
 * Holds one flash-sale product as read-only fields: id, picture, names, two prices, sold count,
 * status flags and a category name.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class MSGoods implements Serializable {

    String id;
    String pic;
    String name;
    String subheading; //副标题
    /**
     * Both prices are kept as text, so comparing them needs parsing first: compared as strings,
     * "10" sorts before "9".
     */
    String min_price;//原价
    String marketing_price;//秒杀价格
    String sold;
    /**
     * status and is_sellout are ints that read 0 when never set.
     */
    int status; // 抢购状态
    int is_sellout; // 是否抢光
    String waretypetwo_name; // 商品分类名称

    public String getWaretypetwo_name() {
        return waretypetwo_name;
    }

    public int getIs_sellout() {
        return is_sellout;
    }

    public String getMarketing_price() {
        return marketing_price;
    }

    public String getSold() {
        return sold;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getId() {
        return id;
    }

    public String getSubheading() {
        return subheading;
    }

    public int getStatus() {
        return status;
    }
}
