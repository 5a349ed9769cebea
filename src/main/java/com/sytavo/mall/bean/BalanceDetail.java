/*
 * Mutable record of one balance operation: the userid, operatetime as text, the amount, the
 * balanceago and balancelate values, plus type and memo. Every field has a plain getter and setter
 * with no checks, so any combination, including negative or zero amounts, is stored as given.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

/**
 * 余额显示Bean
 */
public class BalanceDetail implements Serializable {
	private int id;
	private int userid;
	/**
	 * Amounts are doubles, so binary rounding applies; for example, adding 0.1 and 0.2 directly
	 * gives 0.30000000000000004.
	 */
	private double balance;
	private String operateid;
	private String operatetime;
	/**
	 * type is a bare int; no constants here give its values meaning.
	 */
	private int type;
	private String memo;
	private String balance_pass;
	private double balancelate;
	private double balanceago;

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

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public double getBalance() {
		return balance;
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

	public void setBalance_pass(String balance_pass) {
		this.balance_pass = balance_pass;
	}

	public String getBalance_pass() {
		return balance_pass;
	}

	public void setBalancelate(double balancelate) {
		this.balancelate = balancelate;
	}

	public double getBalancelate() {
		return balancelate;
	}

	public void setBalanceago(double balanceago) {
		this.balanceago = balanceago;
	}

	public double getBalanceago() {
		return balanceago;
	}
}
