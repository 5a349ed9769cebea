/*
 * Groups the messages that share one time text: value lists the items, and each item carries a
 * title, content, a skip_type and a url.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 消息列表: the messages of one time, each opened by skip_type and url.
 */
public class MsgBean implements Serializable {
    String time;
    ArrayList<ItemBean> value;

    public String getTime() {
        return time;
    }

    public ArrayList<ItemBean> getValue() {
        return value;
    }

    /**
     * ItemBean is a non-static inner class, so each item holds a reference to its MsgBean, and
     * serializing an item also serializes that outer object.
     */
    public class ItemBean implements Serializable {
        String title;
        String content;
        int skip_type;
        String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getSkip_type() {
            return skip_type;
        }

        public String getUrl() {
            return url;
        }
    }
}
