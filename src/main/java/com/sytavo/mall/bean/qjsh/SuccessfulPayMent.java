/*
 * Carries an image root path and one nested item of store and coupon details, with every field of
 * the item held as a string. The outer class has getters only, so both of its fields stay null
 * until set from outside; the inner item has a getter and a setter for each field. The item is a
 * non-static inner class, so it must be created through a SuccessfulPayMent instance, and
 * serializing it also writes that enclosing object.
 */
package com.sytavo.mall.bean.qjsh;

import java.io.Serializable;

public class SuccessfulPayMent implements Serializable {
    String imageRootPath;
    SuccessfulPayMentItem coupon;

    public String getImageRootPath() {
        return imageRootPath;
    }

    public SuccessfulPayMentItem getCoupon() {
        return coupon;
    }

    /**
     * id and shop_num are strings here, unlike the int ids in the beans of QuanNewBean, so any
     * numeric use must parse them first. user_code, pic and pic2 are likewise stored as given,
     * with no checks on the setters.
     */
    public class SuccessfulPayMentItem implements Serializable {

        private String id;
        private String store_name;
        private String company_position;
        private String pic2;
        private String effective_shop;
        private String shop_num;
        private String pic;
        private String user_code;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setUser_code(String user_code) {
            this.user_code = user_code;
        }

        public String getUser_code() {
            return user_code;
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

        public void setPic2(String pic2) {
            this.pic2 = pic2;
        }

        public String getPic2() {
            return pic2;
        }

        public void setEffective_shop(String effective_shop) {
            this.effective_shop = effective_shop;
        }

        public String getEffective_shop() {
            return effective_shop;
        }

        public void setShop_num(String shop_num) {
            this.shop_num = shop_num;
        }

        public String getShop_num() {
            return shop_num;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic() {
            return pic;
        }
    }
}
