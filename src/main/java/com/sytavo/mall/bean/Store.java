/*
 * Holds one store's listing data as read-only fields: identity, location, rating, money rate, and
 * share and draw URLs. Coordinates and distance are strings, level is a float and choiceness is an
 * int.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class Store implements Serializable{
	
	public String getUrl() {
		return url;
	}
	public String getLucky_draw_url() {
		return lucky_draw_url;
	}
	public String getId() {
		return id;
	}
	public String getBusiness_zone() {
		return business_zone;
	}
	public String getIdentification() {
		return identification;
	}
	public String getDiscount() {
		return discount;
	}
	public float getLevel() {
		return level;
	}
	public String getMoney_rate() {
		return money_rate;
	}
	public String getMean() {
		return mean;
	}
	/**
	 * An int here, whereas ShopIndex and ShopdetailNew.DetailNew keep choiceness as a String.
	 */
	public int getChoiceness() {
		return choiceness;
	}
	public String getPopularity() {
		return popularity;
	}
	public String getLabel_name() {
		return label_name;
	}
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
	public String getPic() {
		return pic;
	}
	public String getSalenum() {
		return salenum;
	}
	/**
	 * Distance is a String in this class, a double in DetailNew and a long in
	 * StoreOrderdetailBean.
	 */
	public String getJuli() {
		return juli;
	}
	
	String id;
	String business_zone;
	String company_position;
	String identification;
	String discount;
	/**
	 * Float rating. It reads 0.0 when unset.
	 */
	float  level;
	String money_rate;
	String mean;
	String store_name;
	String logo;
	String latitude;
	String longitude;
	String shop_url;
	String company_description;
	String pic;
	String salenum;
	String juli;
	int    choiceness;
	String popularity;
	String label_name;
	String url;// 转发地址url 
	String lucky_draw_url;//抽奖地址url
}
