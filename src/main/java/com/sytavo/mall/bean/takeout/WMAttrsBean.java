/*
 * One selectable option: the constructor fixes its name, and check starts false, the default for a
 * boolean field, until setCheck marks it chosen.
 */
package com.sytavo.mall.bean.takeout;

import java.io.Serializable;

/**
 * 外卖商品属性的一个选项 (one part of WareType.AttrBean's value)
 */
public class WMAttrsBean implements Serializable {
    String name;
    boolean check;

    public WMAttrsBean(String name) {
        this.name = name;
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
