/*
 * Page of commission get-record entries with an imageRootPath. The item class keeps every field
 * private behind a plain setter and getter, so callers can build or edit items directly, while the
 * outer list has a getter only.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CommissiongetRecords implements Serializable {
	String imageRootPath;

	public String getImageRootPath() {
		return imageRootPath;
	}

	ArrayList<CommissiongetRecordsItem> list;

	public ArrayList<CommissiongetRecordsItem> getList() {
		return list;
	}

	/**
	 * Non-static inner class, so creating an item requires an enclosing instance (outer.new
	 * CommissiongetRecordsItem()), and each item carries a reference back to that instance.
	 */
	public class CommissiongetRecordsItem implements Serializable {

		/**
		 * balance is an int, so it holds whole numbers only: setBalance takes an int, and any
		 * fractional amount must be converted by the caller before it is stored.
		 */
		private int balance;
		private String operatetime;
		/**
		 * type is a bare int; no constants here name its values.
		 */
		private int type;
		private String memo;
		private String store_name;
		private String ware_name;
		private String title;
		private String logo;
		private String ware_pic;
		private String coupon_pic;
		private String phone;
		private String name;
		private String pic;

		/**
		 * Setters store the argument unchanged, with no range, null or format check.
		 */
		public void setBalance(int balance) {
			this.balance = balance;
		}

		public int getBalance() {
			return balance;
		}

		public void setOperatetime(String operatetime) {
			this.operatetime = operatetime;
		}

		public String getOperatetime() {
			return operatetime;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getType() {
			return type;
		}

		public void setMemo(String memo) {
			this.memo = memo;
		}

		public String getMemo() {
			return memo;
		}

		public void setStore_name(String store_name) {
			this.store_name = store_name;
		}

		public String getStore_name() {
			return store_name;
		}

		public void setWare_name(String ware_name) {
			this.ware_name = ware_name;
		}

		public String getWare_name() {
			return ware_name;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getTitle() {
			return title;
		}

		public void setLogo(String logo) {
			this.logo = logo;
		}

		public String getLogo() {
			return logo;
		}

		public void setWare_pic(String ware_pic) {
			this.ware_pic = ware_pic;
		}

		public String getWare_pic() {
			return ware_pic;
		}

		public void setCoupon_pic(String coupon_pic) {
			this.coupon_pic = coupon_pic;
		}

		public String getCoupon_pic() {
			return coupon_pic;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getPhone() {
			return phone;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}

		public String getPic() {
			return pic;
		}
	}
}
