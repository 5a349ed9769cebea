/*
 * Holds the data for a cart checkout: an Address, a shop, the ware rows, the usable coupons, cost
 * strings and pickup or delivery text. The top-level fields are only readable, while the inner
 * ShopBean and WareBean have a setter for each field so rows can be edited in place. All three
 * inner types are non-static, so each instance keeps a reference to its FoodOrderCartBuy, and
 * serializing one serializes the whole object. WareBean has the same fields as CartFoods.CartBean
 * but is a separate type, so rows must be copied field by field to move between them.
 */
package com.sytavo.mall.bean.takeout;

import com.sytavo.mall.bean.Address;
import com.sytavo.mall.bean.Coupon;

import java.io.Serializable;
import java.util.ArrayList;

public class FoodOrderCartBuy implements Serializable {
    /**
     * address is null when none was supplied, so check it before reading.
     */
    Address address;
    ShopBean shop;
    ArrayList<WareBean> ware;
    /**
     * couponsList holds CouponsBean, which adds nothing to Coupon, so each entry behaves as a
     * Coupon.
     */
    ArrayList<CouponsBean> couponsList;

    /**
     * All costs are Strings and none is derived here; total_cost, sumcost, coupon_cost,
     * transportation_cost and packingfee arrive as given and must be parsed before any arithmetic.
     * cartids holds the cart ids as one String rather than a list.
     */
    String total_cost, transportation_cost, coupon_cost, imageRootPath, sumcost, packingfee, cartids;
    /**
     * These six are plain Strings too, including the times and the phone, so no format is enforced
     * here.
     */
    String shop_new_people_discount,//新人立减
            reduce_money,//新单直降
            platform_new_people_discount,//超级会员体验版
            self_access_phone,//自提联系电话
            self_access_time,//自提时间
            service_time;//送达时间

    public String getShop_new_people_discount() {
        return shop_new_people_discount;
    }

    public String getPlatform_new_people_discount() {
        return platform_new_people_discount;
    }

    public String getReduce_money() {
        return reduce_money;
    }

    /**
     * service_time, self_access_time and self_access_phone are returned as stored text, or null if
     * absent.
     */
    public String getService_time() {
        return service_time;
    }

    public String getSelf_access_time() {
        return self_access_time;
    }

    public String getSelf_access_phone() {
        return self_access_phone;
    }

    /**
     * Returns the stored ShopBean itself, so setter calls on it change this object's shop.
     */
    public ShopBean getShop() {
        return shop;
    }

    public Address getAddress() {
        return address;
    }

    /**
     * Returns the stored list itself; editing a WareBean through it changes this order data in
     * place.
     */
    public ArrayList<WareBean> getWare() {
        return ware;
    }

    public String getTotal_cost() {
        return total_cost;
    }

    public String getTransportation_cost() {
        return transportation_cost;
    }

    public String getCoupon_cost() {
        return coupon_cost;
    }

    public String getImageRootPath() {
        return imageRootPath;
    }

    public String getSumcost() {
        return sumcost;
    }

    /**
     * Coupon entries come back typed as CouponsBean and can be used wherever a Coupon is expected.
     */
    public ArrayList<CouponsBean> getCouponsList() {
        return couponsList;
    }

    public String getPackingfee() {
        return packingfee;
    }

    public String getCartids() {
        return cartids;
    }

    /**
     * Every shop field is a String, including latitude, longitude, level and the times, so any
     * numeric or time use needs parsing, and null means not set.
     */
    public class ShopBean implements Serializable {
        private String id;
        private String store_name;
        private String company_position;

        private String logo;
        private String latitude;
        private String longitude;
        private String shop_url;
        private String company_description;

        private String level;
        private String shop_phone;
        /**
         * money_rate, mean and choiceness are raw Strings with no range checks here.
         */
        private String money_rate;
        private String mean;
        private String choiceness;

        private String popularity;
        private String pic;
        /**
         * salenum and popularity are counts kept as Strings.
         */
        private String salenum;
        private String label_name;
        private String business_zone;

        private String province;
        private String city;
        private String district;
        /**
         * starttime and endtime are separate from food_delivery_time_start and
         * food_delivery_time_end; this class never relates the two pairs.
         */
        private String starttime;
        private String endtime;

        /**
         * The food_ fields are Strings too; the delivery start and end are set separately, so a
         * caller may leave one of them null.
         */
        private String food_security;
        private String food_distribution_service;
        private String food_delivery_time_start;
        private String food_delivery_time_end;
        private String juli;

