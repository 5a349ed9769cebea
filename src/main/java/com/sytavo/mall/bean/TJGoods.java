/*
 * Holds one goods item as read-only fields: ids, name, picture, int type and send_type, sales
 * count, and price and point ranges kept as strings.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class TJGoods implements Serializable {

	public String getSubheading() {
		return subheading;
	}

	String subheading;

	public String getMin_pointprice() {
		return min_pointprice;
	}

	public String getMax_pointprice() {
		return max_pointprice;
	}

	public String getMin_point() {
		return min_point;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPic() {
		return pic;
	}

	public int getType() {
		return type;
	}

	public int getSend_type() {
		return send_type;
	}

	public String getSalenum() {
		return salenum;
	}

	public String getMin_price() {
		return min_price;
	}

	public String getMax_price() {
		return max_price;
	}

	String id;
	String name;
	String pic;
	/**
	 * Both are ints here, while Ware stores type and send_type as Strings.
	 */
	int type;
	int send_type;
	String salenum;
	String min_price;
	String max_price;
	String min_pointprice;
	String max_pointprice;
	String min_point;

}
