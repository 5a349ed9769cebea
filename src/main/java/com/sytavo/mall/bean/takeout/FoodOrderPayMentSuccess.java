/*
 * Serializable holder for a payment-success result: an id and a title, four gold-related values,
 * an image root path and a url, all kept as Strings. It only stores and returns values, with no
 * parsing or checks.
 */
package com.sytavo.mall.bean.takeout;

import java.io.Serializable;

public class FoodOrderPayMentSuccess implements Serializable {
    /**
     * id and title are package-private with getters only, so they are filled by same-package code,
     * reflection or deserialization. The private fields below have setter and getter pairs.
     */
    String id;
    String title;
    private String gold_content;
    private String gold_pic;
    private String gold_title;
    private String shop_gold;
    private String imageRootPath;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public void setGold_pic(String gold_pic) {
        this.gold_pic = gold_pic;
    }

    public String getGold_pic() {
        return gold_pic;
    }

    public void setGold_title(String gold_title) {
        this.gold_title = gold_title;
    }

    public String getGold_title() {
        return gold_title;
    }

    public void setImageRootPath(String imageRootPath) {
        this.imageRootPath = imageRootPath;
    }

    public String getImageRootPath() {
        return imageRootPath;
    }

    public void setShop_gold(String shop_gold) {
        this.shop_gold = shop_gold;
    }

    public String getShop_gold() {
        return shop_gold;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setGold_content(String gold_content) {
        this.gold_content = gold_content;
    }

    public String getGold_content() {
        return gold_content;
    }
}
