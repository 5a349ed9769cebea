/*
 * Holds the mall index page data: an image root path, the shop name, a countdown and eight lists
 * covering banners, four-grid operate entries, brand tabs, products, category navs, group-buy and
 * flash-sale items. Five fields have setters and every field has a getter, so an index can be
 * built up in code as well as filled from outside. The getters hand back the stored lists
 * themselves.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Mindex implements Serializable {
    String imageRootPath;
    ArrayList<Banner> poslink_list;     //bannel List
    ArrayList<Operate> operate_list;    //四宫格
    ArrayList<PinPai> brand_two_type;        //品牌tab list
    ArrayList<TJGoods> warelist;        //商品
    ArrayList<GoodsType> ware_type_list; //主分类 nav
    ArrayList<GoodsTag> label_type_list; //分类 nav tab
    ArrayList<Assemble> assemblelist; //拼团list
    ArrayList<MSGoods> seckill_list; // 秒杀
    String shopname;
    /**
     * countdown is a long that reads 0 when unset; nothing in this class converts or decrements
     * it.
     */
    long countdown;

    public long getCountdown() {
        return countdown;
    }

    public ArrayList<MSGoods> getSeckill_list() {
        return seckill_list;
    }

    public ArrayList<Operate> getOperate_list() {
        return operate_list;
    }

    public ArrayList<PinPai> getBrand_two_type() {
        return brand_two_type;
    }

    public ArrayList<TJGoods> getWarelist() {
        return warelist;
    }

    public ArrayList<Assemble> getAssemblelist() {
        return assemblelist;
    }

    /**
     * Each setter replaces the stored reference without copying, so later changes the caller makes
     * to a passed-in list show through the matching getter.
     */
    public void setImageRootPath(String imageRootPath) {
        this.imageRootPath = imageRootPath;
    }

    public void setWare_type_list(ArrayList<GoodsType> ware_type_list) {
        this.ware_type_list = ware_type_list;
    }

    public void setLabel_type_list(ArrayList<GoodsTag> label_type_list) {
        this.label_type_list = label_type_list;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public void setPoslink_list(ArrayList<Banner> poslink_list) {
        this.poslink_list = poslink_list;
    }

    public String getImageRootPath() {
        return imageRootPath;
    }

    public ArrayList<GoodsType> getWare_type_list() {
        return ware_type_list;
    }

    public ArrayList<GoodsTag> getLabel_type_list() {
        return label_type_list;
    }

    public String getShopname() {
        return shopname;
    }

    public ArrayList<Banner> getPoslink_list() {
        return poslink_list;
    }

    /**
     * LabelWare and Operate are non-static inner classes. Each needs an enclosing Mindex to be
     * created and carries a reference to it, so serializing one also writes the whole index.
     */
    public class LabelWare implements Serializable {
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
     * Operate has the same url, linkurl and skip_type shape as IndexActivity and
     * NewBornZone.OperateItem, but it is a separate type. Values cannot pass between these types
     * without copying each field.
     */
    public class Operate implements Serializable {
        String url;
        String linkurl;
        int skip_type;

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
