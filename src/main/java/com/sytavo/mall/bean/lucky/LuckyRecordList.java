/*
 * Holds the user's prize records with the root path their pictures hang from. Each record says
 * what was won, whether it has been claimed, and, when it is a ware, the ware id and the ids of
 * the chosen size values. Only the expand flag can be changed after the list is filled.
 */
package com.sytavo.mall.bean.lucky;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的中奖记录. prize_pic is relative to imageRootPath.
 */
public class LuckyRecordList implements Serializable {
    /**
     * No path joining happens in this class, so the caller must join imageRootPath and prize_pic
     * itself before loading the picture.
     */
    String imageRootPath;
    ArrayList<LuckyRecordListItem> list;

    public String getImageRootPath() {
        return imageRootPath;
    }

    public ArrayList<LuckyRecordListItem> getList() {
        return list;
    }

    /**
     * type 1 shows the prize as points, 2 and 3 its picture (only 2 expands); is_receive 0 未领取,
     * 1 已领取; is_ware 1 opens the order page after the prize is claimed.
     */
    public class LuckyRecordListItem implements Serializable {
        /**
         * id is an int, whereas wareid below is text, so the two ids are not interchangeable
         * without conversion.
         */
        int id; // 中奖记录ID
        String name;
        String createtime;
        String prize;
        String prize_pic;
        int type;
        int is_receive;
        int is_ware;
        String wareid;
        String types_size_value_ids;
        /**
         * open is the only field with a setter. It starts false, and it is the one value that
         * changes while the list is shown.
         */
        boolean open;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getPrize() {
            return prize;
        }

        public String getPrize_pic() {
            return prize_pic;
        }

        public int getType() {
            return type;
        }

        public int getIs_receive() {
            return is_receive;
        }

        public int getIs_ware() {
            return is_ware;
        }

        public String getWareid() {
            return wareid;
        }

        public String getTypes_size_value_ids() {
            return types_size_value_ids;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
