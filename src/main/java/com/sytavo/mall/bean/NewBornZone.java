/*
 * Holds the new-user zone page: text fields for title, content, a second picture, a jump url,
 * rules and a poster, plus three lists of best sellers, zone products and recommended operate
 * entries. The outer class has getters only and returns the stored lists themselves, so changes
 * made to a returned list change this object. Items in the two product lists use the same 26 text
 * fields but are different classes, and only NewbornZone is static.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 新人专区
 */
public class NewBornZone implements Serializable {

    /**
     * imageRootPath is held apart from every item pic; nothing in this class joins the two.
     */
    String imageRootPath;
    String new_zone_content;
    String new_zone_title;
    String new_zone_pic2;
    /**
     * url is a page-level link, separate from the per-entry linkurl held in each OperateItem.
     */
    String url; // 跳转url
    String rule; // 商城规则
    /**
     * The lists have no initializer, so each list getter returns null when no data was assigned.
     */
    ArrayList<BestSellers> best_sellers_list; // 畅销宝贝
    ArrayList<NewbornZone> newborn_zone_list; // 专区宝贝
    ArrayList<OperateItem> operate_list; // 推荐
    /**
     * poster has a getter but no setter, as does every outer field.
     */
    String poster;

    public String getNew_zone_title() {
        return new_zone_title;
    }

    public String getNew_zone_content() {
        return new_zone_content;
    }

    public String getNew_zone_pic2() {
        return new_zone_pic2;
    }

    public String getUrl() {
        return url;
    }

    public String getRule() {
        return rule;
    }

    public ArrayList<OperateItem> getOperate_list() {
        return operate_list;
    }

    public String getPoster() {
        return poster;
    }

    public String getImageRootPath() {
        return imageRootPath;
    }

    public ArrayList<NewbornZone> getNewborn_zone_list() {
        return newborn_zone_list;
    }

    public ArrayList<BestSellers> getBest_sellers_list() {
        return best_sellers_list;
    }

    /**
     * Being static, NewbornZone can be created with new NewBornZone.NewbornZone() and holds no
     * reference to an outer NewBornZone, unlike BestSellers and OperateItem. Serializing it writes
     * only its own fields.
     */
    public static class NewbornZone implements Serializable {

        /**
         * Every field is a private String, including counts, prices and flags, so numeric ordering
         * needs parsing: as text, "10" sorts before "9".
         */
        private String pic;
        private String name;
        /**
         * The points price pair and the plain price pair below are each stored as separate values,
         * and nothing here checks that min is at most max.
         */
        private String max_pointprice;
        private String min_pointprice;
        private String warelabelid;
        private String author;
        private String supplier_name;
        private String supplier_logo;
        private String degreeofheat;
        private String priceshow;
        private String subheading;
        private String id;
        /**
         * type and send_type are text here but ints in HotGoods, so moving a value between the two
         * types needs a parse or a toString.
         */
        private String type;
        private String send_type;
        private String salenum;
        private String min_price;
        private String max_price;
        private String score;
        private String waretypetwoid;
        /**
         * is_buy, is_self_mention and is_newborn_zone behave like flags but are held as strings,
         * so a check must compare text rather than test a boolean.
         */
        private String is_buy;
        private String code;
        private String is_self_mention;
        private String is_newborn_zone;
        private String min_point;
        /**
         * types_size_value_ids is one string, and this class never splits it into separate ids.
         */
        private String types_size_value_ids;
        private String size_num;

        /**
         * Each setter stores its argument as given, with no trimming or null check, and a second
         * call replaces the first value.
         */
        public void setDegreeofheat(String degreeofheat) {
            this.degreeofheat = degreeofheat;
        }

