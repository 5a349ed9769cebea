package com.sytavo.mall.bean;

import java.io.Serializable;

/**
 * 首页主分类 nav. type: 1 商品列表(id is the type id), 4 分类, 6 新人专区.
 */
public class GoodsType implements Serializable {
    String id;
    String name;
    String pic1;
    int type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic1() {
        return pic1;
    }

    public int getType() {
        return type;
    }
}
