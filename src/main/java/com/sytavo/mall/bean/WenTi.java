/*
 * Serializable list of name/content pairs plus an image root path; Item is an inner class, so each
 * one carries its enclosing WenTi, and getList returns the live list.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WenTi implements Serializable {
	String imageRootPath;
	ArrayList<Item> list;

	public String getImageRootPath() {
		return imageRootPath;
	}

	public ArrayList<Item> getList() {
		return list;
	}

	public class Item implements Serializable {
		String name;
		String content;

		public String getName() {
			return name;
		}

		public String getContent() {
			return content;
		}

	}

}
