/*
 * Holds one takeout order's detail as a tree of serializable value objects. The outer object
 * carries an image root path and one OrderBean. The OrderBean carries payment, discount, address,
 * shop, delivery and state values, plus a list of OrderPartListBean parts, and each part carries a
 * list of WareListBean lines. No method computes anything: values go in through setters or direct
 * field writes and come back out of the getters unchanged, with no parsing, range checks or
 * defaults beyond Java's own (null, 0, 0.0). All three nested classes are inner classes, so each
 * of their instances is bound to an enclosing FoodOrderDetail.
 */
package com.sytavo.mall.bean.takeout;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable is needed here as well as on the nested classes. An inner-class instance keeps a
 * hidden reference to its enclosing object, so writing an OrderBean with Java serialization also
 * writes the FoodOrderDetail around it.
 */
public class FoodOrderDetail implements Serializable {
    /**
     * No setter exists, so the field is filled only by code in this package writing it directly,
     * by reflection or by deserialization, and it stays null otherwise. Nothing here joins it with
     * picture fields such as WareListBean.pic.
     */
    String imageRootPath;
    /**
     * Null until filled the same way as imageRootPath, so callers of getOrder must handle a
     * missing order.
     */
    OrderBean order;

    public String getImageRootPath() {
        return imageRootPath;
    }

    /**
     * Returns the shared OrderBean itself, so a change made through its setters is seen by
     * everyone holding this detail.
     */
    public OrderBean getOrder() {
        return order;
    }

    /**
     * Being an inner class, an OrderBean can only be created through an existing FoodOrderDetail,
     * as in outer.new OrderBean(). The private fields have setter and getter pairs, while the
     * package-private ones from count_down onward have getters only.
     */
    public class OrderBean implements Serializable {

        private String orderno;             //订单编号
        /**
         * Stored as a double, unlike most amounts in this class, which are Strings. An unset cost
         * reads 0.0 while an unset String amount reads null, so callers need both checks.
         */
        private double cost;                //支付金额
        private String payremarks;          //支付状态

        /**
         * Kept apart from payremarks, and nothing keeps the two payment fields in step.
         */
        private String status;              //是否支付状态
        private String shopid_base;
        /**
         * Amounts held as Strings must be parsed by the caller: "5.00" through Double.parseDouble
         * gives 5.0, while a null value makes that call throw NullPointerException and a
         * non-numeric one throws NumberFormatException.
         */
        private String coupon_cost;         //优惠券金额
        private String user_card_cost;

        private String coupon_id;
        /**
         * Stored as given and never derived here. With cost 30.0, coupon_cost "5" and packingfee
         * "2", this field still holds only what was written to it, so no sum is checked.
         */
        private double total_cost;          //优惠后价格
        private String createtime;          //默认时间
        private String paytime;
        private String paymethod;
        private String ordername;           //收货人

        private String mobile;              //收货人手机号码
        private String province;
        private String city;
        private String id;
        private String buy_coupon_cost;     //"购买的优惠劵金额",
        private String buy_coupon_poString; //"购买的优惠劵",
        private String discountlist;
        private String packingfee;                  //打包费
        private String self_promotion;          //满减金额

        private String county;
        private String street;
        private String detailaddress;
        /**
         * Kept alongside transportation_cost_after, with no rule linking the two.
         */
        private String transportation_cost;
        private String poString;

        private String store_name;
        private String url;

        private String service_address;
        private String service_contact;
        private String service_phone;
        /**
         * These text codes are compared as Strings, while cancel_status below is an int. The two
         * cancellation fields are independent, and neither is updated from the other.
         */
        private String is_cancel; //0,0可以取消，1不可以取消，2商家关闭
        /**
         * Null until setOrder_partList runs. The setter keeps the caller's list object itself, so
         * later edits to that list show up in this order.
         */
        private ArrayList<OrderPartListBean> order_partList;


        private String delivery_time;
        private String delivery_service;
        private String delivery_rider;
        private String service_time;
        /**
         * Package-private with no setter, like the fields after it. An absent value reads 0, which
         * cannot be told apart from a stored 0.
         */
        long count_down;
        /**
         * An unfilled value also reads 0, so a missing state and the first listed state look the
         * same.
         */
        int handle_state;  //0待处理状态,  1为售后中

        /**
         * The default 0 falls under the cannot-apply case of the listed codes, so an unfilled
         * field blocks after-sales by that rule.
         */
        int aftersales_state; //1 可以申请售后 其他：不能申请售后
        /**
         * Reads 0 when unfilled. -1 and the higher codes only appear if written in, since no
         * method here changes the field.
         */
        int cancel_status;//    "-1 关闭，0不能取消提醒，1能取消（待支付，待接单）,2 申请取消 3商家同意不能取消，超时请联系客服",

