/*
 * Carries one load of the special zone's home screen. It holds the share title, content, picture
 * and url, one featured ware, and a page of label wares, along with an image root. No field has a
 * setter, and a missing featured ware leaves yiqingware null.
 */
package com.sytavo.mall.bean.n95;

import com.sytavo.mall.bean.Ware;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 专区首页: share texts, the featured ware and one page of label wares.
 */
public class YiQingShopIndex implements Serializable {
    String imageRootPath;
    String yiqingshopindextitle;
    String yiqingshopindexcontent;
    String yiqingshopindexpic;
    String yiqingshopindexurl;
    /**
     * A single object rather than a list. It is null when the data holds no featured ware, so
     * check for null before reading its fields.
     */
    Yiqingware yiqingware;
    /**
     * Holds only one page of wares; the next page arrives in a new YiQingShopIndex rather than
     * being added to this list.
     */
    ArrayList<Ware> label_ware_list;

    public String getImageRootPath() {
        return imageRootPath;
    }

    public String getYiqingshopindextitle() {
        return yiqingshopindextitle;
    }

    public String getYiqingshopindexcontent() {
        return yiqingshopindexcontent;
    }

    public String getYiqingshopindexpic() {
        return yiqingshopindexpic;
    }

    public String getYiqingshopindexurl() {
        return yiqingshopindexurl;
    }

    public Yiqingware getYiqingware() {
        return yiqingware;
    }

    public ArrayList<Ware> getLabel_ware_list() {
        return label_ware_list;
    }

    /**
     * Yiqingware is a non-static inner class, so it keeps a reference to its YiQingShopIndex, and
     * serializing it also serializes the outer object.
     */
    public class Yiqingware implements Serializable {
        /**
         * This id is an int, unlike the text id on Goods, so convert it with String.valueOf
         * wherever a text id is expected.
         */
        int id;
        String name;
        String pic;
        String subheading;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getSubheading() {
            return subheading;
        }
    }
}
