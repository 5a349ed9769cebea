/*
 * Groups a CartGoods list, a HotGoods list and an imageRootPath. Only carlist has a setter, and
 * the getters hand out the live lists, so edits made by callers change this object.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Cart implements Serializable {
    ArrayList<CartGoods> carlist;
    String imageRootPath;
    ArrayList<HotGoods> warelist;

    public ArrayList<HotGoods> getWarelist() {
        return warelist;
    }

    public String getImageRootPath() {
        return imageRootPath;
    }

    public ArrayList<CartGoods> getCarlist() {
        return carlist;
    }

    public void setCarlist(ArrayList<CartGoods> carlist) {
        this.carlist = carlist;
    }
}