        /**
         * Reads 0 when unfilled, the same as the first listed state, and no method moves it from
         * one state to another.
         */
        int food_state;//    "食物状态（0-待支付;1-待接单,2-准备中,3-配送中，4-已完成，5-已取消，6-退款中-7-退款完成）",
        String shop_phone;
        String transportation_cost_after;
        String platform_new_people_discount;//    "包含平台优惠",
        String shop_new_people_discount;// "商家首单优惠-新客津贴",
        String reduce_money;
        String rider_phone;//配送人员电话

        /**
         * The getters from here through getFood_state have no setters. Their fields are written
         * only by same-package code, reflection or deserialization.
         */
        public String getRider_phone() {
            return rider_phone;
        }

        public String getReduce_money() {
            return reduce_money;
        }

        public String getShop_new_people_discount() {
            return shop_new_people_discount;
        }

        public String getPlatform_new_people_discount() {
            return platform_new_people_discount;
        }

        public String getTransportation_cost_after() {
            return transportation_cost_after;
        }

        public String getShop_phone() {
            return shop_phone;
        }

        public int getHandle_state() {
            return handle_state;
        }

        public int getAftersales_state() {
            return aftersales_state;
        }

        public int getCancel_status() {
            return cancel_status;
        }

        public long getCount_down() {
            return count_down;
        }



        public int getFood_state() {
            return food_state;
        }

        /**
         * Each setter and getter pair from here to the end of OrderBean stores a value as given
         * and returns it unchanged, with no trimming, parsing or null check.
         */
        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }

