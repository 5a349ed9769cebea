/*
 * Holds a list of lucky-draw entries together with one image root path, both readable at the top
 * level through getters only. Each entry is a mutable holder of String fields plus one integer
 * percentage, with a getter and a setter per field. Entries are a non-static inner class, so each
 * entry keeps a reference to the MyLuckyDraw that encloses it.
 */
package com.sytavo.mall.bean.takeout;

import java.io.Serializable;
import java.util.ArrayList;

public class MyLuckyDraw implements Serializable {
    String imageRootPath;// 图片根路径

    /**
     * There is no setter, so this stays null unless it is written directly from within the package
     * or by reflection.
     */
    ArrayList<MyLuckyDrawItem> list;

    public String getImageRootPath() {
        return imageRootPath;
    }
    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes entries
     * changes this object's state.
     */
    public ArrayList<MyLuckyDrawItem> getList() {
        return list;
    }

    /**
     * Because this is a non-static inner class, an entry can only be constructed through an
     * enclosing MyLuckyDraw instance. Serializing an entry also serializes that enclosing object
     * and its whole list.
     */
    public class MyLuckyDrawItem implements Serializable {
        private String status;
        private String name;
        private String stage;
        private String lucky_draw_id;
        private String lucky_draw_stage_id;
        private String current_gold;
        private String total_gold;
        /**
         * This is the only field of the entry that is not a String; as a primitive it reads 0
         * until set, while the String fields read null.
         */
        private int percentage ;
        private String prize_status;
        private String pic;

        public void setName(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }
        public String getStage() {
            return stage;
        }

        public void setCurrent_gold(String current_gold) {
            this.current_gold = current_gold;
        }
        public String getCurrent_gold() {
            return current_gold;
        }

        public void setTotal_gold(String total_gold) {
            this.total_gold = total_gold;
        }
        public String getTotal_gold() {
            return total_gold;
        }

        public void setPercentage(int percentage) {
            this.percentage = percentage;
        }
        public int getPercentage() {
            return percentage;
        }

        public void setPrize_status(String prize_status) {
            this.prize_status = prize_status;
        }
        public String getPrize_status() {
            return prize_status;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
        public String getPic() {
            return pic;
        }

        public void setLucky_draw_id(String lucky_draw_id) {
            this.lucky_draw_id = lucky_draw_id;
        }
        public String getLucky_draw_id() {
            return lucky_draw_id;
        }

        public void setLucky_draw_stage_id(String lucky_draw_stage_id) {
            this.lucky_draw_stage_id = lucky_draw_stage_id;
        }
        public String getLucky_draw_stage_id() {
            return lucky_draw_stage_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }
        public String getStatus() {
            return status;
        }
    }
}
