/*
 * Wraps one shop's profile: an image root path and a DetailBean with the name, address,
 * description, logo, contact person, phones, email, qq and the after-sales service address,
 * contact and phone, all read-only.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class ShopDetail implements Serializable {

	String imageRootPath;
	DetailBean list;

	public String getImageRootPath() {
		return imageRootPath;
	}

	/**
	 * Named list, but it returns a single DetailBean, not a collection.
	 */
	public DetailBean getList() {
		return list;
	}

	public class DetailBean implements Serializable {

		String store_name;
		String company_position;
		String company_description;
		String logo;
		String contact_name;
		String contact_phone;
		String contact_email;
		String qq;
		String shop_phone;

		public String getShop_phone() {
			return shop_phone;
		}

		public String getQq() {
			return qq;
		}

		public String getContact_name() {
			return contact_name;
		}

		public String getContact_phone() {
			return contact_phone;
		}

		public String getContact_email() {
			return contact_email;
		}

		public String getCompany_position() {
			return company_position;
		}

		public String getCompany_description() {
			return company_description;
		}

		public String getLogo() {
			return logo;
		}

		public String getStore_name() {
			return store_name;
		}

		/**
		 * Declared after the getters, but these are ordinary instance fields; with no
		 * initialisers, their position has no effect.
		 */
		String service_address;
		String service_contact;
		String service_phone;

		public String getService_address() {
			return service_address;
		}

		public String getService_contact() {
			return service_contact;
		}

		public String getService_phone() {
			return service_phone;
		}
	}
}
