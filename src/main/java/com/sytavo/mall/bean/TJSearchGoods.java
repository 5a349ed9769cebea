/*
 * Represents one sort option: the constructor fixes id and name, and check, the only field with a
 * setter, marks the option in use.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

/**
 * 商品排序条件: id is the ware_order value sent with the list request.
 */
public class TJSearchGoods implements Serializable {
    String id;
    String name;
    boolean check;

    /**
     * check is passed in explicitly, so a list of options can be built with the default option
     * already marked.
     */
    public TJSearchGoods(String id, String name, boolean check) {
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
