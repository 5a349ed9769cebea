/*
 * Carries an order's shipment data: courier, tracking number, send time, an int status and a list
 * of Log entries, each with two time strings and a tracking text. Fields are filled from outside
 * and read only through getters.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderLogistics implements Serializable {

	String send_name; // 快递公司
	String send_code; // 快递单号
	String send_time; // 发货时间
	int status;
	ArrayList<Log> list;

	public String getSend_time() {
		return send_time;
	}

	public String getSend_code() {
		return send_code;
	}

	public int getStatus() {
		return status;
	}

	public String getSend_name() {
		return send_name;
	}

	public ArrayList<Log> getList() {
		return list;
	}

	public class Log implements Serializable {
		String ftime; // 时间
		String context; // 地点和跟踪内容
		String time; // 时间

		public String getTime() {
			return time;
		}

		public String getContext() {
			return context;
		}

		public String getFtime() {
			return ftime;
		}
	}

}
