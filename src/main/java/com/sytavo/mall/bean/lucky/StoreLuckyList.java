/*
 * Pairs an image root with the stores that run a lucky draw; each store's logo text must be joined
 * to imageRootPath before it is loaded.
 */
package com.sytavo.mall.bean.lucky;

import com.sytavo.mall.bean.Store;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 有抽奖活动的商家列表. logo is relative to imageRootPath.
 */
public class StoreLuckyList implements Serializable {
    String imageRootPath;
    ArrayList<Store> list;

    public String getImageRootPath() {
        return imageRootPath;
    }

    public ArrayList<Store> getList() {
        return list;
    }
}
