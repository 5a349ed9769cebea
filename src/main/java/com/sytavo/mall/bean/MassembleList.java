/*
 * Holds the group-buy home data: an image root path and a list of GoodsInfo.ConductAssemble
 * entries, both returned as stored.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 拼团首页
 */
public class MassembleList implements Serializable {


    ArrayList<GoodsInfo.ConductAssemble> assemblelist;
    String imageRootPath;

    public ArrayList<GoodsInfo.ConductAssemble> getAssemblelist() {
        return assemblelist;
    }

    public String getImageRootPath() {
        return imageRootPath;
    }
}
