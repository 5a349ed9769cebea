/*
 * Pairs a gold value kept as a String with a list of Point records. Both fields are
 * package-private with getters only and read null when unfilled.
 */
package com.sytavo.mall.bean.takeout;

import com.sytavo.mall.bean.Point;

import java.io.Serializable;
import java.util.ArrayList;

public class GoldLog implements Serializable
{
    String gold;
    ArrayList<Point> list;

    public String getGold() {
        return gold;
    }

    public ArrayList<Point> getList() {
        return list;
    }
}
