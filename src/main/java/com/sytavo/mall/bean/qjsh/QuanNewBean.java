/*
 * Holds a coupon listing in two shapes: a flat list of coupons, and a list of stores where each
 * store carries its own list of the same coupon type. An image root path string sits beside the
 * two lists. The outer class has getters only, so nothing in this file assigns its three fields;
 * they start null, and the getters hand back the stored references rather than copies. Both nested
 * types are non-static inner classes, so every CouponBean and StoreQuanBean is tied to an
 * enclosing QuanNewBean and must be created through one, for example outer.new CouponBean().
 * Serializing a nested instance therefore also writes its enclosing object.
 */
package com.sytavo.mall.bean.qjsh;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 优惠券Bean对象
 *
 */
public class QuanNewBean implements Serializable {
    /**
     * Kept once at the top rather than in each item; no code in this class joins it with the pic,
     * logo or share_pic fields of the nested beans, so those values stay exactly as stored.
     */
    String imageRootPath;
    /**
     * There is no initializer and no setter, so this is null until assigned from outside the
     * class; iterating the result of getShoplist without a null check throws NullPointerException
     * in that case.
     */
    ArrayList<StoreQuanBean> shoplist;
    /**
     * Coupons listed at the top level, outside any store; StoreQuanBean keeps its own couponlist
     * of the same type, and no code here links an entry in one list to an entry in the other.
     */
    ArrayList<CouponBean> couponlist;

    public String getImageRootPath() {
        return imageRootPath;
    }

    /**
     * Returns the live list, so adding or removing entries on the result changes this bean itself.
     */
    public ArrayList<StoreQuanBean> getShoplist() {
        return shoplist;
    }

    public ArrayList<CouponBean> getCouponlist() {
        return couponlist;
    }

    /**
     * As an inner class, each instance holds an implicit reference to its enclosing QuanNewBean,
     * which keeps that object reachable and is written along with it when serialized. No
     * serialVersionUID is declared, so the default computed id is used; adding, removing or
     * retyping a field changes that id, and objects serialized before the change then fail to read
     * back.
     */
    public class CouponBean implements Serializable {

        private int id;
        private String pic;
        private int card_type;
        private String title;
        private String rule_description;
        private int reduce_cost;
        private int shengyu;
        private String share_number;
        /**
         * starttime and endtime are raw strings; nothing here parses or orders them, so an end
         * time earlier than the start is stored exactly as given.
         */
        private String starttime;
        private String endtime;
        /**
         * price is a double while market_price below is a String, so comparing the two means
         * parsing market_price first; Double.parseDouble throws NumberFormatException on
         * non-numeric text and NullPointerException when the value is null.
         */
        private double price;
        private String market_price;
        private String golden_beans_num;
        private String url;
        private int shopid_base;
        private String ware_scope;
        private String effective_shop;
        private int expire_soon;
        private String discount;
        /**
         * card_type, coupon_type and expire_soon are plain ints, and their setters accept any
         * value with no range check.
         */
        private int coupon_type;

        private String share_title;
        private String share_pic;
        private String share_describe;
        private int share_commission_user;
        /**
         * ware_coupon is package-private and the only field in this class without a setter, so
         * code outside this package can read it through getWare_coupon but cannot assign it
         * through this class.
         */
        String ware_coupon;

