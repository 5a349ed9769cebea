/*
 * Read-only customer-service record: orderno, cost, status, four time strings and a change list of
 * Log entries, exposed through getters only.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerServiceDetail implements Serializable {
    String orderno;
    String logistics_time;
    String cost;
    String end_time;
    String apply_time;
    String affirm_time;
    int status;
    /**
     * The getter returns the live list in its stored order, or null if it was never filled.
     */
    ArrayList<Log> change;

    public String getOrderno() {
        return orderno;
    }

    public String getLogistics_time() {
        return logistics_time;
    }

    public String getCost() {
        return cost;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getApply_time() {
        return apply_time;
    }

    public String getAffirm_time() {
        return affirm_time;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<Log> getChange() {
        return change;
    }

    /**
     * Unlike the outer class, Log has setters, but as a non-static inner class it can only be
     * created through an enclosing instance.
     */
    public class Log implements Serializable {
        String text;
        String time;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
