/*
 * Describes a category listing as a serializable tree: WareType holds GType categories, each
 * carrying second-level GTwoType entries, operate items and WareBean products, and each product
 * carries attribute groups, its own option groups and per-combination rows. GType and WareBean are
 * static nested classes and can be built on their own; GTwoType, AttrBean, SizeValue, SizeText and
 * SizeTextItem are inner classes, so building one needs an enclosing WareType and serializing one
 * writes that enclosing object too. These SizeValue, SizeText and SizeTextItem types are separate
 * from the like-named classes in WareSize and cannot be assigned to them.
 */
package com.sytavo.mall.bean;

import com.sytavo.mall.bean.takeout.WMAttrsBean;

import java.io.Serializable;
import java.util.ArrayList;

public class WareType implements Serializable {
	String imageRootPath;
	/**
	 * Handed out as the live list by getType; null until assigned.
	 */
	ArrayList<GType> type;

	public String getImageRootPath() {
		return imageRootPath;
	}

	public ArrayList<GType> getType() {
		return type;
	}

	/**
	 * Static, so a GType can be created directly, as the one-argument constructor allows, without
	 * any WareType instance.
	 */
	public static class GType implements Serializable {
		String id;
		String name;
		String pic1;
		int collect;
		ArrayList<ShopIndex.OperateItem> operate_list;
		ArrayList<GTwoType> two_type;
		ArrayList<WareBean> ware;

		/**
		 * Sets only the name; id, pic1 and the three lists stay null, collect stays 0 and isCheck
		 * stays false, so callers reading a GType built this way must allow for those nulls.
		 */
		public GType(String name) {
			this.name = name;
		}

		public ArrayList<WareBean> getWare() {
			return ware;
		}

		public int getCollect() {
			return collect;
		}

		public ArrayList<ShopIndex.OperateItem> getOperate_list() {
			return operate_list;
		}

		public ArrayList<GTwoType> getTwo_type() {
			return two_type;
		}

		/**
		 * The only GType field with a public setter, so it is the one piece of state other code
		 * can change after construction; it starts false.
		 */
		boolean isCheck = false;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getPic1() {
			return pic1;
		}

		public boolean isCheck() {
			return isCheck;
		}

		public void setCheck(boolean isCheck) {
			this.isCheck = isCheck;
		}

	}

	public class GTwoType implements Serializable {
		String id;
		String name;
		String pic1;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getPic1() {
			return pic1;
		}

	}

	/**
	 * Static nested product record that mixes private fields with package-private ones
	 * (packingfee, descript, discount_Intensity, attribute_list and the two size lists); those
	 * package-private ones have getters but no setters.
	 */
	public static class WareBean implements Serializable {
		private int id;
		private String name;
		private String pic;
		private String score;
		private String subheading;

		public String getPackingfee() {
			return packingfee;
		}

		String packingfee;

		private int priceshow;
		private int type;
		private int send_type;
		private int salenum;
		private int is_buy;
		private String code;
		private int is_self_mention;
		private int is_newborn_zone;
		/**
		 * Prices are kept as Strings while min_point is an int, so numeric work on min_price,
		 * max_price or the point prices needs parsing by the caller and must handle null.
		 */
		private String min_price;
		private String min_pointprice;
		private String max_pointprice;
		private int min_point;
		private String max_price;
		private String types_size_value_ids;
		private int size_num;
		/**
		 * A String here, whereas WareSize keeps restriction_quantity as an int; code moving the
		 * value between the two beans must convert it.
		 */
		private String restriction_quantity;
		private String author;
		private int degreeofheat;
		private String waretypetwoid;
		private String warelabelid;
		private String waretypetwo_name;
		private String warelabel_name;
		private int monthsale;
		String descript;

		String discount_Intensity;

		public ArrayList<AttrBean> getAttribute_list() {
			return attribute_list;
		}

		ArrayList<AttrBean> attribute_list;

		public String getDescript() {
			return descript;
		}

		/**
		 * min_pointprice and max_pointprice are private with no setter, so only code inside
		 * WareType or reflection can assign them.
		 */
		public String getMin_pointprice() {
			return min_pointprice;
		}

		public String getMax_pointprice() {
			return max_pointprice;
		}

		private String supplier_logo;
		private String supplier_name;

		/**
		 * The element types are the inner WareType.SizeText and WareType.SizeValue; because
		 * WareBean is static, any element added to these lists has to be built from some WareType
		 * instance.
		 */
		ArrayList<SizeText> size_text_list;
		ArrayList<SizeValue> size_value_list;

		public ArrayList<SizeText> getSize_text_list() {
			return size_text_list;
		}

		public ArrayList<SizeValue> getSize_value_list() {
			return size_value_list;
		}

		public String getDiscount_Intensity() {
			return discount_Intensity;
		}

		public void setDegreeofheat(int degreeofheat) {
			this.degreeofheat = degreeofheat;
		}

		public int getDegreeofheat() {
			return degreeofheat;
		}

		public void setAuthor(String author) {
			this.author = author;
		}

		public String getAuthor() {
			return author;
		}

