/*
 * Read-only comment record: the author's nickname and headimgurl, the content and addtime, three
 * picture slots, and the ware's name, picture, size, price and orderno. The fields have getters
 * only, so values come from same-package code or reflection.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class Comment implements Serializable {

    /**
     * These are three fixed picture slots rather than a list; an unused slot is null or holds
     * whatever text was supplied.
     */
    String pica;
    String picb;
    String picc;
    String id;
    String wareid;

    public String getId() {
        return id;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getSizename() {
        return sizename;
    }

    public String getContent() {
        return content;
    }

    public String getPica() {
        return pica;
    }

    public String getPicb() {
        return picb;
    }

    public String getPicc() {
        return picc;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getWare_name() {
        return ware_name;
    }

    public String getWare_pic() {
        return ware_pic;
    }

    public String getIscomment() {
        return iscomment;
    }

    String orderno;

    String sizename;
    String content;
    String addtime;
    String headimgurl;
    String nickname;
    String ware_name;
    String ware_pic;
    String iscomment;

    public double getPrice() {
        return price;
    }

    double price;

    public String getWareid() {
        return wareid;
    }

}
