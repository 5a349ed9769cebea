/*
 * Carries the data for an order-editing step: a delivery Address, the Ware list, the summed cost
 * and a cart id string, all read through getters and filled from outside the class.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderEdit implements Serializable {

	String imageRootPath;
	double sumcost;
	Address address;
	ArrayList<Ware> ware;
	String cartids;

	public String getImageRootPath() {
		return imageRootPath;
	}

	public Address getAddress() {
		return address;
	}

	public ArrayList<Ware> getWare() {
		return ware;
	}

	public double getSumcost() {
		return sumcost;
	}

	public String getCartids() {
		return cartids;
	}

}
