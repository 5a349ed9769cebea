/*
 * Wraps group-buy data: an image root path plus a list of Item entries, each with product id,
 * name, picture, size id, price, participant count and discount as strings. Both levels expose
 * getters only.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 拼团专场
 */
public class Marketing implements Serializable {
    String imageRootPath;
    ArrayList<Item> marketinglist;

    public ArrayList<Item> getMarketinglist() {
        return marketinglist;
    }

    public String getImageRootPath() {
        return imageRootPath;
    }

    /**
     * Item is a non-static inner class, so each instance keeps a reference to its Marketing.
     * Serializing an Item therefore also writes that outer object together with its whole list.
     */
    public class Item implements Serializable {
       String wareid; // 商品id
       String warename;
       String warepic;
       String sizeid; // 商品sizeid
       String price; // 商品价格
       String participants_number; // 参团人数
       String assemblediscount; // 拼团优惠

        public String getWarepic() {
            return warepic;
        }

        public String getWarename() {
            return warename;
        }

        public String getParticipants_number() {
            return participants_number;
        }

        public String getSizeid() {
            return sizeid;
        }

        public String getWareid() {
            return wareid;
        }

        public String getPrice() {
            return price;
        }

        public String getAssemblediscount() {
            return assemblediscount;
        }
    }
}
