/*
 * Carries an image root path and a list of ShopIndex.Industry entries, reusing that nested type so
 * each entry can hold two_type children.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class StoreType implements Serializable {
	String imageRootPath;

	public String getImageRootPath() {
		return imageRootPath;
	}

	public ArrayList<ShopIndex.Industry> getNewindustryList() {
		return newindustryList;
	}

	ArrayList<ShopIndex.Industry> newindustryList;// 二三级行业
}
