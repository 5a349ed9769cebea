/*
 * Wraps an image root path and one order-detail record, bean. The record holds order number,
 * status, amounts, comment flag, store contact and location data, and a distance. All fields are
 * read through getters only, so callers cannot change a loaded order here.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class StoreOrderdetail implements Serializable{

	String imageRootPath;

	public String getImageRootPath() {
		return imageRootPath;
	}

	StoreOrderdetailBean bean;

	public StoreOrderdetailBean getBean() {
		return bean;
	}

	/**
	 * Non-static inner class, so each record is bound to an enclosing StoreOrderdetail.
	 */
	public class StoreOrderdetailBean implements Serializable {
		public float getLevel() {
			return level;
		}

		public int getMoney_end() {
			return money_end;
		}

		public String getOrderno() {
			return orderno;
		}

		float level;
		/**
		 * Kept as an int, while pay_cost and shop_point are strings that need parsing before
		 * arithmetic.
		 */
		int money_end;
		String orderno; 

		public int getStatus() {
			return status;
		}

		public String getShop_point() {
			return shop_point;
		}

		public String getPay_cost() {
			return pay_cost;
		}

		public int getIs_comment() {
			return is_comment;
		}

		public String getId() {
			return id;
		}

		public String getUser_phone() {
			return user_phone;
		}

		public String getStore_name() {
			return store_name;
		}

		public String getLogo() {
			return logo;
		}

		public String getMean() {
			return mean;
		}

		public String getBusiness_zone() {
			return business_zone;
		}

		public String getShop_url() {
			return shop_url;
		}

		public String getShop_phone() {
			return shop_phone;
		}

		public String getLatitude() {
			return latitude;
		}

		public String getLongitude() {
			return longitude;
		}

		public String getCompany_position() {
			return company_position;
		}

		public String getProvince() {
			return province;
		}

		public String getCity() {
			return city;
		}

		public String getDistrict() {
			return district;
		}

		public String getLabel_name() {
			return label_name;
		}

		public String getTime() {
			return time;
		}

		public long getJuli() {
			return juli;
		}
		String time;
		String shop_point;
		String pay_cost;

		String id;
		String user_phone;
		String store_name;
		String logo;
		String mean;
		String business_zone;
		String shop_url;
		String shop_phone;
		String latitude;
		String longitude;
		String company_position;
		String province;
		String city;
		String district;
		String label_name;
		/**
		 * int flags. An unset value reads 0, so callers cannot tell "absent" from an explicit 0.
		 */
		int is_comment;
		int status;

		/**
		 * Distance as a long, unlike the String in Store and the double in DetailNew.
		 */
		long juli;

	}
}
