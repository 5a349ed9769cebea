/*
 * Holds one order's detail as read-only data: an image root path plus an OrderBean with the order
 * number, amounts, status, payment, address, service contact, line items and discount entries.
 * Nothing in these classes assigns the package-private fields, so they are filled from outside,
 * either by same-package code or by reflection, and every getter hands back the stored value.
 * OrderBean and OrderQuanBean are inner (non-static) classes, so each instance is tied to an
 * enclosing OrderDetail, and serializing one also writes that enclosing object.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetail implements Serializable {

	String imageRootPath;
	OrderBean order;

	public String getImageRootPath() {
		return imageRootPath;
	}

	public OrderBean getOrder() {
		return order;
	}

	/**
	 * Non-static, so an OrderBean cannot be created without an OrderDetail instance; getOrder
	 * returns null until something assigns order.
	 */
	public class OrderBean implements Serializable {

		String id;// Id
		String url; // 转发分享链接
		String orderno; // 订单号
		String mobile;
		double cost; // 订单总金额
		int status; // 用户操作的状态 0：待付款、1：待发货、2：待收货、3：已收货、4：申请退款、5：退款成功、6：退款失败、
						// 7：待评价、8：交易成功 ,9 团购已消费
		String payremarks; // 支付备注
		int paymethod; // 支付方式
		String paytime; // 付款时间
		String ordername; // 订单用户别名
		String createtime; // 下单时间
		String province;
		String city;
		String county;
		String street;
		String detailaddress;
		double transportation_cost;// 运费
		/**
		 * Elements are Order.OrderItem, a type declared elsewhere; the getter returns this same
		 * list object, so a caller's changes to it show up here.
		 */
		ArrayList<Order.OrderItem> order_partList;
		ArrayList<OrderQuanBean> discountlist;

		String service_address;
		String service_contact;
		String service_phone;

		/**
		 * cost and transportation_cost are doubles, but total_cost, point and both buy_coupon
		 * values are Strings, so callers must parse them, and a null or empty String gives no
		 * number.
		 */
		String total_cost;
		String point;// 抵扣的积分
		String store_name;
		String buy_coupon_cost;
		String buy_coupon_point;

		public ArrayList<OrderQuanBean> getDiscountlist() {
			return discountlist;
		}

		public String getBuy_coupon_cost() {
			return buy_coupon_cost;
		}

		public String getBuy_coupon_point() {
			return buy_coupon_point;
		}

		public String getTotal_cost() {
			return total_cost;
		}

		public String getService_address() {
			return service_address;
		}

		public String getService_contact() {
			return service_contact;
		}

		public String getService_phone() {
			return service_phone;
		}

		public String getOrderno() {
			return orderno;
		}

		public double getCost() {
			return cost;
		}

		public String getPayremarks() {
			return payremarks;
		}

		public int getStatus() {
			return status;
		}

		public String getCreatetime() {
			return createtime;
		}

		public String getPaytime() {
			return paytime;
		}

		public int getPaymethod() {
			return paymethod;
		}

		public String getOrdername() {
			return ordername;
		}

		public String getMobile() {
			return mobile;
		}

		public String getProvince() {
			return province;
		}

		public String getCity() {
			return city;
		}

		public String getId() {
			return id;
		}

		public String getCounty() {
			return county;
		}

		public String getStreet() {
			return street;
		}

		public String getDetailaddress() {
			return detailaddress;
		}

		public double getTransportation_cost() {
			return transportation_cost;
		}

		public String getPoint() {
			return point;
		}

		public String getStore_name() {
			return store_name;
		}

		public String getUrl() {
			return url;
		}

		public ArrayList<Order.OrderItem> getOrder_partList() {
			return order_partList;
		}
	}

	/**
	 * One discount line stored as a key/value String pair and held in OrderBean.discountlist.
	 */
	public class OrderQuanBean implements Serializable {

		String  key;

		public String getKey() {
			return key;
		}

		public String getValue() {
			return value;
		}

		String  value;
	}
}