        public String getWare_coupon() {
            return ware_coupon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic() {
            return pic;
        }

        public void setCard_type(int card_type) {
            this.card_type = card_type;
        }

        public int getCard_type() {
            return card_type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setRule_description(String rule_description) {
            this.rule_description = rule_description;
        }

        public String getRule_description() {
            return rule_description;
        }

        public void setReduce_cost(int reduce_cost) {
            this.reduce_cost = reduce_cost;
        }

        public int getReduce_cost() {
            return reduce_cost;
        }

        public void setShengyu(int shengyu) {
            this.shengyu = shengyu;
        }

        public int getShengyu() {
            return shengyu;
        }

        public void setShare_number(String share_number) {
            this.share_number = share_number;
        }

        public String getShare_number() {
            return share_number;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPrice() {
            return price;
        }

        public void setGolden_beans_num(String golden_beans_num) {
            this.golden_beans_num = golden_beans_num;
        }

        public String getGolden_beans_num() {
            return golden_beans_num;
        }

        public void setShopid_base(int shopid_base) {
            this.shopid_base = shopid_base;
        }

        public int getShopid_base() {
            return shopid_base;
        }

        public void setWare_scope(String ware_scope) {
            this.ware_scope = ware_scope;
        }

        public String getWare_scope() {
            return ware_scope;
        }

        public void setEffective_shop(String effective_shop) {
            this.effective_shop = effective_shop;
        }

        public String getEffective_shop() {
            return effective_shop;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscount() {
            return discount;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_pic(String share_pic) {
            this.share_pic = share_pic;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public void setShare_describe(String share_describe) {
            this.share_describe = share_describe;
        }

        public String getShare_describe() {
            return share_describe;
        }

        public void setShare_commission_user(int share_commission_user) {
            this.share_commission_user = share_commission_user;
        }

        public int getShare_commission_user() {
            return share_commission_user;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setExpire_soon(int expire_soon) {
            this.expire_soon = expire_soon;
        }

        public int getExpire_soon() {
            return expire_soon;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setCoupon_type(int coupon_type) {
            this.coupon_type = coupon_type;
        }

        public int getCoupon_type() {
            return coupon_type;
        }
    }


    /**
     * Also an inner class of QuanNewBean, with the same serialization behaviour as CouponBean. The
     * CouponBean entries it holds are tied to whichever QuanNewBean created them, not to this
     * store, so moving a store into a different listing does not change what its coupons
     * reference.
     */
    public class StoreQuanBean implements Serializable {
        private int id;
        private String identification;
        private String pic;
        private int salenum;
        private String label_name;
        private String company_position;
        private String store_name;
        private String business_zone;
        private String juli;
        private String discount;

        private String shop_share_title;
        private String shop_share_pic;
        private String shop_share_content;

        private String logo;
        /**
         * Latitude and longitude are stored as strings, so any distance or map calculation must
         * parse them first; the setters apply no range check.
         */
        private String latitude;
        private String longitude;
        private int choiceness;
        private int popularity;
        private String mean;
        /**
         * money_rate is a double and level a float, so level loses precision beyond about seven
         * significant digits; neither setter limits its range.
         */
        private double money_rate;
        private float level;
        private String company_description;
        private String shop_url;

        /**
         * Starts null, like the outer lists, until setCouponlist is called or the field is filled
         * from outside.
         */
        private ArrayList<CouponBean> couponlist;

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setCompany_position(String company_position) {
            this.company_position = company_position;
        }

        public String getCompany_position() {
            return company_position;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLogo() {
            return logo;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setShop_url(String shop_url) {
            this.shop_url = shop_url;
        }

        public String getShop_url() {
            return shop_url;
        }

        public void setCompany_description(String company_description) {
            this.company_description = company_description;
        }

        public String getCompany_description() {
            return company_description;
        }

        public void setLevel(float level) {
            this.level = level;
        }

        public float getLevel() {
            return level;
        }

        public void setMoney_rate(double money_rate) {
            this.money_rate = money_rate;
        }

        public double getMoney_rate() {
            return money_rate;
        }

        public void setMean(String mean) {
            this.mean = mean;
        }

        public String getMean() {
            return mean;
        }

        public void setChoiceness(int choiceness) {
            this.choiceness = choiceness;
        }

        public int getChoiceness() {
            return choiceness;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public int getPopularity() {
            return popularity;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setIdentification(String identification) {
            this.identification = identification;
        }

        public String getIdentification() {
            return identification;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic() {
            return pic;
        }

        public void setSalenum(int salenum) {
            this.salenum = salenum;
        }

        public int getSalenum() {
            return salenum;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setBusiness_zone(String business_zone) {
            this.business_zone = business_zone;
        }

        public String getBusiness_zone() {
            return business_zone;
        }

        public void setShop_share_title(String shop_share_title) {
            this.shop_share_title = shop_share_title;
        }

        public String getShop_share_title() {
            return shop_share_title;
        }

        public void setShop_share_pic(String shop_share_pic) {
            this.shop_share_pic = shop_share_pic;
        }

        public String getShop_share_pic() {
            return shop_share_pic;
        }

        public void setShop_share_content(String shop_share_content) {
            this.shop_share_content = shop_share_content;
        }

        public String getShop_share_content() {
            return shop_share_content;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public String getJuli() {
            return juli;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscount() {
            return discount;
        }

        /**
         * Stores the caller's list itself rather than a copy, so later changes the caller makes to
         * that list show through getCouponlist.
         */
        public void setCouponlist(ArrayList<CouponBean> couponlist) {
            this.couponlist = couponlist;
        }

        public ArrayList<CouponBean> getCouponlist() {
            return couponlist;
        }
    }
}
