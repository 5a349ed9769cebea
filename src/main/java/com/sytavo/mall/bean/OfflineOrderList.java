/*
 * Holds a page of offline store orders: an image root path plus a list of OfflineOrder records,
 * all read through getters only.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商城 线下订单
 */
public class OfflineOrderList implements Serializable {

    String imageRootPath;
    ArrayList<OfflineOrder> orderlist;

    public String getImageRootPath() {
        return imageRootPath;
    }

    public ArrayList<OfflineOrder> getOrderlist() {
        return orderlist;
    }


       /**
        * OfflineOrder is a non-static inner class, so it keeps a reference to its
        * OfflineOrderList, and serializing one order also writes the outer list.
        */
       public class OfflineOrder implements Serializable {
         String id; // 订单id
          String orderno; // 订单号
          int is_comment; // 是否评价
          String logo; // 店铺logo
          String store_name; //店铺名称
          String user_phone; // 买家手机号
          String shop_point; // 积分
          String paytime; // 支付时间
          /**
           * status and is_comment are ints, so an unset value reads as 0 and cannot be told apart
           * from a real 0.
           */
          int status;
          /**
           * pay_cost is a double while shop_point is text. Sums of double amounts can carry binary
           * rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
           */
          double pay_cost; // 支付金额

           public String getPaytime() {
               return paytime;
           }

           public String getOrderno() {
               return orderno;
           }

           public int getStatus() {
               return status;
           }

           public double getPay_cost() {
               return pay_cost;
           }

           public int getIs_comment() {
               return is_comment;
           }

           public String getId() {
               return id;
           }

           public String getUser_phone() {
               return user_phone;
           }

           public String getStore_name() {
               return store_name;
           }

           public String getLogo() {
               return logo;
           }

           public String getShop_point() {
               return shop_point;
           }
       }
}
