/*
 * Holds one hot search word; name has no setter and is filled only by direct field writes.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

/**
 * 热门搜索词
 */
public class SearchHot implements Serializable {
    String name;

    public String getName() {
        return name;
    }
}
