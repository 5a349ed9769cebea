/*
 * Holds one year or month choice: the constructor fixes val, and check, the only field with a
 * setter, marks the chosen entry.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

/**
 * 提现记录筛选的年份或月份
 */
public class YearItem implements Serializable {
    String val;
    boolean check;

    public YearItem(String val, boolean check) {
        this.val = val;
        this.check = check;
    }

    public String getVal() {
        return val;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
