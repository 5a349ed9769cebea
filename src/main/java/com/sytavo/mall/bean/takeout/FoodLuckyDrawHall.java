/*
 * Groups an image root path, one topping LuckyBean, a newest list of LuckyRecord and a
 * luckyDrawList of LuckyBean, all read-only.
 */
package com.sytavo.mall.bean.takeout;

import java.io.Serializable;
import java.util.ArrayList;

public class FoodLuckyDrawHall implements Serializable {
    String imageRootPath;
    /**
     * Each getter returns the stored reference, null if never set.
     */
    LuckyBean topping;
    ArrayList<LuckyRecord> newest;
    ArrayList<LuckyBean> luckyDrawList;

    public String getImageRootPath() {
        return imageRootPath;
    }

    public ArrayList<LuckyBean> getLuckyDrawList() {
        return luckyDrawList;
    }

    public LuckyBean getTopping() {
        return topping;
    }

    public ArrayList<LuckyRecord> getNewest() {
        return newest;
    }
}
