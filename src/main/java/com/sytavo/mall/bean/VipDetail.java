/*
 * Holds a user-centre summary: a comment count, four int status counters, a UserInfo and a list of
 * RechargeRecord entries. The outer fields have only getters. Each RechargeRecord has setters and
 * an isCheck flag, so the list can be edited and marked after loading.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 个人中心充值卡项
 */
public class VipDetail implements Serializable {

	public int getComencount() {
		return comencount;
	}

	int comencount;//评论数目

	public int getStatus4() {
		return status4;
	}

	public int getStatus3() {
		return status3;
	}

	public int getStatus1() {
		return status1;
	}

	public int getStatus2() {
		return status2;
	}

	/**
	 * Four independent ints that default to 0. Nothing here relates them to each other.
	 */
	int status1;
	int status2;
	int status3;
	int status4;

	UserInfo user;

	public ArrayList<RechargeRecord> getCardmoney() {
		return cardmoney;
	}

	public UserInfo getUser() {
		return user;
	}

	ArrayList<RechargeRecord> cardmoney;

	/**
	 * Non-static inner class, so each record is bound to an enclosing VipDetail instance.
	 */
	public class RechargeRecord implements Serializable {

		/**
		 * Starts false. Only setCheck changes it.
		 */
		boolean isCheck = false;

		public boolean isCheck() {
			return isCheck;
		}

		public void setCheck(boolean isCheck) {
			this.isCheck = isCheck;
		}

		private int id;
		private String explain;
		private int integral;
		private double money;
		private double givemoney;
		private String update;
		private int sort;
		private String createtime;

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}

		public String getCreatetime() {
			return createtime;
		}

		public void setExplain(String explain) {
			this.explain = explain;
		}

		public String getExplain() {
			return explain;
		}

		public void setIntegral(int integral) {
			this.integral = integral;
		}

		public int getIntegral() {
			return integral;
		}

		public void setUpdate(String update) {
			this.update = update;
		}

		public String getUpdate() {
			return update;
		}

		public void setSort(int sort) {
			this.sort = sort;
		}

		public int getSort() {
			return sort;
		}

		/**
		 * Takes an int that is widened into the double field. For example, setMoney(50) stores
		 * 50.0, so a fractional amount cannot be set through this method.
		 */
		public void setMoney(int money) {
			this.money = money;
		}

		public double getMoney() {
			return money;
		}

		/**
		 * Also widens an int into a double, so givemoney can only be set to whole values here.
		 */
		public void setGivemoney(int givemoney) {
			this.givemoney = givemoney;
		}

		public double getGivemoney() {
			return givemoney;
		}
	}
}
