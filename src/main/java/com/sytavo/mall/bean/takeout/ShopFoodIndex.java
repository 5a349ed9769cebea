/*
 * Groups the lists that make up one index response: recommended wares, recommended shops, two
 * screening lists of the same item type, two industry lists, label entries and two Banner lists,
 * plus an image root path. The top-level fields have getters only, and each getter returns the
 * stored list itself. Most nested item types are non-static inner classes, so each instance holds
 * a reference to its enclosing ShopFoodIndex and must be created through one. Only
 * newIndustryList2Item and newindustryList2TwoType are static and have constructors, so they can
 * be built on their own. Four item types carry a mutable isCheck flag that starts false.
 */
package com.sytavo.mall.bean.takeout;

import com.sytavo.mall.bean.Banner;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopFoodIndex implements Serializable {
    ArrayList<RecommendWareItem> recommend_ware;//商品列表
    ArrayList<RecommendShopItem> recommend_shop;//店铺列表
    /**
     * Shares its element type with nearbyList, so both lists carry the same name, type, two_type
     * and isCheck shape.
     */
    ArrayList<ScreenListItem> screenList;
    ArrayList<Banner> operate_list;//广告
    ArrayList<ScreenListItem> nearbyList;
    /**
     * Uses the non-static item type without check flags, unlike newindustryList2, whose static
     * items carry check flags and an operate_list of their own.
     */
    ArrayList<newindustryListItem> newindustryList;
    ArrayList<Banner> poslink;//广告

    /**
     * Declared ahead of its field, but behaves like the other getters: it returns the stored list
     * directly, or null if the field was never assigned.
     */
    public ArrayList<newIndustryList2Item> getNewindustryList2() {
        return newindustryList2;
    }

    ArrayList<newIndustryList2Item> newindustryList2;
    ArrayList<ShopFoodIndexLabels> labels;
    String imageRootPath;// 图片根路径

    public ArrayList<ScreenListItem> getScreenList() {
        return screenList;
    }

    public ArrayList<ScreenListItem> getNearbyList() {
        return nearbyList;
    }

    public ArrayList<newindustryListItem> getNewindustryList() {
        return newindustryList;
    }

    public ArrayList<Banner> getPoslink() {
        return poslink;
    }

    public ArrayList<RecommendWareItem> getRecommend_ware() {
        return recommend_ware;
    }

    public String getImageRootPath() {
        return imageRootPath;
    }

    public ArrayList<Banner> getOperate_list() {
        return operate_list;
    }

    public ArrayList<RecommendShopItem> getRecommend_shop() {
        return recommend_shop;
    }

    public ArrayList<ShopFoodIndexLabels> getLabels() {
        return labels;
    }

    /**
     * Every field is a String, including prices, coordinates and sales counts, so a caller must
     * parse them before doing arithmetic. The class has no setters, so values arrive only through
     * direct field writes.
     */
    public class RecommendWareItem implements Serializable {
        private String waretypetwoid;
        private String waretypetwo_name;
        private String warelabelid;
        private String warelabel_name;
        private String id;
        private String name;
        private String pic;
        private String type;
        private String score;
        /**
         * Each name on this line is a separate String field that stays null until written.
         */
        private String min_price, min_point, max_price, types_size_value_ids, size_num,priceshow,salenum;
        private String min_pointprice, max_pointprice, restriction_quantity, shop_url, store_name, store_pic;
        private String starting_price, latitude, longitude, shopid_base,subheading;
        private String send_type;
        private String degreeofheat;
        private String monthsale;//月销量
        private String discount_Intensity;//折扣力度
        private String supplier_logo;//供应商log
        private String supplier_name;//供应商名称
        private String author;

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

        public String getPriceshow() {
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

        public String getType() {
            return type;
        }

        public String getSend_type() {
            return send_type;
        }

        public String getSalenum() {
            return salenum;
        }

        /**
         * These fields are declared partway through the class but are ordinary fields of the item.
         * Because they are Strings rather than booleans, they read null, not false, when absent.
         */
        private String is_buy;
        private String code;
        private String is_self_mention;
        private String is_newborn_zone;

        public String getIs_buy() {
            return is_buy;
        }

        public String getCode() {
            return code;
        }

        public String getIs_self_mention() {
            return is_self_mention;
        }

        public String getIs_newborn_zone() {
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

        public String getSize_num() {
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

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getShopid_base() {
            return shopid_base;
        }

        public String getWaretypetwo_name() {
            return waretypetwo_name;
        }

        public String getMonthsale() {
            return monthsale;
        }

        public String getDiscount_Intensity() {
            return discount_Intensity;
        }
    }

    /**
     * Mixes primitive and String fields: the numeric ones read 0 or 0.0 when absent, while the
     * String ones, including latitude and longitude, read null.
     */
    public class RecommendShopItem implements Serializable {
        private String company_position;
        private String deliverytime;
        private String juli;
        private String discount_names;
        /**
         * Declared as a double here, while the ware item's starting_price is a String, so a field
         * with the same name needs different handling in the two types.
         */
        private double starting_price;
        private int food_recommend;
        private int choiceness;
        private int popularity;
        private int salenum;
        /**
         * An int here, while the ware item, label and industry types keep their ids as Strings.
         */
        private int id;
        /**
         * Declared as a float while money_rate and transportation_cost are doubles; arithmetic
         * that combines them is promoted to double.
         */
        private float level;
        private String logo;
        private String pic;
        private String latitude;
        private String longitude;
        private String shop_url;
        private String store_name;
        private String company_description;
        private String identification;
        private String label_name;
        private String business_zone;
        private String shop_share_title;
        private String shop_share_pic;
        private String shop_share_content;
        private double transportation_cost;//运费


        private String mean;
        private double money_rate;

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

        public double getMoney_rate() {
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

        public int getId() {
            return id;
        }

        public String getIdentification() {
            return identification;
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

        public String getShop_share_title() {
            return shop_share_title;
        }

        public String getShop_share_pic() {
            return shop_share_pic;
        }

        public String getShop_share_content() {
            return shop_share_content;
        }

        public double getStarting_price() {
            return starting_price;
        }

        public int getFood_recommend() {
            return food_recommend;
        }

        public String getJuli() {
            return juli;
        }

        public String getDiscount_names() {
            return discount_names;
        }

        public double getTransportation_cost() {
            return transportation_cost;
        }

        public String getDeliverytime() {
            return deliverytime;
        }
    }

    /**
     * A plain id, name and pic triple with package-private fields and getters only.
     */
    public class ShopFoodIndexLabels implements Serializable {
        String id;
        String name;
        String pic;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }

    /**
     * A first-level screening entry whose two_type list holds its second-level options. Its check
     * flag and its two_type list are the only parts that can be set, so a caller can swap the
     * sub-list or mark the entry checked.
     */
    public class  ScreenListItem implements Serializable{
        String name;
        int type;
        ArrayList<screenListTwoType> two_type;
        boolean isCheck = false;

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Changes only this entry's flag. The flags of the entries inside two_type are left
         * unchanged, so keeping parent and children consistent means updating each child
         * separately.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setTwo_type(ArrayList<screenListTwoType> two_type) {
            this.two_type = two_type;
        }

        public ArrayList<screenListTwoType> getTwo_type() {
            return two_type;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * A second-level screening option with an id and a name, plus its own check flag, which starts
     * false.
     */
    public class screenListTwoType implements Serializable{
        String id;
        String name;
        boolean isCheck = false;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * A non-static inner class with a nested two_type list and no setters or check flag, so it can
     * only be changed by direct field writes. num is kept as a String.
     */
    public class newindustryListItem implements Serializable{
        String pic1;
        String code;
        ArrayList<newindustryListItemTwoType> two_type;
        String num; //数量
        String id;//id
        String name;//名称
        String pic;

        public String getPic1() {
            return pic1;
        }

        public String getCode() {
            return code;
        }

        public ArrayList<newindustryListItemTwoType> getTwo_type() {
            return two_type;
        }

        public String getNum() {
            return num;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }
    }

    /**
     * A second-level entry with the same pic1, code, name, id and pic fields as its parent, but
     * without num or a further sub-list.
     */
    public class newindustryListItemTwoType implements Serializable{
        String pic1;
        String code;
        String name;
        String id;//id
        String pic;

        public String getPic1() {
            return pic1;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }
    }

    /**
     * Because it is static, it can be built through its constructor without a ShopFoodIndex
     * instance.
     */
    public static class newIndustryList2Item implements Serializable{
        ArrayList<newindustryList2TwoType> two_type;
        boolean isCheck = false;
        String id;//id
        String name;//名称
        String pic1;
        String code;
        String num; //数量
        ArrayList<newindustryList2OperateListItem> operate_list;

        /**
         * Fills only id, name, isCheck and two_type, leaving pic1, code, num and operate_list
         * null. The list reference is stored as passed, so passing null makes getTwo_type return
         * null. For example, with ("0", "All", true, list), getName gives "All", isCheck gives
         * true and getOperate_list gives null.
         */
        public newIndustryList2Item(String id,String name,boolean isCheck, ArrayList<newindustryList2TwoType> two_type){
            this.id     =   id;
            this.name   =   name;
            this.isCheck   =   isCheck;
            this.two_type = two_type;
        }

        public void setTwo_type(ArrayList<newindustryList2TwoType> two_type) {
            this.two_type = two_type;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Sets only this item's flag; the flags of the items in two_type keep their own values.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic1() {
            return pic1;
        }

        public String getCode() {
            return code;
        }

        public String getNum() {
            return num;
        }

        public ArrayList<newindustryList2OperateListItem> getOperate_list() {
            return operate_list;
        }

        public ArrayList<newindustryList2TwoType> getTwo_type() {
            return two_type;
        }
    }

    /**
     * A static second-level type; its constructor sets id, name and isCheck and leaves pic1 and
     * code null.
     */
    public static class newindustryList2TwoType implements Serializable{
        String pic1;
        String code;
        String id;//id
        String name;//名称
        boolean isCheck = false;

        /**
         * For example, ("5", "x", false) gives getPic1 null, getCode null and isCheck false.
         */
        public newindustryList2TwoType(String id,String name,boolean isCheck){
            this.id     =   id;
            this.name   =   name;
            this.isCheck   =   isCheck;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic1() {
            return pic1;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * This is a non-static inner class, so every instance in an item's operate_list must be
     * created through an enclosing ShopFoodIndex, even though the static newIndustryList2Item that
     * holds the list does not need one.
     */
    public class newindustryList2OperateListItem implements Serializable{//广告

        String url;
        String linkurl;//跳转地址
        /**
         * As a primitive it reads 0 when unset, while url and linkurl read null.
         */
        int skip_type;//跳转类型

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
}
