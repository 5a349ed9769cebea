/*
 * Holds a days string, an image root path and a list of inner UserSigninBean items, each with text
 * fields, a pic string and an int type, all only readable.
 */
package com.sytavo.mall.bean.signin;

import java.io.Serializable;
import java.util.ArrayList;

public class UserSignin implements Serializable {
	/**
	 * days is a String, so any arithmetic on it needs parsing first.
	 */
	String days, imageRootPath;
	ArrayList<UserSigninBean> list;

	public String getDays() {
		return days;
	}

	public String getImageRootPath() {
		return imageRootPath;
	}

	public ArrayList<UserSigninBean> getList() {
		return list;
	}

	public class UserSigninBean implements Serializable {
		String num, title, vice_title, pic;
		int type;

		public String getNum() {
			return num;
		}

		public String getTitle() {
			return title;
		}

		public String getVice_title() {
			return vice_title;
		}

		public int getType() {
			return type;
		}

		public String getPic() {
			return pic;
		}
	}

}
