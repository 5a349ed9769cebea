/*
 * A sort choice holding an id, a name and a selected flag; id and name are fixed at construction,
 * while setCheck lets callers move the selection between entries of a list.
 */
package com.sytavo.mall.bean.takeout;

import java.io.Serializable;

/**
 * 外卖商家排序条件: id is the order_by value.
 */
public class ZNSortBean implements Serializable {
    String id;
    String name;
    boolean check;

    public ZNSortBean(String id, String name, boolean check) {
        this.id = id;
        this.name = name;
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