		public void setSupplier_name(String supplier_name) {
			this.supplier_name = supplier_name;
		}

		public String getSupplier_name() {
			return supplier_name;
		}

		public void setSupplier_logo(String supplier_logo) {
			this.supplier_logo = supplier_logo;
		}

		public String getSupplier_logo() {
			return supplier_logo;
		}

		public void setWarelabelid(String warelabelid) {
			this.warelabelid = warelabelid;
		}

		public String getWarelabelid() {
			return warelabelid;
		}

		public void setWaretypetwoid(String waretypetwoid) {
			this.waretypetwoid = waretypetwoid;
		}

		public String getWaretypetwoid() {
			return waretypetwoid;
		}

		public void setPriceshow(int priceshow) {
			this.priceshow = priceshow;
		}

		public int getPriceshow() {
			return priceshow;
		}

		public void setSubheading(String subheading) {
			this.subheading = subheading;
		}

		public String getSubheading() {
			return subheading;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public String getScore() {
			return score;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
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

		public void setType(int type) {
			this.type = type;
		}

		public int getType() {
			return type;
		}

		public void setSend_type(int send_type) {
			this.send_type = send_type;
		}

		public int getSend_type() {
			return send_type;
		}

		public void setSalenum(int salenum) {
			this.salenum = salenum;
		}

		public int getSalenum() {
			return salenum;
		}

		public void setIs_buy(int is_buy) {
			this.is_buy = is_buy;
		}

		public int getIs_buy() {
			return is_buy;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}

		public void setIs_self_mention(int is_self_mention) {
			this.is_self_mention = is_self_mention;
		}

		public int getIs_self_mention() {
			return is_self_mention;
		}

		public void setIs_newborn_zone(int is_newborn_zone) {
			this.is_newborn_zone = is_newborn_zone;
		}

		public int getIs_newborn_zone() {
			return is_newborn_zone;
		}

		public void setMin_price(String min_price) {
			this.min_price = min_price;
		}

		public String getMin_price() {
			return min_price;
		}

		public void setMin_point(int min_point) {
			this.min_point = min_point;
		}

		public int getMin_point() {
			return min_point;
		}

		public void setMax_price(String max_price) {
			this.max_price = max_price;
		}

		public String getMax_price() {
			return max_price;
		}

		public void setTypes_size_value_ids(String types_size_value_ids) {
			this.types_size_value_ids = types_size_value_ids;
		}

		public String getTypes_size_value_ids() {
			return types_size_value_ids;
		}

		public void setSize_num(int size_num) {
			this.size_num = size_num;
		}

		public int getSize_num() {
			return size_num;
		}

		public void setRestriction_quantity(String restriction_quantity) {
			this.restriction_quantity = restriction_quantity;
		}

		public String getRestriction_quantity() {
			return restriction_quantity;
		}

		public void setWaretypetwo_name(String waretypetwo_name) {
			this.waretypetwo_name = waretypetwo_name;
		}

		public String getWaretypetwo_name() {
			return waretypetwo_name;
		}

		public void setWarelabel_name(String warelabel_name) {
			this.warelabel_name = warelabel_name;
		}

		public String getWarelabel_name() {
			return warelabel_name;
		}

		public void setMonthsale(int monthsale) {
			this.monthsale = monthsale;
		}

		public int getMonthsale() {
			return monthsale;
		}

	}

	/**
	 * Inner class holding one named attribute with a value and a list of WMAttrsBean options;
	 * attrItem is the only field here with a setter.
	 */
	public class AttrBean implements Serializable {
		ArrayList<WMAttrsBean> attrItem;
		String value;
		String name;

		public ArrayList<WMAttrsBean> getAttrItem() {
			return attrItem;
		}

		public void setAttrItem(ArrayList<WMAttrsBean> attrItem) {
			this.attrItem = attrItem;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

	}

	/**
	 * All eleven fields are Strings with getters only, so stock and spikestatus must be parsed
	 * before arithmetic or comparison, and absent values read as null rather than 0.
	 */
	public class SizeValue implements Serializable {
		String discount;
		String id;
		String waresizeid_stock;
		String sizepic;
		String point;
		String stock;
		String types_size_ids;
		String types_size_value_ids;
		String price;
		String salesnum;
		String spikestatus;

		public String getId() {
			return id;
		}

		public String getWaresizeid_stock() {
			return waresizeid_stock;
		}

		public String getSizepic() {
			return sizepic;
		}

		public String getSalesnum() {
			return salesnum;
		}

		public String getPrice() {
			return price;
		}

		public String getTypes_size_value_ids() {
			return types_size_value_ids;
		}

		public String getTypes_size_ids() {
			return types_size_ids;
		}

		public String getStock() {
			return stock;
		}

		public String getPoint() {
			return point;
		}

		public String getDiscount() {
			return discount;
		}

		public String getSpikestatus() {
			return spikestatus;
		}

	}

	/**
	 * Same layout as WareSize.SizeText but a distinct type; setId is its only setter.
	 */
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
	 * Leaf entry of a SizeText group; its package-private fields have getters only, so outside
	 * this package they are read-only.
	 */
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

}
