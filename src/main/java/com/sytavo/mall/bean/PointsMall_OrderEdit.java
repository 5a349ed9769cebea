/*
 * Pairs a delivery Address with a single Goods item, both read-only through getters.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class PointsMall_OrderEdit implements Serializable {
	Address address;
	Goods ware;

	public Address getAddress() {
		return address;
	}

	public Goods getWare() {
		return ware;
	}

}
