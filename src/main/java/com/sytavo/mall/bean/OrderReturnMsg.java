/*
 * Holds the state of one refund or return request: the order number, two status codes, the item's
 * picture, name, size, price and quantity, the amounts returned, and the reason, description and
 * rejection text. Fields are filled from outside the class and exposed through getters only.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class OrderReturnMsg implements Serializable {

	String imageRootPath;

	String orderno; // 订单号
	int status; // 当前的退款操作(0申请退款 1退款中（退款处理中）2退款审核不通过 3退款成功)
	/**
	 * Read together with status; the two fields use separate numbering, so callers must check
	 * which field they hold before turning a code into text.
	 */
	int shouhou; // (4申请退货中，0申请退款中，3售后成功 第二屏看到的状态)
	String apply_time; // 申请时间
	String ware_pic; // 商品图片
	String ware_name; // 商品名
	String sizename; // 商品配置名称
	double cost; // 商品金额
	int amount; // 数量
	double point; // 是否有积分返还
	double actual_cost; // 实际返还钢币
	String reason; // 申请理由
	String content; // 描述
	String reject; // 拒绝原因

	public String getContent() {
		return content;
	}

	public String getReject() {
		return reject;
	}

	public int getAmount() {
		return amount;
	}

	public double getCost() {
		return cost;
	}

	public double getPoint() {
		return point;
	}

	public String getSizename() {
		return sizename;
	}

	public double getActual_cost() {
		return actual_cost;
	}

	public String getReason() {
		return reason;
	}

	public String getOrderno() {
		return orderno;
	}

	public int getShouhou() {
		return shouhou;
	}

	public String getApply_time() {
		return apply_time;
	}

	// 状态
	public int getStatus() {
		return status;
	}

	public String getImageRootPath() {
		return imageRootPath;
	}

	public String getWare_name() {
		return ware_name;
	}

	public String getWare_pic() {
		return ware_pic;
	}
}
