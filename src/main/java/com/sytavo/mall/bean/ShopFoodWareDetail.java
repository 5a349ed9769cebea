/*
 * Carries one product's detail view: a WareType.WareBean, its comments, a collect flag, an image
 * root path, a shop logo, a user status code and the restaurant's tips. The outer fields are
 * read-only through getters. Comment is a static nested class with full getters and setters, so it
 * can be created on its own without a ShopFoodWareDetail.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopFoodWareDetail implements Serializable {

	WareType.WareBean warebean;
	ArrayList<Comment> comment;
	/**
	 * A boolean, so an unset value reads false.
	 */
	boolean collect;
	String imageRootPath;
	String shoplogo;
	/**
	 * userstatus is an int code; nothing here interprets it, and it reads 0 when never set.
	 */
	int userstatus;
	String rest_tips;//餐厅提示

	public String getRest_tips() {
		return rest_tips;
	}

	public int getUserstatus() {
		return userstatus;
	}

	public String getImageRootPath() {
		return imageRootPath;
	}

	public String getShoplogo() {
		return shoplogo;
	}

	public ArrayList<Comment> getComment() {
		return comment;
	}

	public WareType.WareBean getWarebean() {
		return warebean;
	}

	public boolean isCollect() {
		return collect;
	}

	public static class Comment implements Serializable {

		private String content;
		private String headimgurl;
		private String nickname;
		/**
		 * Each comment has up to three picture paths in pica, picb and picc; unused slots stay
		 * null.
		 */
		private String pica;
		private String picb;
		private String picc;
		private String addtime;
		private String ware_name;

		public void setContent(String content) {
			this.content = content;
		}

		public String getContent() {
			return content;
		}

		public void setPica(String pica) {
			this.pica = pica;
		}

		public String getPica() {
			return pica;
		}

		public void setPicb(String picb) {
			this.picb = picb;
		}

		public String getPicb() {
			return picb;
		}

		public void setPicc(String picc) {
			this.picc = picc;
		}

		public String getPicc() {
			return picc;
		}

		public void setAddtime(String addtime) {
			this.addtime = addtime;
		}

		public String getAddtime() {
			return addtime;
		}

		public void setHeadimgurl(String headimgurl) {
			this.headimgurl = headimgurl;
		}

		public String getHeadimgurl() {
			return headimgurl;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getNickname() {
			return nickname;
		}

		public void setWare_name(String ware_name) {
			this.ware_name = ware_name;
		}

		public String getWare_name() {
			return ware_name;
		}
	}
}
