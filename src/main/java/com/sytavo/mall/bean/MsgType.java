/*
 * Holds message categories: an image root path and a list of MsgTypeItem. Each item carries a
 * category name and picture, the latest message's title and time, an id and an unread count.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 消息分类
 */
public class MsgType implements Serializable {
    String imageRootPath;
    ArrayList<MsgTypeItem> list;

    public String getImageRootPath() {
        return imageRootPath;
    }

    public ArrayList<MsgTypeItem> getList() {
        return list;
    }


    /**
     * MsgTypeItem is a non-static inner class, so creating one needs an enclosing MsgType, and
     * serializing it also writes that outer object with its list.
     */
    public class MsgTypeItem implements Serializable {
        String name; // 总分类名称
        String pic; // 总分类图片
        String title;// 最新消息标题
        String createtime; // 最新消息时间
        String id; // 分类id
        /**
         * read_num is an int, so a missing count reads as 0.
         */
        int read_num;  // 未读消息数量


        /**
         * Every field except id has a setter. Display values and the unread count can be updated
         * in place, while id changes only by direct field access from within the package.
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setRead_num(int read_num) {
            this.read_num = read_num;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getId() {
            return id;
        }

        public int getRead_num() {
            return read_num;
        }
    }
}
