/*
 * Holds a store's goods categories, each with its own list of wares, and a check flag on each
 * category that marks the one in view.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 店铺商品分类及各分类下的商品
 */
public class WareTypeAndWare implements Serializable {
    ArrayList<Type> type;

    public ArrayList<Type> getType() {
        return type;
    }

    /**
     * Type is a non-static inner class, so each category keeps a reference to the enclosing
     * object, and standalone instances need the form outer.new Type().
     */
    public class Type implements Serializable {
        String id;
        String name;
        ArrayList<Ware> ware;
        boolean check;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ArrayList<Ware> getWare() {
            return ware;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
