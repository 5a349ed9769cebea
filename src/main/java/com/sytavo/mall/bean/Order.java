/*
 * Holds a page of orders: an image root path and a list of OrderItem records. Each record has
 * costs, address parts, status and payment data, item lists, a store name and after-sale flags.
 * Fields have getters only, so values come from assignment inside the package or by reflection.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Order implements Serializable {
    String imageRootPath;
    ArrayList<OrderItem> orderlist;

    public String getImageRootPath() {
        return imageRootPath;
    }

    public ArrayList<OrderItem> getOrderlist() {
        return orderlist;
    }

    /**
     * OrderItem is a non-static inner class: it needs an enclosing Order to be created, and
     * serializing one also writes that Order with its full list.
     */
    public class OrderItem implements Serializable {

        /**
         * transportation_cost and cost are doubles, so adding them can show binary rounding until
         * formatted, for example 1.1 + 2.2 yields 3.3000000000000003.
         */
        double transportation_cost; // 运费
        double cost;
        String id;
        /**
         * The address is split into province, city, county, street and detailaddress, and no
         * method here joins them.
         */
        String county;
        String province;
        String city;
        String street;
        String detailaddress;
        String mobile;
        /**
         * status, paymethod, is_success and change_status are ints, so each reads 0 when absent.
         */
        int status;
        String orderno;
        String ordername;
        int paymethod;
        String paytime;
        String createtime;
        String payremarks;
        /**
         * point is text, unlike the double costs, so it must be parsed before arithmetic.
         */
        String point;
        /**
         * wareList and warelist are two independent fields that differ only in case. getWareList
         * and getWarelist each return their own field, so a list present under one name leaves the
         * other null.
         */
        ArrayList<Ware> wareList;
        ArrayList<Ware> warelist;
        String store_name; // 分店名称
        String url;
        int is_success; // 是否允许申请售后
        int change_status; // 售后状态

        public int getIs_success() {
            return is_success;
        }

        public int getChange_status() {
            return change_status;
        }

        public ArrayList<Ware> getWareList() {
            return wareList;
        }

        public String getOrderno() {
            return orderno;
        }

        public double getCost() {
            return cost;
        }

        public String getPayremarks() {
            return payremarks;
        }

        public int getStatus() {
            return status;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getPaytime() {
            return paytime;
        }

        public int getPaymethod() {
            return paymethod;
        }

        public String getOrdername() {
            return ordername;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getId() {
            return id;
        }

        public String getCounty() {
            return county;
        }

        public String getStreet() {
            return street;
        }

        public String getDetailaddress() {
            return detailaddress;
        }

        public double getTransportation_cost() {
            return transportation_cost;
        }

        public String getPoint() {
            return point;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getUrl() {
            return url;
        }

        public ArrayList<Ware> getWarelist() {
            return warelist;
        }
    }

}
