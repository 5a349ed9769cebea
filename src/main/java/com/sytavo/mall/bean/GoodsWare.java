/*
 * Wraps a list of Goods together with an image root path, exposed through two getters.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsWare implements Serializable {
  ArrayList<Goods> ware;
  String imageRootPath;

  public ArrayList<Goods> getWare() {
    return ware;
  }

  public String getImageRootPath() {
    return imageRootPath;
  }
}
