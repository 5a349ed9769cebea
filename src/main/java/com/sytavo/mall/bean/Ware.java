/*
 * Holds one goods or order-line item. It has product identity and picture, price and point ranges,
 * a SKU-level name, price and stock, coupon id strings and a ticket list, order status flags and
 * an isCheck mark. Every field except marketing_id has a setter, so an instance can be built or
 * changed in code as well as loaded. Most numeric-looking values (prices, stock, points, type) are
 * Strings, while actual_cost, price and discount are doubles.
 */
package com.sytavo.mall.bean;

import com.sytavo.mall.bean.qjsh.QuanBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * marketing_id is the only field with no setter, so it keeps whatever the loader wrote.
 */
public class Ware implements Serializable {
	public String getMarketing_id() {
		return marketing_id;
	}
	/**营销活动id*/
	String marketing_id;
	
	public void setMin_point(String min_point) {
		this.min_point = min_point;
	}
	public void setSubheading(String subheading) {
		this.subheading = subheading;
	}
	public void setIs_self_mention(int is_self_mention) {
		this.is_self_mention = is_self_mention;
	}
	public void setMin_pointprice(String min_pointprice) {
		this.min_pointprice = min_pointprice;
	}
	public void setMax_pointprice(String max_pointprice) {
		this.max_pointprice = max_pointprice;
	}
	public void setCoupon_ids(String coupon_ids) {
		this.coupon_ids = coupon_ids;
	}
	public void setBuy_coupon_ids(String buy_coupon_ids) {
		this.buy_coupon_ids = buy_coupon_ids;
	}
	public void setSelected_names(String selected_names) {
		this.selected_names = selected_names;
	}
	/**
	 * Stores the caller's list reference directly. Later edits to that list show through
	 * getTicketlist.
	 */
	public void setTicketlist(ArrayList<QuanBean.QuanBeanItem> ticketlist) {
		this.ticketlist = ticketlist;
	}
	public String getCoupon_ids() {
		return coupon_ids;
	}
	public String getBuy_coupon_ids() {
		return buy_coupon_ids;
	}
	public String getSelected_names() {
		return selected_names;
	}
	public ArrayList<QuanBean.QuanBeanItem> getTicketlist() {
		return ticketlist;
	}
	public String getMin_pointprice() {
		return min_pointprice;
	}
	public String getMax_pointprice() {
		return max_pointprice;
	}
	String min_pointprice;
	String max_pointprice;
	public int getIs_self_mention() {
		return is_self_mention;
	}
	String subheading;
	
	public String getSubheading() {
		return subheading;
	}
	public String getMin_point() {
		return min_point;
	}
	String min_point;
	String coupon_ids;
	String buy_coupon_ids;
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * type and send_type are Strings here, unlike the ints in TJGoods.
	 */
	public void setType(String type) {
		this.type = type;
	}
	public void setSend_type(String send_type) {
		this.send_type = send_type;
	}
	public void setMin_price(String min_price) {
		this.min_price = min_price;
	}
	public void setMax_price(String max_price) {
		this.max_price = max_price;
	}
	public void setSalenum(String salenum) {
		this.salenum = salenum;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public void setSizename(String sizename) {
		this.sizename = sizename;
	}
	public void setWareid(String wareid) {
		this.wareid = wareid;
	}
	public void setTypes_size_value_ids(String types_size_value_ids) {
		this.types_size_value_ids = types_size_value_ids;
	}
	public void setWare_name(String ware_name) {
		this.ware_name = ware_name;
	}
	/**
	 * A double, while min_price and max_price stay Strings.
	 */
	public void setPrice(double price) {
		this.price = price;
	}
	public void setStock(String stock) {
		this.stock = stock;
	}
	public void setPoint(String point) {
		this.point = point;
	}
	public void setDiscount(double discount) {
		this.discount = discount;
	}
	public void setActual_cost(double actual_cost) {
		this.actual_cost = actual_cost;
	}
	public void setActual_point(int actual_point) {
		this.actual_point = actual_point;
	}
	/**
	 * iscomment and is_comment are two separate fields. Each setter changes only its own field.
	 */
	public void setIscomment(int iscomment) {
		this.iscomment = iscomment;
	}
	public void setIs_comment(int is_comment) {
		this.is_comment = is_comment;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setPay_type(int pay_type) {
		this.pay_type = pay_type;
	}
	public void setIs_return(int is_return) {
		this.is_return = is_return;
	}
	public String getSalenum() {
		return salenum;
	}
	/**
	 * Starts as "0" so getSalenum returns "0", not null, when the value is never set.
	 * setSalenum(null) still stores null.
	 */
	String salenum = "0";
	public String getTypeId() {
		return typeId;
	}
	public void setTypeId(String typeId) {
		this.typeId = typeId;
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

	public String getType() {
		return type;
	}

	public String getSend_type() {
		return send_type;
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

	String type;
	String send_type;
	String min_price;
	String max_price;
	/**
	 * Has both getter and setter.
	 */
	String typeId;
	public void setPic(String pic) {
		this.pic = pic;
	}
	public double getActual_cost() {
		return actual_cost;
	}

	public int getActual_point() {
		return actual_point;
	}
	public int getIs_comment() {
		return is_comment;
	}
	public int getIs_return() {
		return is_return;
	}
	public int getIscomment() {
		return iscomment;
	}

	public int getStatus() {
		return status;
	}

	public int getPay_type() {
		return pay_type;
	}

	/**
	 * All these ints read 0 when unset.
	 */
	int is_self_mention;
	double actual_cost;
	int actual_point;
	int iscomment;
	int is_comment;
	int status;
	int pay_type;
	int is_return;
	/**
	 * Starts false. It is changed only through setCheck.
	 */
	public boolean isCheck() {
		return isCheck;
	}
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	boolean isCheck = false;
	
	public String getNum() {
		return num;
	}

	public String getSizename() {
		return sizename;
	}

	public String getWareid() {
		return wareid;
	}

	public String getTypes_size_value_ids() {
		return types_size_value_ids;
	}

	public String getWare_name() {
		return ware_name;
	}

	public double getPrice() {
		return price;
	}

	public String getStock() {
		return stock;
	}

	String num;
	String sizename;
	String wareid;
	String types_size_value_ids;
	String ware_name;
	double price;
	String stock;
	String point;
	
	
	/**
	 * Null until set, so callers must null-check getTicketlist.
	 */
	ArrayList<QuanBean.QuanBeanItem> ticketlist;
	public String getPoint() {
		return point;
	}

	public double getDiscount() {
		return discount;
	}
	String selected_names;
	

	/**
	 * A double, while point and the price ranges stay Strings.
	 */
	double discount;

}
