/*
 * Holds one product's option data as a serializable bean: option groups (SizeText, each with
 * SizeTextItem entries), per-combination rows (SizeValue) and two int totals, all read through
 * getters. The nested classes are inner, not static, so each instance keeps a reference to its
 * enclosing WareSize and creating one needs that outer object; serializing a nested object also
 * writes the outer one.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WareSize implements Serializable {

	/**
	 * Only a getter exists; this and the other package-private fields stay null or 0 unless code
	 * in this package or reflection assigns them.
	 */
	String imageRootPath;

	/**
	 * 类型块
	 */
	ArrayList<SizeText> size_text_list;

	/**
	 * 参数内容
	 */
	ArrayList<SizeValue> size_value_list;

	int yimai;

	/**
	 * 限量
	 */
	int restriction_quantity;

	public String getImageRootPath() {
		return imageRootPath;
	}

	public class SizeText implements Serializable {
		String id;
		String name;
		ArrayList<SizeTextItem> list;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public ArrayList<SizeTextItem> getList() {
			return list;
		}

	}

	/**
	 * Identifiers are stored as plain Strings and are not parsed here; stock, restricted_number
	 * and spikestatus are ints, so absent values read as 0, while the String fields read as null.
	 */
	public class SizeValue implements Serializable {
		String discount;
		String point;
		int stock;
		String types_size_ids;
		String types_size_value_ids;
		String price;
		String salesnum;
		String sizepic;
		String waresizeid_stock;

		/**
		 * 限量限购
		 */
		int restricted_number;

		int spikestatus;

		public int getRestricted_number() {
			return restricted_number;
		}

		public int getSpikestatus() {
			return spikestatus;
		}

		public String getWaresizeid_stock() {
			return waresizeid_stock;
		}

		public void setWaresizeid_stock(String waresizeid_stock) {
			this.waresizeid_stock = waresizeid_stock;
		}

		public String getSizepic() {
			return sizepic;
		}

		public void setSizepic(String sizepic) {
			this.sizepic = sizepic;
		}

		public String getSalesnum() {
			return salesnum;
		}

		public void setSalesnum(String salesnum) {
			this.salesnum = salesnum;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getTypes_size_value_ids() {
			return types_size_value_ids;
		}

		public void setTypes_size_value_ids(String types_size_value_ids) {
			this.types_size_value_ids = types_size_value_ids;
		}

		public String getTypes_size_ids() {
			return types_size_ids;
		}

		public void setTypes_size_ids(String types_size_ids) {
			this.types_size_ids = types_size_ids;
		}

		public int getStock() {
			return stock;
		}

		public void setStock(int stock) {
			this.stock = stock;
		}

		public String getPoint() {
			return point;
		}

		public void setPoint(String point) {
			this.point = point;
		}

		public String getDiscount() {
			return discount;
		}

		public void setDiscount(String discount) {
			this.discount = discount;
		}

	}

	public class SizeTextItem implements Serializable {
		String id;
		String name;
		String waretypes_size;
		String size_value;

		public String getName() {
			return name;
		}

		public String getId() {
			return id;
		}

		public String getWaretypes_size() {
			return waretypes_size;
		}

		public String getSize_value() {
			return size_value;
		}

	}

	/**
	 * Returns the live list, not a copy, so changes a caller makes show in this bean; it is null
	 * until assigned.
	 */
	public ArrayList<SizeText> getSize_text_list() {
		return size_text_list;
	}

	public ArrayList<SizeValue> getSize_value_list() {
		return size_value_list;
	}

	public int getYimai() {
		return yimai;
	}

	public int getRestriction_quantity() {
		return restriction_quantity;
	}

}
