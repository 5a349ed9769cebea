/*
 * Holds one delivery address with every field as a string, coordinates included. Only id,
 * ordername and detailaddress have setters; the other fields can be read through this class but
 * not set.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

/**
 * 收货地址。Strings as the address endpoints send them; isdefault is "1" for the default address.
 */
public class Address implements Serializable {
    String id;
    String ordername; // 收货人
    String mobile;
    String province;
    String city;
    String county;
    String detailaddress; // 详细地址
    String location_address; // 定位地址
    String isdefault;
    /**
     * Stored as strings and null until set, so numeric use needs parsing and a null check.
     */
    String latitude;
    String longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrdername() {
        return ordername;
    }

    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getDetailaddress() {
        return detailaddress;
    }

    public void setDetailaddress(String detailaddress) {
        this.detailaddress = detailaddress;
    }

    public String getLocation_address() {
        return location_address;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
