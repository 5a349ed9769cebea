/*
 * Read-only order totals: sumcost, sumpoint, total_discount and user_point as doubles, with
 * getters only and 0.0 for any value never filled.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class CountOrder2 implements Serializable {

    double user_point;
    double sumcost;
    double total_discount;
    double sumpoint;

    public double getTotal_discount() {
        return total_discount;
    }

    public double getSumcost() {
        return sumcost;
    }

    public double getSumpoint() {
        return sumpoint;
    }

    public double getUser_point() {
        return user_point;
    }
}
