/*
 * Holds cost totals as strings and a cart list nested two levels deep: an outer list of groups,
 * each a list of CartBean rows. The outer object is read-only through getters, while CartBean has
 * a setter for every field so rows can be edited in place. CartBean is an inner class, so each row
 * keeps a reference to its CartFoods, and serializing a row also serializes that CartFoods.
 * CartFoodsKDBean reuses this same row type.
 */
package com.sytavo.mall.bean.takeout;

import java.io.Serializable;
import java.util.ArrayList;

public class CartFoods implements Serializable {
    /**
     * All amounts are Strings, so sums must be parsed first; a missing value stays null, and this
     * packingfee is separate from each row's own packingfee field.
     */
    String transportation_cost, cost, packingfee, total_cost;
    /**
     * The outer index picks a group and the inner index a row; either level may be null if never
     * filled.
     */
    ArrayList<ArrayList<CartBean>> carlist;

    public String getTransportation_cost() {
        return transportation_cost;
    }

    public String getCost() {
        return cost;
    }

    public String getPackingfee() {
        return packingfee;
    }

    public String getTotal_cost() {
        return total_cost;
    }

    /**
     * Returns the stored nested list itself, so removing a row through it changes this object.
     */
    public ArrayList<ArrayList<CartBean>> getCarlist() {
        return carlist;
    }

    /**
     * Every field is a String, including counts, prices and stock, so comparisons such as num
     * against stock need parsing; null means never set.
     */
    public class CartBean implements Serializable {
        private String id;
        private String num;//同类商品数量
        private String stock;//剩余库存
        private String sizename;
        private String wareid;
        private String discount;
        private String pic;
        private String packingfee;
        private String restricted_number;//限购量
        private String marketing_price;//营销价格
        private String marketing_remaid_num;//营销剩余库存
        private String marketing_id;    //营销id
        private String marketing_sizeid;    //营销规格id
        /**
         * size_status, is_buy and ware_status are kept as raw strings, with no checks on their
         * values in this class.
         */
        private String size_status;

        private String types_size_value_ids;
        private String ware_name;
        private String is_buy;
        private String ware_status;
        private String price;
        private String point;
        private String buy_coupon_ids;

        /**
         * Setters store values as given, with no validation, so any format rules for these strings
         * are up to callers.
         */
        public void setMarketing_sizeid(String marketing_sizeid) {
            this.marketing_sizeid = marketing_sizeid;
        }

        public String getMarketing_sizeid() {
            return marketing_sizeid;
        }

        public void setMarketing_id(String marketing_id) {
            this.marketing_id = marketing_id;
        }

        public String getMarketing_id() {
            return marketing_id;
        }

        public void setRestricted_number(String restricted_number) {
            this.restricted_number = restricted_number;
        }

        public String getRestricted_number() {
            return restricted_number;
        }

        public void setMarketing_price(String marketing_price) {
            this.marketing_price = marketing_price;
        }

        public String getMarketing_price() {
            return marketing_price;
        }

        public void setMarketing_remaid_num(String marketing_remaid_num) {
            this.marketing_remaid_num = marketing_remaid_num;
        }

        public String getMarketing_remaid_num() {
            return marketing_remaid_num;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        /**
         * Setting num does not touch stock or the outer totals; those strings must be updated
         * separately if they depend on it.
         */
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

        public void setTypes_size_value_ids(String types_size_value_ids) {
            this.types_size_value_ids = types_size_value_ids;
        }

        public String getTypes_size_value_ids() {
            return types_size_value_ids;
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

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setWare_status(String ware_status) {
            this.ware_status = ware_status;
        }

        public String getWare_status() {
            return ware_status;
        }

        /**
         * Row-level packing fee, independent of CartFoods.packingfee; changing it leaves the outer
         * total unchanged.
         */
        public void setPackingfee(String packingfee) {
            this.packingfee = packingfee;
        }

        public String getPackingfee() {
            return packingfee;
        }

        /**
         * Plain price only; marketing_price is stored separately, and nothing here chooses between
         * them.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getStock() {
            return stock;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getPoint() {
            return point;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscount() {
            return discount;
        }

        public void setSize_status(String size_status) {
            this.size_status = size_status;
        }

        public String getSize_status() {
            return size_status;
        }

        public void setBuy_coupon_ids(String buy_coupon_ids) {
            this.buy_coupon_ids = buy_coupon_ids;
        }

        public String getBuy_coupon_ids() {
            return buy_coupon_ids;
        }
    }
}
