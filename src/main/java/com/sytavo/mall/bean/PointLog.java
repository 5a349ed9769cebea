/*
 * Groups a points summary, an amount and a note, with a list of Point change records, all
 * read-only.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PointLog implements Serializable {

	String point;
	String memo;
	ArrayList<Point> list;

	public String getMemo() {
		return memo;
	}

	public String getPoint() {
		return point;
	}

	public ArrayList<Point> getList() {
		return list;
	}

}
