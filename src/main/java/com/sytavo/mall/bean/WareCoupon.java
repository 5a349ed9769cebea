/*
 * Holds an image root path and two separate coupon lists, list and uncollected_list. Each is
 * returned as stored, with no merging between them.
 */
package com.sytavo.mall.bean;

import com.sytavo.mall.bean.qjsh.QuanBean;

import java.io.Serializable;
import java.util.ArrayList;

public class WareCoupon implements Serializable{

	public ArrayList<QuanBean.QuanBeanItem> getUncollected_list() {
		return uncollected_list;
	}

	String imageRootPath;

	public String getImageRootPath() {
		return imageRootPath;
	}
	
	ArrayList<QuanBean.QuanBeanItem> list;
	/**
	 * Kept apart from list. Each getter returns its own field, and either may be null.
	 */
	ArrayList<QuanBean.QuanBeanItem> uncollected_list;

	public ArrayList<QuanBean.QuanBeanItem> getList() {
		return list;
	}
	

	
}
