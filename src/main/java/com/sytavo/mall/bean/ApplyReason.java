/*
 * A reason name paired with a checked flag; the name is fixed at construction, and only check can
 * change afterwards.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

/**
 * 售后/退款原因，check marks the chosen one in the reason picker.
 */
public class ApplyReason implements Serializable {
    String name;
    boolean check;

    public ApplyReason(String name, boolean check) {
        this.name = name;
        this.check = check;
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
