/*
 * Holds one logistics company's name with a check flag; name has no setter, while check can be
 * changed to move the selection between entries.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

/**
 * 物流公司，check marks the chosen one in ChoiceExpressPopup.
 */
public class Express implements Serializable {
    String name;
    boolean check;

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
