/*
 * Pairs an int event code with an optional string value. The constants supply nine codes, each
 * with a distinct value.
 */
package com.sytavo.mall.bean;

public class MessageEvent {
    public static final int WX_PAY_FLAG = 0x0001;
    public static final int EVENT_KF_MSG = 0x0002;
    public static final int EVENT_NEW_USER_REG = 0x0003;
    public static final int WX_MINIPROGRAM_PAY_FLAG = 0x0004;

    public static final int EVENT_GETUSER_MSG = 0x0005;
    public static final int EVENT_MALL_REFRESH = 0x0006;
    public static final int EVENT_STORE_REFRESH = 0x0007;
    public static final int EVENT_SHOW_REDPOINT = 0x0008;
    public static final int EVENT_TO_SHOPFOODLIST = 0x0009;


    /**
     * type and value are public and non-final, so any holder can change them after construction.
     */
    public int type;
    public String value;

    /**
     * This form leaves value null, so getValue returns null for events made this way.
     */
    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, String value) {
        this.type = type;
        this.value = value;
    }


    public int getType() {
        return this.type;
    }

    public String getValue() {
        return this.value;
    }
}
