/*
 * Holds a shop detail response. It has lucky-draw fields, a coupon list, an image root path, one
 * DetailNew with the store's own data, feature entries, a collect value and store comments. The
 * outer fields have only getters. DetailNew exposes setters for five of its fields, and
 * StoreComment exposes one for is_praise, so callers can change those after loading.
 */
package com.sytavo.mall.bean;

import com.sytavo.mall.bean.qjsh.QuanBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopdetailNew implements Serializable{

	public String getLucky_draw_url() {
		return lucky_draw_url;
	}

	public String getLucky_draw_name() {
		return lucky_draw_name;
	}

	/**
	 * A String, not a number, so callers must parse it before counting with it.
	 */
	public String getLucky_draw_free_num() {
		return lucky_draw_free_num;
	}

	String lucky_draw_url;
	String lucky_draw_name;
	String lucky_draw_free_num;
	ArrayList<QuanBean.QuanBeanItem> couponlist;

	public ArrayList<QuanBean.QuanBeanItem> getCouponlist() {
		return couponlist;
	}

	String imageRootPath;

	public String getImageRootPath() {
		return imageRootPath;
	}

	/**
	 * Null until filled. Every store-level getter goes through this object, so callers must
	 * null-check it.
	 */
	DetailNew bean;

	public DetailNew getBean() {
		return bean;
	}

	// 店铺特色
	ArrayList<FeatureBean> feature;

	public ArrayList<FeatureBean> getFeature() {
		return feature;
	}

	/**
	 * An int that defaults to 0 when the response does not set it.
	 */
	int collect;

	public int getCollect() {
		return collect;
	}

	ArrayList<StoreComment> comment;

	public ArrayList<StoreComment> getComment() {
		return comment;
	}

	/**
	 * Static nested, so it can be created on its own. Only store_name, company_position, latitude,
	 * longitude and logo have setters.
	 */
	public static class DetailNew implements Serializable {
		String id;
		String store_name;
		String company_position;
		String logo;
		/**
		 * Coordinates are kept as strings. They must be parsed before any distance arithmetic, and
		 * a null or non-numeric value fails at that parse.
		 */
		String latitude;
		String longitude;
		String mean;
		String choiceness;
		String popularity;
		String pic;
		String salenum;
		/**
		 * Float rating value. It reads 0.0 when unset.
		 */
		float level;
		String business_zone;
		String label_name;
		String shop_url;
		String shop_phone;
		String company_description;
		String province;
		String district;
		String city;
		String discount;
		String url;
		String starttime;
		String endtime;

		String shop_share_title;
		String  share_text0;
		String  share_text;
		String  shop_share_content;
		String  shop_share_pic;
		public String getShare_text0() {
			return share_text0;
		}

		public String getShop_share_title() {
			return shop_share_title;
		}

		public String getShop_share_content() {
			return shop_share_content;
		}

		public String getShop_share_pic() {
			return shop_share_pic;
		}

		public String getShare_text() {
			return share_text;
		}

		
		
		public String getUrl() {
			return url;
		}

		public String getId() {
			return id;
		}

		public String getDiscount() {
			return discount;
		}

		public void setStore_name(String store_name) {
			this.store_name = store_name;
		}

		public void setCompany_position(String company_position) {
			this.company_position = company_position;
		}

		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}

		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}

		public void setLogo(String logo) {
			this.logo = logo;
		}

		/**
		 * No setter, so this double keeps whatever the loader wrote, or 0.0.
		 */
		double juli;

		public String getShop_phone() {
			return shop_phone;
		}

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

		public String getMoney_rate() {
			return money_rate;
		}

		/**
		 * A String here, while ShopMoneyRate keeps money_rate as an int.
		 */
		String money_rate;

		public String getMean() {
			return mean;
		}

		public String getChoiceness() {
			return choiceness;
		}

		public String getPopularity() {
			return popularity;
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

		public String getProvince() {
			return province;
		}

		public String getCity() {
			return city;
		}

		public String getDistrict() {
			return district;
		}

		public String getStarttime() {
			return starttime;
		}

		public String getEndtime() {
			return endtime;
		}

		public double getJuli() {
			return juli;
		}
		
		/**返 佣 比例*/
		String commission_rate;
		public String getCommission_rate() {
			return commission_rate;
		}
	}

	/**
	 * Non-static inner class, so each feature entry is bound to an enclosing ShopdetailNew
	 * instance.
	 */
	public class FeatureBean implements Serializable {
		String name;
		String pic;

		public String getName() {
			return name;
		}

		public String getPic() {
			return pic;
		}
	}

	/**
	 * Non-static inner class bound to a ShopdetailNew. is_praise is its only field with a setter.
	 */
	public class StoreComment implements Serializable {
		String id;
		/**
		 * An int flag. setIs_praise changes only this field and leaves praise untouched.
		 */
		int is_praise;
		public void setIs_praise(int is_praise) {
			this.is_praise = is_praise;
		}
		public String getId() {
			return id;
		}
		public int getIs_praise() {
			return is_praise;
		}
		public String getComment() {
			return comment;
		}
		public float getLevel() {
			return level;
		}
		public String getPic() {
			return pic;
		}
		public String getNickname() {
			return nickname;
		}
		public String getHeadimgurl() {
			return headimgurl;
		}
		public int getPraise() {
			return praise;
		}
		public String getTime() {
			return time;
		}
		String comment;
		float level;

		String pic;
		String nickname;
		String headimgurl;
		/**
		 * A separate count from is_praise. No method here keeps the two in step.
		 */
		int praise;
		String time;
	}
}
