/*
 * One points ledger entry with a plain getter and setter for every field, so unlike the beans
 * around it any caller can build and change it. It records the user, amount, operator, time, type,
 * note and point_pass, plus ago_point and later_point as ints.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class PointsDetail implements Serializable {
	private int id;
	private int userid;
	/**
	 * point is a String while ago_point and later_point are ints, so relating them needs parsing,
	 * and a non-numeric point cannot be compared with them directly.
	 */
	private String point;
	private String operateid;
	private String operatetime;
	private int type;
	private String memo;
	private String point_pass;
	private int ago_point;
	private int later_point;

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public int getUserid() {
		return userid;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getPoint() {
		return point;
	}

	public void setOperateid(String operateid) {
		this.operateid = operateid;
	}

	public String getOperateid() {
		return operateid;
	}

	public void setOperatetime(String operatetime) {
		this.operatetime = operatetime;
	}

	public String getOperatetime() {
		return operatetime;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getMemo() {
		return memo;
	}

	public void setPoint_pass(String point_pass) {
		this.point_pass = point_pass;
	}

	public String getPoint_pass() {
		return point_pass;
	}

	public void setAgo_point(int ago_point) {
		this.ago_point = ago_point;
	}

	public int getAgo_point() {
		return ago_point;
	}

	public void setLater_point(int later_point) {
		this.later_point = later_point;
	}

	public int getLater_point() {
		return later_point;
	}
}
