/*
 * Holds a single coupon's detail with the image root for its pictures. The inner item carries the
 * coupon's look, price, code, store, validity period and order data, all read-only. Apart from
 * coupon_type, every value is text.
 */
package com.sytavo.mall.bean.qjsh;

import java.io.Serializable;

/**
 * 券详情. pic and pic2 are relative to imageRootPath.
 */
public class CouponDetails implements Serializable {
    String imageRootPath;
    CouponDetailsItem coupon;

    public String getImageRootPath() {
        return imageRootPath;
    }

    public CouponDetailsItem getCoupon() {
        return coupon;
    }

    /**
     * coupon_type: 0 免费, 1 金豆, 2 现金.
     */
    public class CouponDetailsItem implements Serializable {
        String title;
        String pic; // 券码二维码
        String pic2; // 券图
        /**
         * coupon_type is an int, while point and price are text, so parse point or price before
         * any arithmetic on the amount.
         */
        int coupon_type;
        String point;
        String price;
        String user_code; // 券码
        String shopid_base;
        String store_name;
        String juli;
        String company_position;
        String contact_phone;
        /**
         * starttime, endtime, use_time_period and termofvalidity are held as plain text with no
         * parsing here; any comparison of dates has to parse them first.
         */
        String starttime;
        String endtime;
        String use_time_period;
        String termofvalidity;
        String rule_description;
        String orderno;
        String phone;
        String createtime;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getPic2() {
            return pic2;
        }

        public int getCoupon_type() {
            return coupon_type;
        }

        public String getPoint() {
            return point;
        }

        public String getPrice() {
            return price;
        }

        public String getUser_code() {
            return user_code;
        }

        public String getShopid_base() {
            return shopid_base;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getJuli() {
            return juli;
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

        public String getTermofvalidity() {
            return termofvalidity;
        }

        public String getRule_description() {
            return rule_description;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
