/*
 * Wraps a list of province and city pairs. CityBean is a non-static inner class, so every instance
 * needs an enclosing CityData and keeps a reference to it.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CityData implements Serializable {

    ArrayList<CityBean> cities;

    public ArrayList<CityBean> getCities() {
        return cities;
    }

    public class CityBean implements Serializable {
        String province;
        String city;

        public String getProvince() {
            return province;
        }
        public String getCity() {
            return city;
        }
    }
}
