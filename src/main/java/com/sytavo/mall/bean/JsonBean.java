package com.sytavo.mall.bean;

import java.io.Serializable;

/**
 * The envelope of every server reply: code ("0" is success), msg, and data kept as the JSON text
 * of the payload ("" when there is none), which each caller parses into its own bean. T names the
 * type of that payload for readers; data itself stays text.
 */
public class JsonBean<T> implements Serializable {
    String code;
    String msg;
    String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
