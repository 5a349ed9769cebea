/*
 * Compact goods summary that keeps prices, points and the sales count as Strings, while type and
 * send_type are ints. This differs from the Goods entity, which stores its prices as doubles. It
 * is read-only through getters.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class GoodsLike implements Serializable {
  String min_point, salenum,min_pointprice,min_price,max_price;
  private String id, name, pic;
  int type, send_type;

  public String getMin_pointprice() {
    return min_pointprice;
  }

  public String getMin_point() {
    return min_point;
  }

  /**
   * @return 销售量
   */
  public String getSalenum() {
    return salenum;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getPic() {
    return pic;
  }

  public int getType() {
    return type;
  }

  public int getSend_type() {
    return send_type;
  }

  public String getMin_price() {
    return min_price;
  }

  public String getMax_price() {
    return max_price;
  }
}
