/*
 * A collected ware as a read-only set of strings: id, name, picture path and lowest price.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

/**
 * 商品收藏. pic is relative to the list's imageRootPath.
 */
public class Collect implements Serializable {
    String ware_id;
    String ware_name;
    String pic;
    String minprice;

    public String getWare_id() {
        return ware_id;
    }

    public String getWare_name() {
        return ware_name;
    }

    public String getPic() {
        return pic;
    }

    public String getMinprice() {
        return minprice;
    }
}
