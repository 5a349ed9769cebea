/*
 * Carries one food shop's detail data: an image root path, a ShopFoodDetailBean with the shop's
 * profile, location, opening times and display fields, and a list of WareType.GType entries. The
 * bean's private profile fields have paired getters and setters. The six display fields under the
 * 显示用字段 note are package-private with getters only, so they can be set only from this package or
 * by reflection. ShopFoodDetailBean is an inner class, so each instance belongs to a
 * ShopFoodDetail.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopFoodDetail implements Serializable {

	String imageRootPath;
	/**
	 * bean and typelist are independent fields; nothing here links the types in typelist to the
	 * shop in bean.
	 */
	ShopFoodDetailBean bean;
	/**
	 * Elements are WareType.GType, a type declared elsewhere; the getter returns this same list
	 * object, not a copy.
	 */
	ArrayList<WareType.GType> typelist;

	public String getImageRootPath() {
		return imageRootPath;
	}

	public ShopFoodDetailBean getBean() {
		return bean;
	}

	public ArrayList<WareType.GType> getTypelist() {
		return typelist;
	}

	public class ShopFoodDetailBean implements Serializable {
		private int id; // 商家id(店铺id）
		private String store_name; // 商家名称
		private String company_position; // 公司地址 ---店铺地址
		private String logo; // 店铺Logo
		private String latitude; // 维度
		private String longitude; // 经度
		private String shop_url; // 链接地址（分享用的shareID）
		private String company_description; // 描述
		/**
		 * level is a double, but setLevel takes an int, so the setter can store only whole values.
		 */
		private double level; // 店铺等级
		private String shop_phone;
		private int money_rate; // 抵扣百分比
		/**
		 * mean is an int here, while ShopCollectBean and ShopFoodListItem keep it as a String.
		 */
		private int mean; // 平均价
		private int choiceness; // 精选
		private int popularity; // 美食
		private String pic; // 店铺图片
		private int salenum;
		private String label_name;
		private String business_zone; // 商圈
		private String province; // 省份
		private String city;
		private String district; // 区县
		/**
		 * starttime and endtime are free-form Strings; no parsing or range check happens here.
		 */
		private String starttime;
		private String endtime;
		/**
		 * juli is a String here but a long in ShopCollectBean, so the two cannot be swapped
		 * without converting.
		 */
		private String juli; // 距离
		private String url; // 链接

		// 显示用字段
		 String discount_names;//店铺优惠名称
		 String food_distribution_service;//配送服务
		 String food_delivery_time;//预计配送时间
		 String food_security;//食品安全标识
		 /**
		  * As a double with no initialiser, it reads 0.0 rather than null when never assigned, so
		  * a missing value and a zero price look the same.
		  */
		 double starting_price;//起送价/运费
		 String rest_tips;//提示

		public String getRest_tips() {
			return rest_tips;
		}

		public double getStarting_price() {
			return starting_price;
		}

		public String getFood_security() {
			return food_security;
		}

		public String getFood_distribution_service() {
			return food_distribution_service;
		}

		public String getFood_delivery_time() {
			return food_delivery_time;
		}

		public String getDiscount_names() {
			return discount_names;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public void setStore_name(String store_name) {
			this.store_name = store_name;
		}

		public String getStore_name() {
			return store_name;
		}

		public void setCompany_position(String company_position) {
			this.company_position = company_position;
		}

		public String getCompany_position() {
			return company_position;
		}

		public void setLogo(String logo) {
			this.logo = logo;
		}

		public String getLogo() {
			return logo;
		}

		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}

		public String getLatitude() {
			return latitude;
		}

		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}

		public String getLongitude() {
			return longitude;
		}

		public void setShop_url(String shop_url) {
			this.shop_url = shop_url;
		}

		public String getShop_url() {
			return shop_url;
		}

		public void setCompany_description(String company_description) {
			this.company_description = company_description;
		}

		public String getCompany_description() {
			return company_description;
		}

		/**
		 * The int argument widens to double, e.g. setLevel(4) stores 4.0, so a rating of 4.5 must
		 * be assigned another way.
		 */
		public void setLevel(int level) {
			this.level = level;
		}

		public double getLevel() {
			return level;
		}

		public void setShop_phone(String shop_phone) {
			this.shop_phone = shop_phone;
		}

		public String getShop_phone() {
			return shop_phone;
		}

		public void setMoney_rate(int money_rate) {
			this.money_rate = money_rate;
		}

		public int getMoney_rate() {
			return money_rate;
		}

		public void setMean(int mean) {
			this.mean = mean;
		}

		public int getMean() {
			return mean;
		}

		public void setChoiceness(int choiceness) {
			this.choiceness = choiceness;
		}

		public int getChoiceness() {
			return choiceness;
		}

		public void setPopularity(int popularity) {
			this.popularity = popularity;
		}

		public int getPopularity() {
			return popularity;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}

		public String getPic() {
			return pic;
		}

		public void setSalenum(int salenum) {
			this.salenum = salenum;
		}

		public int getSalenum() {
			return salenum;
		}

		public void setLabel_name(String label_name) {
			this.label_name = label_name;
		}

		public String getLabel_name() {
			return label_name;
		}

		public void setBusiness_zone(String business_zone) {
			this.business_zone = business_zone;
		}

		public String getBusiness_zone() {
			return business_zone;
		}

		public void setProvince(String province) {
			this.province = province;
		}

		public String getProvince() {
			return province;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public String getCity() {
			return city;
		}

		public void setDistrict(String district) {
			this.district = district;
		}

		public String getDistrict() {
			return district;
		}

		public void setStarttime(String starttime) {
			this.starttime = starttime;
		}

		public String getStarttime() {
			return starttime;
		}

		public void setEndtime(String endtime) {
			this.endtime = endtime;
		}

		public String getEndtime() {
			return endtime;
		}

		/**
		 * Stores the distance text as given, with no unit or format applied.
		 */
		public void setJuli(String juli) {
			this.juli = juli;
		}

		public String getJuli() {
			return juli;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}

	}
}
