/*
 * Represents a selectable amount option: val is fixed at construction, while isCheck can be
 * changed later with setCheck.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class MoneyBean implements Serializable {
    //是否选中
    boolean isCheck = false;
    //选中的值
    String val;

    /**
     * The constructor overwrites the false initializer, so the starting state is whatever the
     * caller passes.
     */
    public MoneyBean(String val, boolean isCheck) {
        this.val = val;
        this.isCheck = isCheck;
    }

    public String getVal() {
        return val;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
