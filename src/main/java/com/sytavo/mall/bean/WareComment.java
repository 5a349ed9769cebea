/*
 * Wraps an image root path and a list of Comment entries, both exposed only through getters.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WareComment implements Serializable{

	String imageRootPath;

	public String getImageRootPath() {
		return imageRootPath;
	}
	
	ArrayList<Comment> comment;

	public ArrayList<Comment> getComment() {
		return comment;
	}
	

	
}
