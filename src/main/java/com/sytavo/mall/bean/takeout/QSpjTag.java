/*
 * Pairs a tag's text with a selected flag; the text is fixed at construction, while setCheck lets
 * a list of tags be re-marked in place.
 */
package com.sytavo.mall.bean.takeout;

import java.io.Serializable;

/**
 * 骑手评价标签
 */
public class QSpjTag implements Serializable {
    String val;
    boolean check;

    public QSpjTag(String val, boolean check) {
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
