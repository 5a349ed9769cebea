/*
 * Page of commission record entries plus an imageRootPath. Each CommissionRecordItem mixes store,
 * ware, coupon and person fields with balance, money, type and status, all read through getters
 * only.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CommissionRecord implements Serializable {
	String imageRootPath;

	public String getImageRootPath() {
		return imageRootPath;
	}

	ArrayList<CommissionRecordItem> list;

	public ArrayList<CommissionRecordItem> getList() {
		return list;
	}

	/**
	 * Non-static inner class: each item keeps a reference to the enclosing CommissionRecord, so
	 * Java serialization of one item also writes the outer object and its whole list.
	 */
	public class CommissionRecordItem implements Serializable {
		/**
		 * balance and money are strings here, so sorting or summing them needs parsing first; type
		 * and status are bare ints with no named values.
		 */
		String balance;
		String operatetime;
		int type;
		String memo;
		String store_name;
		String ware_name;
		String title;
		String logo;
		String ware_pic;
		String coupon_pic;
		String phone;
		String name;
		String pic;
		String id;
		int status;
		String money;
		String inserttime;

		public String getBalance() {
			return balance;
		}

		public String getOperatetime() {
			return operatetime;
		}

		public int getType() {
			return type;
		}

		public String getMemo() {
			return memo;
		}

		public String getStore_name() {
			return store_name;
		}

		public String getWare_name() {
			return ware_name;
		}

		public String getTitle() {
			return title;
		}

		public String getLogo() {
			return logo;
		}

		public String getWare_pic() {
			return ware_pic;
		}

		public String getCoupon_pic() {
			return coupon_pic;
		}

		public String getPhone() {
			return phone;
		}

		public String getName() {
			return name;
		}

		public String getPic() {
			return pic;
		}

		public String getId() {
			return id;
		}

		public int getStatus() {
			return status;
		}

		public String getMoney() {
			return money;
		}

		public String getInserttime() {
			return inserttime;
		}
	}
}
