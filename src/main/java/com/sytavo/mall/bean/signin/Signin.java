/*
 * Carries an int flag, several strings, a list of Ware and a list of SigninItem entries, all
 * exposed only through getters.
 */
package com.sytavo.mall.bean.signin;

import com.sytavo.mall.bean.Ware;

import java.io.Serializable;
import java.util.ArrayList;

public class Signin implements Serializable {

	/**
	 * An int, not a boolean, so callers compare it to specific values; it is 0 when never
	 * assigned.
	 */
	int is_today_signin;
	String text, url, point, signin_rule, imageRootPath;
	ArrayList<Ware> warelist;
	ArrayList<SigninItem> list;

	public int getIs_today_signin() {
		return is_today_signin;
	}

	public String getUrl() {
		return url;
	}

	public String getPoint() {
		return point;
	}

	public String getText() {
		return text;
	}

	public String getImageRootPath() {
		return imageRootPath;
	}

	public String getSignin_rule() {
		return signin_rule;
	}

	public ArrayList<Ware> getWarelist() {
		return warelist;
	}

	public ArrayList<SigninItem> getList() {
		return list;
	}

	/**
	 * Inner class, so each item needs an enclosing Signin instance to exist and carries a
	 * reference to it.
	 */
	public class SigninItem implements Serializable {
		String day, coupon_num, point_num;
		int is_receive, prize_type;

		public String getDay() {
			return day;
		}

		public String getCoupon_num() {
			return coupon_num;
		}

		public String getPoint_num() {
			return point_num;
		}

		public int getIs_receive() {
			return is_receive;
		}

		public int getPrize_type() {
			return prize_type;
		}

	}

}
