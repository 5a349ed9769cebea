/*
 * Lists the pickup points together with an agreement text; each point has a name, an address, its
 * distance and a check flag that marks the selected point.
 */
package com.sytavo.mall.bean.n95;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 自提点列表. juli is the distance in metres.
 */
public class ZitiShopList implements Serializable {
    String xieyishu; // 协议书
    ArrayList<ZitiShopListItem> list;

    public String getXieyishu() {
        return xieyishu;
    }

    public ArrayList<ZitiShopListItem> getList() {
        return list;
    }

    public class ZitiShopListItem implements Serializable {
        int id;
        String store_name;
        String company_position;
        /**
         * The distance is text in metres. Parse it before converting units: for example, "1500"
         * becomes 1.5 km.
         */
        String juli;
        /**
         * check is the only field with a setter and starts false, so no point is selected until
         * code marks one.
         */
        boolean check;

        public int getId() {
            return id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getCompany_position() {
            return company_position;
        }

        public String getJuli() {
            return juli;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
