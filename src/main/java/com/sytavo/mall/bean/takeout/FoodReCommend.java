/*
 * Serializable holder for a recommendation block: a banner picture, an image root path and a list
 * of ReCommendWare entries describing wares and their shops. Neither class has setters or logic.
 * Values arrive by same-package writes to the package-private outer fields, by reflection or by
 * Java deserialization, and the getters read them back unchanged. ReCommendWare is an inner class,
 * so each entry is bound to an enclosing FoodReCommend.
 */
package com.sytavo.mall.bean.takeout;

import java.io.Serializable;
import java.util.ArrayList;

public class FoodReCommend implements Serializable
{
    String recommend_pic;
    /**
     * Null until filled. getRecommend_ware returns this list itself, so callers that change it
     * change the block.
     */
    ArrayList<ReCommendWare> recommend_ware;
    String imageRootPath;

    public String getRecommend_pic() {
        return recommend_pic;
    }

    public ArrayList<ReCommendWare> getRecommend_ware() {
        return recommend_ware;
    }

    public String getImageRootPath() {
        return imageRootPath;
    }

    /**
     * Every field is private, and there is no setter or value-taking constructor. No code here
     * writes these fields, so values come only through reflection-based filling or
     * deserialization.
     */
    public class ReCommendWare implements Serializable
    {
        /**
         * The int fields read 0 when absent, so a missing type, flag or count cannot be told from
         * a stored 0.
         */
        private int type;
        private String subheading;
        private String score;
        private String pic;
        private String name;
        private String id;
        private int priceshow;
        private String supplier_logo;
        private String supplier_name;
        private String warelabel_name;
        private String warelabelid;
        private String waretypetwo_name;
        private String waretypetwoid;
        private int size_num;
        /**
         * Prices and point prices are Strings, so any min/max comparison needs parsing first.
         * Comparing "9.5" and "10" as text puts "10" first.
         */
        private String max_price;
        private String min_price;
        private String min_point;
        private String min_pointprice;
        private String types_size_value_ids;
        private int send_type;
        private String shop_url;
        private String max_pointprice;
        private String restriction_quantity;
        /**
         * Latitude and longitude are doubles that read 0.0 when absent, giving the point 0,0
         * rather than a missing location.
         */
        private double latitude;

        /**
         * salenum is a String while monthsale is an int, and the two sale counts are independent
         * fields.
         */
        private String salenum;
        private String code;
        private int is_buy;
        private int is_self_mention;
        private int is_newborn_zone; //1为新客专区
        private String degreeofheat;

        private String starting_price;
        private String store_name;
        private String store_pic;
        private int monthsale;
        private double longitude;
        private String discount_Intensity;
        private String author;
        /**
         * Kept as a double here, whereas OrderBean in FoodOrderDetail keeps its
         * transportation_cost as a String.
         */
        private double transportation_cost;//"商品的配送费",

        public String getDegreeofheat() {
            return degreeofheat;
        }

        public String getAuthor() {
            return author;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public String getSupplier_logo() {
            return supplier_logo;
        }

        public String getWarelabelid() {
            return warelabelid;
        }

        public String getWaretypetwoid() {
            return waretypetwoid;
        }

        public int getPriceshow() {
            return priceshow;
        }

        public String getSubheading() {
            return subheading;
        }

        public String getScore() {
            return score;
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

        public String getSalenum() {
            return salenum;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public String getCode() {
            return code;
        }

        public int getIs_self_mention() {
            return is_self_mention;
        }

        public int getIs_newborn_zone() {
            return is_newborn_zone;
        }

        public String getWarelabel_name() {
            return warelabel_name;
        }

        public String getMin_price() {
            return min_price;
        }

        public String getMin_point() {
            return min_point;
        }

        public String getMax_price() {
            return max_price;
        }

        public String getTypes_size_value_ids() {
            return types_size_value_ids;
        }

        public int getSize_num() {
            return size_num;
        }

        public String getMin_pointprice() {
            return min_pointprice;
        }

        public String getMax_pointprice() {
            return max_pointprice;
        }

        public String getRestriction_quantity() {
            return restriction_quantity;
        }

        public String getShop_url() {
            return shop_url;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_pic() {
            return store_pic;
        }

        public String getStarting_price() {
            return starting_price;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getWaretypetwo_name() {
            return waretypetwo_name;
        }

        public int getMonthsale() {
            return monthsale;
        }

        public String getDiscount_Intensity() {
            return discount_Intensity;
        }

        public double getTransportation_cost() {
            return transportation_cost;
        }
    }
}
