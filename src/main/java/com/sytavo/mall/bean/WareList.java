/*
 * Wraps an image root path and a list of Ware items, both read through getters only.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WareList implements Serializable{
	String imageRootPath;
	public String getImageRootPath() {
		return imageRootPath;
	}

	public ArrayList<Ware> getWare() {
		return ware;
	}

	ArrayList<Ware> ware;
	
}
