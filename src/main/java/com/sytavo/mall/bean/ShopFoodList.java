/*
 * Holds a list of food shops: an image root path and ShopFoodListItem entries, each with the
 * shop's profile, location, rating, delivery and sharing fields plus its own list of WareItem
 * products. Values are read only through getters, since no setter exists; data enters through
 * ShopFoodListItem's package-private fields or, for WareItem's private fields, only by reflection.
 * Both nested types are inner classes, so every item and ware needs an enclosing ShopFoodList
 * instance.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopFoodList implements Serializable {

	String imageRootPath;
	/**
	 * The getter returns this list itself, so a caller that sorts or filters it changes what later
	 * callers see.
	 */
	ArrayList<ShopFoodListItem> list;

	public String getImageRootPath() {
		return imageRootPath;
	}

	public ArrayList<ShopFoodListItem> getList() {
		return list;
	}

	public class ShopFoodListItem implements Serializable {

		String discount_names;// 店铺优惠名称
		/**
		 * transportation_cost and starting_price are separate doubles; when unset, each reads 0.0.
		 */
		double transportation_cost;// 运费/起送价
		String deliverytime;
		String monthsale;

		String shop_share_title; // 分享时自定义标题显示内容
		String shop_share_pic; // 店铺头像(必填)分享用的图片URL
		String shop_share_content; // 店铺简介 分享时内容简要

		double starting_price;
		String store_name; // 商铺名称
		String company_position; // 公司地址 ---店铺地址
		String logo; // 店铺头像
		String latitude; // 维度
		String longitude; // 经度
		String shop_url; // 链接
		String company_description;
		/**
		 * A float rating that the note puts between 0 and 5; nothing here clamps it to that range.
		 */
		float level; // 评分 0-5分
		double money_rate; // 积分抵扣的钢币多少
		String mean; // 商户人均消费
		/**
		 * choiceness and popularity are Strings holding 1 or 0, so a test must compare text, e.g.
		 * "1".equals(getChoiceness()), which also gives false on null.
		 */
		String choiceness; // 精选 1是，0否
		String popularity; // 美食 1是，0否
		String id; // 主键id
		String identification;
		String pic; // 图片
		/**
		 * salenum is text here, unlike the int salenum of ShopCollectBean and ShopFoodDetailBean.
		 */
		String salenum; // 销量
		String label_name; // 标签
		String business_zone; // 商圈
		String food_recommend;
		/**
		 * juli is a String here, unlike the long juli in ShopCollectBean.
		 */
		String juli; // 距离

		/**
		 * Products listed under this shop; each WareItem keeps its own store_name, shop_url and
		 * coordinates, separate from this item's fields.
		 */
		ArrayList<WareItem> ware;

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

		public double getMoney_rate() {
			return money_rate;
		}

		public String getMean() {
			return mean;
		}

		public String getChoiceness() {
			return choiceness;
		}

		public String getPopularity() {
			return popularity;
		}

		public String getId() {
			return id;
		}

		public String getIdentification() {
			return identification;
		}

		public String getPic() {
			return pic;
		}

		public String getSalenum() {
			return salenum;
		}

		public String getLabel_name() {
			return label_name;
		}

		public String getBusiness_zone() {
			return business_zone;
		}

		public String getShop_share_title() {
			return shop_share_title;
		}

		public String getShop_share_pic() {
			return shop_share_pic;
		}

		public String getShop_share_content() {
			return shop_share_content;
		}

		public double getStarting_price() {
			return starting_price;
		}

		public String getFood_recommend() {
			return food_recommend;
		}

		public String getJuli() {
			return juli;
		}

		public String getDiscount_names() {
			return discount_names;
		}

		public double getTransportation_cost() {
			return transportation_cost;
		}

		public String getDeliverytime() {
			return deliverytime;
		}

		public String getMonthsale() {
			return monthsale;
		}

		public ArrayList<WareItem> getWare() {
			return ware;
		}

	}

	/**
	 * Every field is a private String with a getter and no setter, so even numeric values such as
	 * prices, points and sales must be parsed by callers, e.g. "12.5" through Double.parseDouble,
	 * and an unset field returns null.
	 */
	public class WareItem implements Serializable {

		private String author;
		private String supplier_name;
		private String supplier_logo;
		private String warelabelid;
		private String waretypetwoid;
		private String priceshow;
		private String subheading;
		private String score;
		private String id;
		private String name;
		private String pic;
		private String type;
		private String send_type;
		private String salenum;
		private String is_buy;
		private String code;
		private String is_self_mention;
		private String is_newborn_zone;
		private String warelabel_name;
		/**
		 * Price bounds are kept as separate Strings; nothing here checks that min is not above
		 * max.
		 */
		private String min_price;
		private String min_point;
		private String max_price;
		private String types_size_value_ids;
		private String size_num;
		private String min_pointprice;
		private String max_pointprice;
		/**
		 * A String like every other field here; turning it into a purchase limit is left to
		 * callers.
		 */
		private String restriction_quantity;

		/**
		 * Store fields repeated on each product, so every WareItem carries store details of its
		 * own.
		 */
		private String shop_url;
		private String store_name;
		private String store_pic;
		private String starting_price;
		private String latitude;
		private String longitude;
		private String shopid_base;
		private String waretypetwo_name;
		private String discount_Intensity;
		private String monthsale;
		private String degreeofheat;

		public String getDegreeofheat() {
			return degreeofheat;
		}

		public String getAuthor() {
			return author;
		}

		public String getSupplier_name() {
			return supplier_name;
		}

		public String getSupplier_logo() {
			return supplier_logo;
		}

		public String getWarelabelid() {
			return warelabelid;
		}

		public String getWaretypetwoid() {
			return waretypetwoid;
		}

		public String getPriceshow() {
			return priceshow;
		}

		public String getSubheading() {
			return subheading;
		}

		public String getScore() {
			return score;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getPic() {
			return pic;
		}

		public String getType() {
			return type;
		}

		public String getSend_type() {
			return send_type;
		}

		public String getSalenum() {
			return salenum;
		}

		public String getIs_buy() {
			return is_buy;
		}

		public String getCode() {
			return code;
		}

		public String getIs_self_mention() {
			return is_self_mention;
		}

		public String getIs_newborn_zone() {
			return is_newborn_zone;
		}

		public String getWarelabel_name() {
			return warelabel_name;
		}

		public String getMin_price() {
			return min_price;
		}

		public String getMin_point() {
			return min_point;
		}

		public String getMax_price() {
			return max_price;
		}

		public String getTypes_size_value_ids() {
			return types_size_value_ids;
		}

		public String getSize_num() {
			return size_num;
		}

		public String getMin_pointprice() {
			return min_pointprice;
		}

		public String getMax_pointprice() {
			return max_pointprice;
		}

		public String getRestriction_quantity() {
			return restriction_quantity;
		}

		public String getShop_url() {
			return shop_url;
		}

		public String getStore_name() {
			return store_name;
		}

		public String getStore_pic() {
			return store_pic;
		}

		public String getStarting_price() {
			return starting_price;
		}

		public String getLatitude() {
			return latitude;
		}

		public String getLongitude() {
			return longitude;
		}

		public String getShopid_base() {
			return shopid_base;
		}

		public String getWaretypetwo_name() {
			return waretypetwo_name;
		}

		public String getMonthsale() {
			return monthsale;
		}

		public String getDiscount_Intensity() {
			return discount_Intensity;
		}
	}

}
