/*
 * Holds a shop's money rate, its store name and a list of coupon items, exposed only through
 * getters.
 */
package com.sytavo.mall.bean;

import com.sytavo.mall.bean.qjsh.QuanBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopMoneyRate implements Serializable{

	/**
	 * An int that defaults to 0. DetailNew keeps its own money_rate as a String.
	 */
	int money_rate;
	String store_name;
	ArrayList<QuanBean.QuanBeanItem> coupon_list;
	public ArrayList<QuanBean.QuanBeanItem> getCoupon_list() {
		return coupon_list;
	}
	public int getMoney_rate() {
		return money_rate;
	}
	public String getStore_name() {
		return store_name;
	}
	
	
	
}
