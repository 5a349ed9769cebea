/*
 * Holds one product's data for a list: id, name, picture, subheading, prices held as strings, and
 * several int status and count fields. Unlike the other beans in this package it is a top-level
 * class, so instances need no enclosing object. Every field except id has both a getter and a
 * setter.
 */
package com.sytavo.mall.bean.secondskill;

import java.io.Serializable;

/**
 * 秒杀商品数据
 *
 */
public class SpikeWareListItem implements Serializable {

    /**
     * id has a getter but no setter, so it keeps its default of 0 unless it is assigned from
     * outside this class.
     */
    private int id;
    /**
     * min_price and marketing_price are strings, so comparing them or doing any arithmetic on them
     * means parsing first.
     */
    private String min_price;
    private String name;
    private String pic;
    private String subheading;
    private int status;
    private int timestatus;
    /**
     * is_sellout is an int, not a boolean; its setter stores any value, and nothing here limits it
     * to two states.
     */
    private int is_sellout;
    private int sold;
    private String marketing_price;
    private String waretypetwo_name;

    public void setWaretypetwo_name(String waretypetwo_name) {
        this.waretypetwo_name = waretypetwo_name;
    }

    public String getWaretypetwo_name() {
        return waretypetwo_name;
    }

    public void setIs_sellout(int is_sellout) {
        this.is_sellout = is_sellout;
    }

    public int getIs_sellout() {
        return is_sellout;
    }

    public void setMarketing_price(String marketing_price) {
        this.marketing_price = marketing_price;
    }

    public String getMarketing_price() {
        return marketing_price;
    }

    public void setSold(int sold) {
        this.sold = sold;
    }

    public int getSold() {
        return sold;
    }

    public void setTimestatus(int timestatus) {
        this.timestatus = timestatus;
    }

    public int getTimestatus() {
        return timestatus;
    }

    public int getId() {
        return id;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }

    public String getSubheading() {
        return subheading;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
