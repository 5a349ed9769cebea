/*
 * Pairs a checked flag, which starts false, with a list of CartFoods.CartBean rows; both can be
 * set.
 */
package com.sytavo.mall.bean.takeout;

import java.io.Serializable;
import java.util.ArrayList;

public class CartFoodsKDBean implements Serializable {
    boolean isCheck;
    ArrayList<CartFoods.CartBean> list;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public ArrayList<CartFoods.CartBean> getList() {
        return list;
    }

    /**
     * Stores the list reference as given, not a copy.
     */
    public void setList(ArrayList<CartFoods.CartBean> list) {
        this.list = list;
    }
}
