/*
 * Holds two lists, spike and coupon, of the same SpikeItem type, with getters only, so both lists
 * are null until filled from outside and the getters return the live lists. SpikeItem is a
 * non-static inner class, so each element is tied to an enclosing SpikeListItem.
 */
package com.sytavo.mall.bean.secondskill;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 秒杀列表数据
 *
 */
public class SpikeListItem implements Serializable {

    ArrayList<SpikeItem> spike;
    ArrayList<SpikeItem> coupon;

    public ArrayList<SpikeItem> getSpike() {
        return spike;
    }

    public ArrayList<SpikeItem> getCoupon() {
        return coupon;
    }

    public class SpikeItem implements Serializable {
        String id;
        String starttime;
        int status;
        int timestatus;
        String tip;
        /**
         * isCheck is the only field with a setter, so it is the one value that code can change
         * after the item is filled; it starts false and, not being transient, is serialized along
         * with the rest.
         */
        boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getTimestatus() {
            return timestatus;
        }

        public String getTip() {
            return tip;
        }
    }

}
