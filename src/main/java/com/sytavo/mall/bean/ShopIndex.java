/*
 * Holds one shop-index response: an image root path, a choiceness string, a banner list, several
 * industry lists, two label lists and an operate list. The top-level fields have only getters, so
 * they are filled by code in this package or by reflection, and callers only read them. Industry
 * entries can nest Industry2 entries through two_type, and both kinds of entry, plus Label, carry
 * an isCheck flag that callers can flip. OperateItem entries appear both at the top level and
 * inside each Industry.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopIndex implements Serializable{

	/**
	 * No member here combines this root with the pic or pic1 fields of the nested types.
	 */
	String imageRootPath;

	/**
	 * Kept as a String here, while Store declares its own choiceness as an int.
	 */
	String choiceness;
	/** 轮播图*/
	ArrayList<Banner> poslink;

	public String getImageRootPath() {
		return imageRootPath;
	}

	public String getChoiceness() {
		return choiceness;
	}

	public ArrayList<Banner> getPoslink() {
		return poslink;
	}
	/** 行业列表*/
	ArrayList<Industry> industry;
	
	/**
	 * A nested industry entry reached through Industry.two_type. Being static, it can be built
	 * without a ShopIndex.
	 */
	public static class Industry2 implements Serializable {
		
		/**
		 * This and id/name are the only fields set in code here. The flag starts false and only
		 * setCheck changes it afterwards.
		 */
		boolean isCheck = false;
		
		/**
		 * Only id, name and the flag are set, so getPic1 and getCode return null for entries built
		 * this way.
		 */
		public Industry2(String id, String name, boolean isCheck) {
			super();
			this.id = id;
			this.name = name;
			this.isCheck = isCheck;
		}
		
		public boolean isCheck() {
			return isCheck;
		}
		public void setCheck(boolean isCheck) {
			this.isCheck = isCheck;
		}
		String id;
		public String getId() {
			return id;
		}
		public String getName() {
			return name;
		}
		public String getPic1() {
			return pic1;
		}
		public String getCode() {
			return code;
		}
		String name;
		String pic1;
		String code;
	}
	
	public static class Industry implements Serializable{

		/**
		 * Only id and name are set. Every other field, including both lists, stays null until
		 * filled elsewhere, so callers must null-check getTwo_type and getOperate_list.
		 */
		public Industry(String id, String name) {
			super();
			this.id = id;
			this.name = name;
		}
		
		/**
		 * Per-industry list, separate from the ShopIndex-level operate_list. Changing one does not
		 * affect the other.
		 */
		ArrayList<OperateItem> operate_list;//运营专区
		
		public ArrayList<OperateItem> getOperate_list() {
			return operate_list;
		}



		boolean isCheck = false;
		ArrayList<Industry2> two_type;
		
		/**
		 * Stores the given list reference as is. Later changes the caller makes to that list show
		 * through getTwo_type.
		 */
		public void setTwo_type(ArrayList<Industry2> two_type) {
			this.two_type = two_type;
		}



		public ArrayList<Industry2> getTwo_type() {
			return two_type;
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
		String id;
		public String getId() {
			return id;
		}
		public String getName() {
			return name;
		}
		public String getPic() {
			return pic;
		}
		public String getCode() {
			return code;
		}
		public String getNum() {
			return num;
		}
		String name;
		String pic;
		String pic1;
		String code;
		String num;
	}
	/**
	 * Declared as a non-static inner class, so each instance is bound to an enclosing ShopIndex
	 * and cannot be created without one.
	 */
	public class OperateItem implements Serializable{
		String url;
		String linkurl;
		/**
		 * An int, so it reads 0 when the response leaves it unset.
		 */
		int     skip_type;
		
		
		
		public String getUrl() {
			return url;
		}



		public String getLinkurl() {
			return linkurl;
		}



		public int getSkip_type() {
			return skip_type;
		}
		
		
	}
	public ArrayList<Industry> getIndustry() {
		return industry;
	}
	
	/** 二级行业列表*/
	ArrayList<Industry> industrytwoList;

	/**
	 * Typed as Industry rather than Industry2, so each entry here can carry its own two_type and
	 * operate_list.
	 */
	public ArrayList<Industry> getIndustrytwoList() {
		return industrytwoList;
	}

	
	/** 行业列表*/
	ArrayList<Industry> industryList;
	
	/**
	 * This field and newindustryList2 share the same comment but are independent fields with
	 * separate getters. Nothing here copies one into the other.
	 */
	ArrayList<Industry> newindustryList;//二三级行业
	
	
	ArrayList<Industry> newindustryList2;//二三级行业


	public ArrayList<Industry> getNewindustryList2() {
		return newindustryList2;
	}

	
	public ArrayList<Label> getNewlabels() {
		return newlabels;
	}



	public ArrayList<Industry> getNewindustryList() {
		return newindustryList;
	}

	public ArrayList<OperateItem> getOperate_list() {
		return operate_list;
	}

	/**
	 * Top-level list, distinct from the operate_list held by each Industry.
	 */
	ArrayList<OperateItem> operate_list;//运营专区
	
	
	
	/** 标签列表*/
	ArrayList<Label> labels;
	/**
	 * Kept apart from labels. getNewlabels and getLabels return different fields.
	 */
	ArrayList<Label> newlabels;
	public ArrayList<Label> getLabels() {
		return labels;
	}

	/**
	 * Static nested, so it can be built without a ShopIndex. isCheck is its only field with a
	 * setter.
	 */
	public static class Label implements Serializable{
		
		public boolean isCheck() {
			return isCheck;
		}
		public void setCheck(boolean isCheck) {
			this.isCheck = isCheck;
		}
		boolean isCheck = false;
		
		String id;
		public String getId() {
			return id;
		}
		public String getName() {
			return name;
		}
		public String getPic() {
			return pic;
		}
		String name;
		String pic;
	}
	
	public ArrayList<Industry> getIndustryList() {
		return industryList;
	}

}
