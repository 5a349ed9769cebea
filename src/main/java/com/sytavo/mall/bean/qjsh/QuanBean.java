/*
 * Holds one list of coupons plus the image root their pictures hang from. Each item describes a
 * coupon's face value, the way it is obtained, its stock, its timing, its share texts and its
 * scope. check and open are the only fields with setters, used for selection and for expanding a
 * row.
 */
package com.sytavo.mall.bean.qjsh;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 优惠券列表. pic is relative to imageRootPath.
 */
public class QuanBean implements Serializable {
    String imageRootPath;
    /**
     * Null when the data has no couponlist, so test for null before iterating over it.
     */
    ArrayList<QuanBeanItem> couponlist;

    public String getImageRootPath() {
        return imageRootPath;
    }

    public ArrayList<QuanBeanItem> getCouponlist() {
        return couponlist;
    }

    /**
     * card_type "3" shows discount in the price slot, "1" and "7" show reduce_cost. coupon_type: 0
     * 领取, 1 金豆, 2 现金. get_type (1-4) picks the corner flag. type 1
     * is a 普通优惠券 (its id goes to coupon_ids); other types go to buy_coupon_ids.
     */
    public class QuanBeanItem implements Serializable {
        /**
         * id is the coupon itself, while coupon_id is filled once the user holds the coupon, so
         * the two can differ for the same row.
         */
        String id;
        String coupon_id; // 已领取时的用户券id
        String title;
        String pic;
        /**
         * card_type is text, so compare it with "3".equals(card_type); that form also handles
         * null, where == could fail on strings that are equal but distinct objects.
         */
        String card_type;
        int coupon_type;
        int get_type;
        /**
         * type is an int, so type 1 is tested with ==, and every other value, including an absent
         * one read as 0, falls into the buy_coupon_ids group.
         */
        int type;
        /**
         * reduce_cost, discount and the price fields are text; parse them before any calculation,
         * keeping in mind that a null makes Double.parseDouble throw.
         */
        String reduce_cost; // 减免金额
        String discount; // 折扣
        String price;
        String market_price;
        String marketing_price;
        String golden_beans_num; // 金豆数
        String starttime;
        String endtime;
        String rule_description;
        int expire_soon; // 1 即将过期
        /**
         * shengyu and sold are ints with no range check here; sold is read as a percentage, so 75
         * means 75 percent already taken.
         */
        int shengyu; // 剩余
        int sold; // 已抢百分比
        /**
         * Only the value 2 is described; an absent timestatus reads as 0.
         */
        int timestatus; // 2 即将开始
        String tip;
        String url;
        String share_title;
        String share_describe;
        String share_text;
        String share_text0;
        String shopid_base;
        String ware_scope;
        String effective_shop;
        /**
         * check and open are state on the client side: both start false, and both are the only
         * fields with setters, so they change independently of the data.
         */
        boolean check;
        boolean open;

        public String getId() {
            return id;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getCard_type() {
            return card_type;
        }

        public int getCoupon_type() {
            return coupon_type;
        }

        public int getGet_type() {
            return get_type;
        }

        public int getType() {
            return type;
        }

        public String getReduce_cost() {
            return reduce_cost;
        }

        public String getDiscount() {
            return discount;
        }

        public String getPrice() {
            return price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getMarketing_price() {
            return marketing_price;
        }

        public String getGolden_beans_num() {
            return golden_beans_num;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getRule_description() {
            return rule_description;
        }

        public int getExpire_soon() {
            return expire_soon;
        }

        public int getShengyu() {
            return shengyu;
        }

        public int getSold() {
            return sold;
        }

        public int getTimestatus() {
            return timestatus;
        }

        public String getTip() {
            return tip;
        }

        public String getUrl() {
            return url;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_describe() {
            return share_describe;
        }

        public String getShare_text() {
            return share_text;
        }

        public String getShare_text0() {
            return share_text0;
        }

        public String getShopid_base() {
            return shopid_base;
        }

        public String getWare_scope() {
            return ware_scope;
        }

        public String getEffective_shop() {
            return effective_shop;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
