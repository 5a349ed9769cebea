/*
 * Holds order records as plain serializable data with no logic of its own. A FoodOrderList owns a
 * list of OrderListBean orders, and each order owns a list of WareListBean line items, forming a
 * three-level tree that callers read from the top down through the getters. Every value except
 * five int state fields is kept as text, so callers parse numbers and flags themselves. Several
 * fields have getters but no setters, so only direct field access can change them; nothing here
 * checks or converts values.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Top-level container whose two fields stay null until assigned, and the getters return them
 * exactly as stored, so callers must handle null.
 */
public class FoodOrderList implements Serializable {
    /**
     * Package-private, so same-package code can assign it directly; getOrderlist hands out this
     * same list object, not a copy, so a caller's edits change this container.
     */
    ArrayList<OrderListBean> orderlist;
    /**
     * Kept apart from the entries, whose picture fields such as shop_pic and pic are separate
     * strings; no method here joins the root path to them.
     */
    String imageRootPath;

    public String getImageRootPath() {
        return imageRootPath;
    }

    public ArrayList<OrderListBean> getOrderlist() {
        return orderlist;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing FoodOrderList and
     * is created through one, as outer.new OrderListBean(); serializing an order also writes that
     * enclosing object, which works because FoodOrderList is Serializable.
     */
    public class OrderListBean implements Serializable {
        /**
         * These package-private fields, like the int state fields below, have getters but no
         * setters.
         */
        String company_position;
        String shop_phone;
        private String status;
        private String change_status;
        /**
         * cost and transportation_cost are stored as strings, and no numeric check happens here,
         * so any text is kept as given.
         */
        private String cost;
        private String payremarks;
        private String orderno;
        private String createtime;
        private String paytime;
        private String paymethod;
        private String id;
        private String province ;
        private String mobile ;
        private String ordername ;
        private String city;
        private String county ;
        private String street ;
        private String detailaddress ;
        /**
         * Flag-like values such as is_comment are held as text, so callers compare strings rather
         * than test a boolean.
         */
        private String is_comment ;
        private String transportation_cost ;
        /**
         * One field reached through two getter names, getWarelist and getWareListBean, and written
         * only through setWareListBean.
         */
        private ArrayList<WareListBean> warelist;
        /**
         * This poString belongs to the order; WareListBean has its own poString and
         * actual_poString fields, and nothing links them.
         */
        private String poString ;
        String shop_pic;
        private String store_name ;
        private String ware_nums ;
        private String url ;
        private String discount_names;
        /**
         * The int state fields default to 0 when never assigned, so a 0 read here looks the same
         * as an absent value.
         */
        int food_state ;
        int handle_state ;
        int cancel_status ;

        public String getCompany_position() {
            return company_position;
        }

        public String getShop_phone() {
            return shop_phone;
        }

        public int getHandle_state() {
            return handle_state;
        }

        public int getCancel_status() {
            return cancel_status;
        }
        /**
         * Declared among the getters but is an ordinary instance field like the other state
         * fields, also defaulting to 0.
         */
        int aftersales_state;

        public int getAftersales_state() {
            return aftersales_state;
        }

        /**
         * Returns the live list, the same object getWareListBean returns; it is null until set.
         */
        public ArrayList<WareListBean> getWarelist() {
            return warelist;
        }

        public int getFood_state() {
            return food_state;
        }

        public String getShop_pic() {
            return shop_pic;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getCost() {
            return cost;
        }

        public void setPayremarks(String payremarks) {
            this.payremarks = payremarks;
        }

        public String getPayremarks() {
            return payremarks;
        }
        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
        public void setChange_status(String change_status) {
            this.change_status = change_status;
        }

        public String getChange_status() {
            return change_status;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaymethod(String paymethod) {
            this.paymethod = paymethod;
        }

        public String getPaymethod() {
            return paymethod;
        }

        public void setOrdername(String ordername) {
            this.ordername = ordername;
        }

        public String getOrdername() {
            return ordername;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvince() {
            return province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCity() {
            return city;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getCounty() {
            return county;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getStreet() {
            return street;
        }

        public void setDetailaddress(String detailaddress) {
            this.detailaddress = detailaddress;
        }

        public String getDetailaddress() {
            return detailaddress;
        }

        public void setTransportation_cost(String transportation_cost) {
            this.transportation_cost = transportation_cost;
        }

        public String getTransportation_cost() {
            return transportation_cost;
        }

        public void setPoString(String poString) {
            this.poString = poString;
        }

        public String getPoString() {
            return poString;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_name() {
            return store_name;
        }
        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
        public void setWare_nums(String ware_nums) {
            this.ware_nums = ware_nums;
        }

        public String getWare_nums() {
            return ware_nums;
        }

        public void setIs_comment(String is_comment) {
            this.is_comment = is_comment;
        }

        public String getIs_comment() {
            return is_comment;
        }

        public void setDiscount_names(String discount_names) {
            this.discount_names = discount_names;
        }

        public String getDiscount_names() {
            return discount_names;
        }
        /**
         * Stores the given list as is, without copying, so later changes to the caller's list show
         * up in this order.
         */
        public void setWareListBean(ArrayList<WareListBean> warelist) {
            this.warelist = warelist;
        }

        public ArrayList<WareListBean> getWareListBean() {
            return warelist;
        }
    }
    /**
     * Also a non-static inner class, tied to a FoodOrderList instance rather than to the
     * OrderListBean whose warelist holds it, so it is created with outer.new WareListBean().
     */
    public class WareListBean implements Serializable {
        private String marketingtype;
        private String wareid ;
        private String discount ;
        private String poString ;
        private String id ;
        private String pay_type ;
        private String marketing_id ;
        /**
         * actual_poString and actual_cost sit beside poString and discount with no link kept
         * between them; each setter writes only its own field.
         */
        private String actual_poString ;
        private String actual_cost;
        /**
         * num and price are text, so a line total, for example num "2" times price "3.50" giving
         * 7.00, must be computed by the caller after parsing, since no method here does it.
         */
        private String num ;
        private String price ;
        /**
         * iscomment and is_comment are two independent fields with separate accessors; setting one
         * leaves the other unchanged.
         */
        private String iscomment ;
        /**
         * Per-item status, separate from the order's own status and change_status fields.
         */
        private String status;
        private String sizename ;
        private String is_comment ;
        private String ware_name ;
        private String pic ;
        private String ware_status ;
        private String is_return ;

        public void setNum(String num) {
            this.num = num;
        }

        public String getNum() {
            return num;
        }
        public void setSizename(String sizename) {
            this.sizename = sizename;
        }

        public String getSizename() {
            return sizename;
        }
        public void setWareid(String wareid) {
            this.wareid = wareid;
        }

        public String getWareid() {
            return wareid;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }
        public void setIscomment(String iscomment) {
            this.iscomment = iscomment;
        }

        public String getIscomment() {
            return iscomment;
        }
        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setPoString(String poString) {
            this.poString = poString;
        }

        public String getPoString() {
            return poString;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscount() {
            return discount;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getPay_type() {
            return pay_type;
        }
        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setActual_cost(String actual_cost) {
            this.actual_cost = actual_cost;
        }

        public String getActual_cost() {
            return actual_cost;
        }
        public void setActual_poString(String actual_poString) {
            this.actual_poString = actual_poString;
        }

        public String getActual_poString() {
            return actual_poString;
        }
        public void setMarketing_id(String marketing_id) {
            this.marketing_id = marketing_id;
        }

        public String getMarketing_id() {
            return marketing_id;
        }

        public void setMarketingtype(String marketingtype) {
            this.marketingtype = marketingtype;
        }

        public String getMarketingtype() {
            return marketingtype;
        }
        public void setWare_name(String ware_name) {
            this.ware_name = ware_name;
        }

        public String getWare_name() {
            return ware_name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic() {
            return pic;
        }

        public void setIs_comment(String is_comment) {
            this.is_comment = is_comment;
        }

        public String getIs_comment() {
            return is_comment;
        }

        public void setWare_status(String ware_status) {
            this.ware_status = ware_status;
        }

        public String getWare_status() {
            return ware_status;
        }
        /**
         * Like every setter in this class, it assigns without checks, so null or empty strings are
         * stored exactly as given.
         */
        public void setIs_return(String is_return) {
            this.is_return = is_return;
        }

        public String getIs_return() {
            return is_return;
        }
    }
}
