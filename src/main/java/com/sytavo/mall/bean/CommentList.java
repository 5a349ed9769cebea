/*
 * Pairs a list of Comment entries with an imageRootPath string; the getter returns the live list,
 * not a copy.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentList implements Serializable {
    String imageRootPath;

    public String getImageRootPath() {
        return imageRootPath;
    }

    ArrayList<Comment> list;

    public ArrayList<Comment> getList() {
        return list;
    }
}