        /**
         * Setters assign without validation, so a null or empty value is stored as is.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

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

        /**
         * Latitude and longitude are set independently, so a caller updating a position must set
         * both.
         */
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

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel() {
            return level;
        }

        public void setShop_phone(String shop_phone) {
            this.shop_phone = shop_phone;
        }

        public String getShop_phone() {
            return shop_phone;
        }

        public void setMoney_rate(String money_rate) {
            this.money_rate = money_rate;
        }

        public String getMoney_rate() {
            return money_rate;
        }

        public void setMean(String mean) {
            this.mean = mean;
        }

        public String getMean() {
            return mean;
        }

        public void setChoiceness(String choiceness) {
            this.choiceness = choiceness;
        }

        public String getChoiceness() {
            return choiceness;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public String getPopularity() {
            return popularity;
        }

        /**
         * The shop has both logo and pic as separate strings; setting one leaves the other as it
         * was.
         */
        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic() {
            return pic;
        }

        public void setSalenum(String salenum) {
            this.salenum = salenum;
        }

        public String getSalenum() {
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

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDistrict() {
            return district;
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

        public void setFood_security(String food_security) {
            this.food_security = food_security;
        }

        public String getFood_security() {
            return food_security;
        }

        public void setFood_distribution_service(String food_distribution_service) {
            this.food_distribution_service = food_distribution_service;
        }

        public String getFood_distribution_service() {
            return food_distribution_service;
        }

        public void setFood_delivery_time_start(String food_delivery_time_start) {
            this.food_delivery_time_start = food_delivery_time_start;
        }

        public String getFood_delivery_time_start() {
            return food_delivery_time_start;
        }

        public void setFood_delivery_time_end(String food_delivery_time_end) {
            this.food_delivery_time_end = food_delivery_time_end;
        }

        public String getFood_delivery_time_end() {
            return food_delivery_time_end;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public String getJuli() {
            return juli;
        }
    }

    /**
     * Same field set as CartFoods.CartBean, all Strings; num, stock, restricted_number and
     * marketing_remaid_num are counts held as text, so comparing them needs parsing.
     */
    public class WareBean implements Serializable {
        private String id;
        private String num;

        private String wareid;
        private String ware_status;
        private String ware_name;

        private String types_size_value_ids;
        private String sizename;
        private String price;
        private String stock;

        private String point;
        private String pic;
        private String is_buy;
        private String size_status;
        private String packingfee;
        private String discount;
        private String marketing_price;
        private String marketing_remaid_num;
        private String restricted_number; //限购数量
        private String marketing_id;    //营销id
        private String marketing_sizeid;    //营销规格id
        private String buy_coupon_ids;

        /**
         * The marketing fields can be set independently of price and stock; nothing here keeps
         * them consistent.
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

        /**
         * Storing marketing_price leaves price unchanged; which of the two applies is not decided
         * in this class.
         */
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
         * Setting num does not check it against stock, restricted_number or marketing_remaid_num.
         */
        public void setNum(String num) {
            this.num = num;
        }

        public String getNum() {
            return num;
        }

        /**
         * sizename and types_size_value_ids are set separately, so they can disagree if only one
         * is updated.
         */
        public void setSizename(String sizename) {
            this.sizename = sizename;
        }

        public String getSizename() {
            return sizename;
        }

        /**
         * Setting wareid leaves id unchanged; the two are independent fields.
         */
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
         * Row packing fee; changing it does not update the outer packingfee or total_cost strings.
         */
        public void setPackingfee(String packingfee) {
            this.packingfee = packingfee;
        }

        public String getPackingfee() {
            return packingfee;
        }

        /**
         * point is a String stored beside price; nothing here converts between them.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        /**
         * stock is only stored; nothing here lowers it when num changes.
         */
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

        /**
         * size_status, ware_status and is_buy are raw strings whose allowed values are not checked
         * here.
         */
        public void setSize_status(String size_status) {
            this.size_status = size_status;
        }

        public String getSize_status() {
            return size_status;
        }

        /**
         * buy_coupon_ids is stored as one String; nothing here splits it into ids.
         */
        public void setBuy_coupon_ids(String buy_coupon_ids) {
            this.buy_coupon_ids = buy_coupon_ids;
        }

        public String getBuy_coupon_ids() {
            return buy_coupon_ids;
        }
    }

    /**
     * Adds no members, so it behaves exactly like Coupon; as an inner class, each instance also
     * holds a reference to its FoodOrderCartBuy.
     */
    public class CouponsBean extends Coupon implements Serializable {

    }
}