        /**
         * Each getter returns the last value set, or null if none was set.
         */
        public String getDegreeofheat() {
            return degreeofheat;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAuthor() {
            return author;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_logo(String supplier_logo) {
            this.supplier_logo = supplier_logo;
        }

        public String getSupplier_logo() {
            return supplier_logo;
        }

        public void setWarelabelid(String warelabelid) {
            this.warelabelid = warelabelid;
        }

        public String getWarelabelid() {
            return warelabelid;
        }

        public void setWaretypetwoid(String waretypetwoid) {
            this.waretypetwoid = waretypetwoid;
        }

        public String getWaretypetwoid() {
            return waretypetwoid;
        }

        /**
         * priceshow is stored independently of min_price and max_price; setting one never updates
         * the others.
         */
        public void setPriceshow(String priceshow) {
            this.priceshow = priceshow;
        }

        public String getPriceshow() {
            return priceshow;
        }

        public void setSubheading(String subheading) {
            this.subheading = subheading;
        }

        public String getSubheading() {
            return subheading;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getScore() {
            return score;
        }

        /**
         * id is a plain string with no uniqueness check, so two entries in one list can share an
         * id.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic() {
            return pic;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setSend_type(String send_type) {
            this.send_type = send_type;
        }

        public String getSend_type() {
            return send_type;
        }

        public void setSalenum(String salenum) {
            this.salenum = salenum;
        }

        public String getSalenum() {
            return salenum;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setIs_self_mention(String is_self_mention) {
            this.is_self_mention = is_self_mention;
        }

        public String getIs_self_mention() {
            return is_self_mention;
        }

        public void setIs_newborn_zone(String is_newborn_zone) {
            this.is_newborn_zone = is_newborn_zone;
        }

        public String getIs_newborn_zone() {
            return is_newborn_zone;
        }

        /**
         * Setting min_price does not touch min_point or min_pointprice. The three minimums stay in
         * step only if whoever calls these setters keeps them so.
         */
        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_point(String min_point) {
            this.min_point = min_point;
        }

        public String getMin_point() {
            return min_point;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public void setTypes_size_value_ids(String types_size_value_ids) {
            this.types_size_value_ids = types_size_value_ids;
        }

        public String getTypes_size_value_ids() {
            return types_size_value_ids;
        }

        /**
         * size_num is text and is never checked against the ids in types_size_value_ids.
         */
        public void setSize_num(String size_num) {
            this.size_num = size_num;
        }

        public String getSize_num() {
            return size_num;
        }

        public void setMin_pointprice(String min_pointprice) {
            this.min_pointprice = min_pointprice;
        }

        public String getMin_pointprice() {
            return min_pointprice;
        }

        public void setMax_pointprice(String max_pointprice) {
            this.max_pointprice = max_pointprice;
        }

        public String getMax_pointprice() {
            return max_pointprice;
        }
    }

    /**
     * OperateItem is a non-static inner class with getters only. Creating one needs an existing
     * NewBornZone (outer.new OperateItem()), and the item keeps a reference to that object.
     */
    public class OperateItem implements Serializable {
        String url;    //图片地址
        String linkurl; // 跳转链接
        /**
         * skip_type is an int and reads 0 when unset, while url and linkurl read null.
         */
        int skip_type; // 跳转种类

        public String getUrl() {
            return url;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public int getSkip_type() {
            return skip_type;
        }
    }


    /**
     * BestSellers repeats NewbornZone's 26 fields and accessors but is a non-static inner class,
     * so each instance needs an enclosing NewBornZone, and serializing it also writes that outer
     * page with all three lists. The two types are unrelated classes, so an entry cannot move
     * between best_sellers_list and newborn_zone_list without copying each field.
     */
    public class BestSellers implements Serializable {
        /**
         * As in NewbornZone, every field here is a private string that starts as null.
         */
        private String pic;
        private String name;
        private String max_pointprice;
        private String min_pointprice;
        private String warelabelid;
        private String author;
        private String supplier_name;
        private String supplier_logo;
        private String degreeofheat;
        private String priceshow;
        private String subheading;
        private String id;
        private String type;
        private String send_type;
        private String salenum;
        private String min_price;
        private String max_price;
        private String score;
        private String waretypetwoid;
        private String is_buy;
        private String code;
        private String is_self_mention;
        private String is_newborn_zone;
        private String min_point;
        private String types_size_value_ids;
        private String size_num;

        /**
         * These setters also store values unchecked and keep only the latest call's value.
         */
        public void setDegreeofheat(String degreeofheat) {
            this.degreeofheat = degreeofheat;
        }

        public String getDegreeofheat() {
            return degreeofheat;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAuthor() {
            return author;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_logo(String supplier_logo) {
            this.supplier_logo = supplier_logo;
        }

        public String getSupplier_logo() {
            return supplier_logo;
        }

        public void setWarelabelid(String warelabelid) {
            this.warelabelid = warelabelid;
        }

        public String getWarelabelid() {
            return warelabelid;
        }

        public void setWaretypetwoid(String waretypetwoid) {
            this.waretypetwoid = waretypetwoid;
        }

        public String getWaretypetwoid() {
            return waretypetwoid;
        }

        public void setPriceshow(String priceshow) {
            this.priceshow = priceshow;
        }

        public String getPriceshow() {
            return priceshow;
        }

        public void setSubheading(String subheading) {
            this.subheading = subheading;
        }

        public String getSubheading() {
            return subheading;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getScore() {
            return score;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic() {
            return pic;
        }

        /**
         * type is text, so comparing it with an int constant needs a parse first.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setSend_type(String send_type) {
            this.send_type = send_type;
        }

        public String getSend_type() {
            return send_type;
        }

        public void setSalenum(String salenum) {
            this.salenum = salenum;
        }

        public String getSalenum() {
            return salenum;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setIs_self_mention(String is_self_mention) {
            this.is_self_mention = is_self_mention;
        }

        public String getIs_self_mention() {
            return is_self_mention;
        }

        public void setIs_newborn_zone(String is_newborn_zone) {
            this.is_newborn_zone = is_newborn_zone;
        }

        public String getIs_newborn_zone() {
            return is_newborn_zone;
        }

        /**
         * min_price and max_price are stored apart, so showing a price range means reading both
         * getters.
         */
        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_point(String min_point) {
            this.min_point = min_point;
        }

        public String getMin_point() {
            return min_point;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public void setTypes_size_value_ids(String types_size_value_ids) {
            this.types_size_value_ids = types_size_value_ids;
        }

        public String getTypes_size_value_ids() {
            return types_size_value_ids;
        }

        public void setSize_num(String size_num) {
            this.size_num = size_num;
        }

        public String getSize_num() {
            return size_num;
        }

        public void setMin_pointprice(String min_pointprice) {
            this.min_pointprice = min_pointprice;
        }

        public String getMin_pointprice() {
            return min_pointprice;
        }

        /**
         * The points ceiling is stored on its own; min_pointprice is never derived from it or
         * checked against it.
         */
        public void setMax_pointprice(String max_pointprice) {
            this.max_pointprice = max_pointprice;
        }

        public String getMax_pointprice() {
            return max_pointprice;
        }
    }
}
