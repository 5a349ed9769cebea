/*
 * One points-change record: the amount as a String, an int change type, a time string and an
 * optional note, all read-only.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class Point implements Serializable {

	String point;
	/**
	 * Being an int, a missing type reads as 0, not null, so 0 means no type was given.
	 */
	int type; // 变动类型，1为增加，2为减少 (可为空)
	String operatetime; // 订单时间 /yyyy-MM-dd HH:mm:ss 时间格式
	String memo; // 备注，可为空

	public String getMemo() {
		return memo;
	}

	public String getPoint() {
		return point;
	}

	public int getType() {
		return type;
	}

	public String getOperatetime() {
		return operatetime;
	}

}
