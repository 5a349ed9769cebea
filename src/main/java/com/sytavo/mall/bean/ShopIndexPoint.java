/*
 * Holds an image root path and a poslink list of Link records, each carrying a point, a cost, a
 * nickname and a head-image URL as strings. Everything is read-only through getters.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopIndexPoint implements Serializable{

	String imageRootPath;

	public String getImageRootPath() {
		return imageRootPath;
	}
	
	/**
	 * As a non-static inner class, each Link is bound to an enclosing ShopIndexPoint instance.
	 */
	public class Link implements Serializable{
		public String getPoint() {
			return point;
		}
		public String getCost() {
			return cost;
		}
		public String getNickname() {
			return nickname;
		}
		public String getHeadimgurl() {
			return headimgurl;
		}
		String point;
		String cost;
		String nickname;
		String headimgurl;
	}
	
	ArrayList<Link> poslink;

	public ArrayList<Link> getPoslink() {
		return poslink;
	}
	
}
