/*
 * Holds a list of ShopCollectBean shop entries together with an image root path. Each entry
 * carries a shop's name, address, logo, coordinates, share link, description, rating, rate,
 * average price, flags, sales, label and distance. All values are read through getters only, and
 * ShopCollectBean, as an inner class, needs an enclosing ShopCollectList instance.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopCollectList implements Serializable {

	String imageRootPath;
	ArrayList<ShopCollectBean> shopcollect;

	public String getImageRootPath() {
		return imageRootPath;
	}

	public ArrayList<ShopCollectBean> getShopcollect() {
		return shopcollect;
	}

	public class ShopCollectBean implements Serializable {
		String store_name; // 商家名称
		String company_position; // 公司地址 ---店铺地址
		String logo; // 店铺Logo
		/**
		 * Coordinates are Strings, so any map or distance use must parse them, while juli here is
		 * already a long.
		 */
		String latitude; // 维度
		String longitude; // 经度
		String shop_url; // 链接地址（分享用的shareID）
		String company_description; // 描述
		float level; // 店铺等级
		int money_rate; // 抵扣百分比
		String mean; // 平均价
		int choiceness; // 精选
		int popularity; // 美食
		String pic; // 店铺图片
		/**
		 * salenum is an int here but a String in ShopFoodList items, so shop data cannot move
		 * between the two without conversion.
		 */
		int salenum;
		String label_name;
		long juli; // 距离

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

		public float getLevel() {
			return level;
		}

		public int getMoney_rate() {
			return money_rate;
		}

		public String getMean() {
			return mean;
		}

		public int getChoiceness() {
			return choiceness;
		}

		public int getPopularity() {
			return popularity;
		}

		public String getPic() {
			return pic;
		}

		public int getSalenum() {
			return salenum;
		}

		public String getLabel_name() {
			return label_name;
		}

		public long getJuli() {
			return juli;
		}
	}

}
