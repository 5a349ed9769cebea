/*
 * Wraps an image root path and a list of Store records, both exposed read-only.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopList implements Serializable{

	String imageRootPath;

	public String getImageRootPath() {
		return imageRootPath;
	}
	
	ArrayList<Store> list;

	public ArrayList<Store> getList() {
		return list;
	}
	
	
}