        /**
         * Returns a primitive, so an absent cost cannot be told from a real 0.0.
         */
        public double getCost() {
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

        public void setShopid_base(String shopid_base) {
            this.shopid_base = shopid_base;
        }

        public String getShopid_base() {
            return shopid_base;
        }

        public void setCoupon_cost(String coupon_cost) {
            this.coupon_cost = coupon_cost;
        }

        public String getCoupon_cost() {
            return coupon_cost;
        }

        public void setUser_card_cost(String user_card_cost) {
            this.user_card_cost = user_card_cost;
        }

        public String getUser_card_cost() {
            return user_card_cost;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setTotal_cost(double total_cost) {
            this.total_cost = total_cost;
        }

        /**
         * Returns the stored figure only; it is not recomputed from cost or the discount fields.
         */
        public double getTotal_cost() {
            return total_cost;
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

        public void setBuy_coupon_cost(String buy_coupon_cost) {
            this.buy_coupon_cost = buy_coupon_cost;
        }

        public String getBuy_coupon_cost() {
            return buy_coupon_cost;
        }

        public void setBuy_coupon_poString(String buy_coupon_poString) {
            this.buy_coupon_poString = buy_coupon_poString;
        }

        public String getBuy_coupon_poString() {
            return buy_coupon_poString;
        }

        public void setDiscountlist(String discountlist) {
            this.discountlist = discountlist;
        }

        public String getDiscountlist() {
            return discountlist;
        }

        public void setPackingfee(String packingfee) {
            this.packingfee = packingfee;
        }

        public String getPackingfee() {
            return packingfee;
        }

        public void setSelf_promotion(String self_promotion) {
            this.self_promotion = self_promotion;
        }

        public String getSelf_promotion() {
            return self_promotion;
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

        public void setService_address(String service_address) {
            this.service_address = service_address;
        }

        public String getService_address() {
            return service_address;
        }

        public void setService_contact(String service_contact) {
            this.service_contact = service_contact;
        }

        public String getService_contact() {
            return service_contact;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

        public String getService_phone() {
            return service_phone;
        }

        /**
         * Accepts any String, and nothing checks it against the listed codes.
         */
        public void setIs_cancel(String is_cancel) {
            this.is_cancel = is_cancel;
        }

        public String getIs_cancel() {
            return is_cancel;
        }

        public void setOrder_partList(ArrayList<OrderPartListBean> order_partList) {
            this.order_partList = order_partList;
        }

        /**
         * Returns the live list, not a copy. Adding or removing parts through it changes this
         * order, and it is null when never set.
         */
        public ArrayList<OrderPartListBean> getOrder_partList() {
            return order_partList;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_service(String delivery_service) {
            this.delivery_service = delivery_service;
        }

        public String getDelivery_service() {
            return delivery_service;
        }

        public void setDelivery_rider(String delivery_rider) {
            this.delivery_rider = delivery_rider;
        }

        public String getDelivery_rider() {
            return delivery_rider;
        }

        public void setService_time(String service_time) {
            this.service_time = service_time;
        }

        public String getService_time() {
            return service_time;
        }


    }

    /**
     * One part of an order, carrying its own id, orderno and status plus its ware lines. Nothing
     * checks that its orderno matches the enclosing OrderBean's. As an inner class it is bound to
     * a FoodOrderDetail, not to an OrderBean.
     */
    public class OrderPartListBean implements Serializable {

        private String id;
        private String orderno;
        private String status;
        private String send_code;
        private String send_time;
        private String send_name;
        /**
         * A String flag, so callers compare it as text.
         */
        private String is_success;
        /**
         * Null until setWareList runs. The setter keeps the passed list object itself.
         */
        private ArrayList<WareListBean> wareList;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setSend_code(String send_code) {
            this.send_code = send_code;
        }

        public String getSend_code() {
            return send_code;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_name(String send_name) {
            this.send_name = send_name;
        }

        public String getSend_name() {
            return send_name;
        }

        public void setIs_success(String is_success) {
            this.is_success = is_success;
        }

        public String getIs_success() {
            return is_success;
        }

        public void setWareList(ArrayList<WareListBean> wareList) {
            this.wareList = wareList;
        }

        /**
         * Returns the live list, so changes made through it change this part.
         */
        public ArrayList<WareListBean> getWareList() {
            return wareList;
        }


    }

    /**
     * One ware line inside a part. Every field is a String except actual_cost, and no method
     * combines price, num or discount into a total.
     */
    public class WareListBean implements Serializable {

        private String id;
        private String wareid;
        private String ware_name;
        /**
         * Private, with a getter but no setter, so it gets a value only through reflection-based
         * filling or Java deserialization and reads null otherwise.
         */
        private String sizename;
        private String pic;
        /**
         * Price and quantity are text, so a line total must be worked out by the caller. For
         * example, price "12.5" and num "2" parse to 12.5 and 2 and give 25.0.
         */
        private String price;
        private String poString;
        private String num;
        private String status;
        private String discount;
        private String pay_type;
        private String content;
        private String reason;
        private String reason_pic;
        /**
         * A double that reads 0.0 when unset. It is stored as given, not derived from price and
         * num.
         */
        private double actual_cost;
        private String actual_poString;
        private String is_return;
        private String ware_send_code;
        private String ware_send_time;
        private String ware_send_name;
        private String logistics_name;
        private String logistics_code;
        private String logistics_time;
        private String marketing_id;
        private String marketingtype;
        /**
         * is_comment and iscomment are separate fields with separate accessors, so setting one
         * leaves the other unchanged.
         */
        private String is_comment;
        private String iscomment;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setWareid(String wareid) {
            this.wareid = wareid;
        }

        public String getWareid() {
            return wareid;
        }

        public void setWare_name(String ware_name) {
            this.ware_name = ware_name;
        }

        public String getWare_name() {
            return ware_name;
        }

        /**
         * The only accessor for sizename; there is no setSizename.
         */
        public String getSizename() {
            return sizename;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic() {
            return pic;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setPoString(String poString) {
            this.poString = poString;
        }

        public String getPoString() {
            return poString;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getNum() {
            return num;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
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

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getReason() {
            return reason;
        }

        public void setReason_pic(String reason_pic) {
            this.reason_pic = reason_pic;
        }

        public String getReason_pic() {
            return reason_pic;
        }

        public void setActual_cost(double actual_cost) {
            this.actual_cost = actual_cost;
        }

        public double getActual_cost() {
            return actual_cost;
        }

        public void setActual_poString(String actual_poString) {
            this.actual_poString = actual_poString;
        }

        public String getActual_poString() {
            return actual_poString;
        }

        public void setIs_return(String is_return) {
            this.is_return = is_return;
        }

        public String getIs_return() {
            return is_return;
        }

        public void setWare_send_code(String ware_send_code) {
            this.ware_send_code = ware_send_code;
        }

        public String getWare_send_code() {
            return ware_send_code;
        }

        public void setWare_send_time(String ware_send_time) {
            this.ware_send_time = ware_send_time;
        }

        public String getWare_send_time() {
            return ware_send_time;
        }

        public void setWare_send_name(String ware_send_name) {
            this.ware_send_name = ware_send_name;
        }

        public String getWare_send_name() {
            return ware_send_name;
        }

        public void setLogistics_name(String logistics_name) {
            this.logistics_name = logistics_name;
        }

        public String getLogistics_name() {
            return logistics_name;
        }

        public void setLogistics_code(String logistics_code) {
            this.logistics_code = logistics_code;
        }

        public String getLogistics_code() {
            return logistics_code;
        }

        public void setLogistics_time(String logistics_time) {
            this.logistics_time = logistics_time;
        }

        public String getLogistics_time() {
            return logistics_time;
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

        public void setIs_comment(String is_comment) {
            this.is_comment = is_comment;
        }

        public String getIs_comment() {
            return is_comment;
        }

        public void setIscomment(String iscomment) {
            this.iscomment = iscomment;
        }

        public String getIscomment() {
            return iscomment;
        }
    }
}
