/*
 * Serializable holder for one lucky-draw item: name, picture, id, sort key, gold counts, a
 * percentage and a participant count. It stores and returns values only.
 */
package com.sytavo.mall.bean.takeout;

import java.io.Serializable;

public class LuckyBean implements Serializable
{
    private String NAME;                  //"商品名字",
    private int total_gold;             //"总数量",
    private int current_gold;           //"当前份数",
    /**
     * Has a getter but no setter and is never derived from current_gold and total_gold. For 30 of
     * 120 a caller would expect 25, yet this field holds only what was filled in.
     */
    private int percentage;                   //  "百分比"
    private String pic;

    private String id;
    private String sort;

    /**
     * Package-private with a getter only, and a String, unlike the int counts above.
     */
    String partake_num; //参与的人数

    public String getPartake_num() {
        return partake_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getNAME() {
        return NAME;
    }

    public void setTotal_gold(int total_gold) {
        this.total_gold = total_gold;
    }

    public int getTotal_gold() {
        return total_gold;
    }

    public void setCurrent_gold(int current_gold) {
        this.current_gold = current_gold;
    }

    public int getCurrent_gold() {
        return current_gold;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSort() {
        return sort;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }
}
