/*
 * Bundles one Shop, one nested Coupon and an imageRootPath. Both nested types are non-static inner
 * classes with getters only, so no public method sets their fields, and each instance keeps a
 * reference to its enclosing CouponBuyPre. Shop and Coupon each hold their own store_name,
 * company_position, starttime, endtime and juli; these are separate fields, and nothing here keeps
 * them equal.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class CouponBuyPre implements Serializable {

    /**
     * imageRootPath is kept as given; nothing here joins it to logo, pic or pic2.
     */
    String imageRootPath;
    /**
     * Can be null when no shop was filled; getShop returns the field as it is, so callers must
     * handle null.
     */
    Shop shop;
    /**
     * This field's type is the nested CouponBuyPre.Coupon, which shadows com.sytavo.mall.bean.Coupon
     * inside this file. Code elsewhere must name CouponBuyPre.Coupon to reach it, and the two
     * types are not interchangeable.
     */
    Coupon coupon;

    public Coupon getCoupon() {
        return coupon;
    }

    public String getImageRootPath() {
        return imageRootPath;
    }

    public Shop getShop() {
        return shop;
    }

    /**
     * Because Shop is an inner class, serializing a Shop also writes its enclosing CouponBuyPre,
     * including coupon and imageRootPath, and a Shop can only be created through an existing
     * CouponBuyPre instance.
     */
    public class Shop implements Serializable {

        private int id;
        private String store_name;
        private String logo;
        private String province;
        private String city;
        private String district;
        private String business_zone;
        private String company_position;
        /**
         * latitude and longitude are strings, so any distance math needs parsing first; juli is
         * also a string, returned exactly as filled and not computed from these coordinates here.
         */
        private String latitude;
        private String longitude;
        private String company_description;
        private String shop_url;
        /**
         * level and money_rate are floats, with about seven significant digits, while popularity,
         * choiceness and salenum are ints that read 0 when never filled.
         */
        private float level;
        private int popularity;
        private int choiceness;
        private float money_rate;
        private String pic;
        private String shop_phone;
        private String mean;
        private int salenum;
        private String label_name;
        private String juli;
        /**
         * starttime and endtime are plain strings; no parsing or ordering check is made, so an end
         * before the start is stored as given.
         */
        private String starttime;
        private String endtime;
        /**
         * discount and identification are package-private, unlike the private fields above, so
         * same-package classes can set them directly; discount is a string here, unlike the int
         * discount in com.sytavo.mall.bean.Coupon.
         */
        String discount;
        String identification;

        public String getIdentification() {
            return identification;
        }

        public String getDiscount() {
            return discount;
        }

        public int getId() {
            return id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getCompany_position() {
            return company_position;
        }

        public String getLogo() {
            return logo;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getShop_url() {
            return shop_url;
        }

        public String getCompany_description() {
            return company_description;
        }

        public float getLevel() {
            return level;
        }

        public String getShop_phone() {
            return shop_phone;
        }

        public float getMoney_rate() {
            return money_rate;
        }

        public String getMean() {
            return mean;
        }

        public int getChoiceness() {
            return choiceness;
        }

        public int getPopularity() {
            return popularity;
        }

        public String getPic() {
            return pic;
        }

        public int getSalenum() {
            return salenum;
        }

        public String getLabel_name() {
            return label_name;
        }

        public String getBusiness_zone() {
            return business_zone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getJuli() {
            return juli;
        }
    }

    /**
     * This nested coupon is distinct from com.sytavo.mall.bean.Coupon despite the shared name. It has
     * getters only.
     */
    public class Coupon implements Serializable {
        /**
         * Two identifiers exist side by side: coupon_id is a string and id an int, each with its
         * own getter, and nothing here relates them.
         */
        private String coupon_id;
        private String title;
        private int id;
        /**
         * price, market_price and marketing_price are all strings, so the caller must parse them
         * before comparing or subtracting them.
         */
        private String price;

        /**
         * The numbered fields termofvalidity1, termofvalidity2, not_available1 and not_available2
         * sit beside the unnumbered termofvalidity and not_available; each is a separate value
         * with its own getter.
         */
        private String termofvalidity1;
        private String termofvalidity2;
        private String apply_range;
        private String not_available1;
        private String not_available2;
        private String termofvalidity;
        /**
         * coupon_type is a bare int; no constants here give its values meaning.
         */
        private int coupon_type;
        private String effective_shop;
        private String not_available;
        private String labels;
        private String contact_phone;
        private String rule_description;
        private String use_time_period;

        public String getShare_number() {
            return share_number;
        }

        public String getMarketing_price() {
            return marketing_price;
        }

        public String getUrl() {
            return url;
        }

        public String getShare_commission_user() {
            return share_commission_user;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getShengyu() {
            return shengyu;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public String getShare_describe() {
            return share_describe;
        }

        String share_describe;
        String share_title;
        String share_commission_user;
        String share_pic;
        String shengyu;
        public int getIs_panic_buying() {
            return is_panic_buying;
        }

        /**
         * is_panic_buying is an int rather than a boolean, so callers decide which numbers count
         * as set; it reads 0 if never filled.
         */
        int is_panic_buying;
        String share_number;

        public String getSubtitle() {
            return subtitle;
        }

        String subtitle;
        String url;
        String market_price;
        private String golden_beans_num;
        String marketing_price;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getCompany_position() {
            return company_position;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getUse_time_period() {
            return use_time_period;
        }

        public String getRule_description() {
            return rule_description;
        }

        public String getGolden_beans_num() {
            return golden_beans_num;
        }

        /**
         * These five fields repeat fields of the same names in Shop, so
         * getCoupon().getStore_name() never reflects the Shop's value.
         */
        private String store_name;
        private String company_position;
        private String starttime;
        private String endtime;
        private String juli;
        private String pic2;
        private String shopid_base;

        public String getJuli() {
            return juli;
        }

        public String getPic2() {
            return pic2;
        }

        public String getShopid_base() {
            return shopid_base;
        }

        public String getTermofvalidity1() {
            return termofvalidity1;
        }

        public String getTermofvalidity2() {
            return termofvalidity2;
        }

        public String getApply_range() {
            return apply_range;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getNot_available1() {
            return not_available1;
        }

        public String getNot_available2() {
            return not_available2;
        }

        public String getTermofvalidity() {
            return termofvalidity;
        }

        public int getCoupon_type() {
            return coupon_type;
        }

        public String getEffective_shop() {
            return effective_shop;
        }

        public String getLabels() {
            return labels;
        }

        public String getNot_available() {
            return not_available;
        }
    }
}
