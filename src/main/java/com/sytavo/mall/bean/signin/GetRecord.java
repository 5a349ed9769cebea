/*
 * Holds a list of record entries, each carrying its own list of prize entries; values are only
 * read, except the isOpen flag that setOpen changes. Both nested types are inner classes, so each
 * instance keeps a reference to its enclosing object, and serializing one also serializes that
 * enclosing object.
 */
package com.sytavo.mall.bean.signin;

import java.io.Serializable;
import java.util.ArrayList;

public class GetRecord implements Serializable {

	ArrayList<GetRecordItem> list;

	public ArrayList<GetRecordItem> getList() {
		// Returns the stored list itself, or null if it was never filled.
		return list;
	}

	public class GetRecordItem implements Serializable {
		String days, edition, createtime, title;
		int prize_type;
		String tips;
		/**
		 * Starts false and is the only field in this file with a setter.
		 */
		boolean isOpen;
		public String getDays() {
			return days;
		}

		public String getEdition() {
			return edition;
		}
		
		public String getCreatetime() {
			return createtime;
		}

		public String getTitle() {
			return title;
		}

		public ArrayList<GetRecordItemInfo> getPrizelist() {
			return prizelist;
		}

		public int getPrize_type() {
			return prize_type;
		}
		public String getTips() {
			return tips;
		}

		public boolean isOpen() {
			return isOpen;
		}

		public void setOpen(boolean isOpen) {
			this.isOpen = isOpen;
		}

		ArrayList<GetRecordItemInfo> prizelist;
	}

	public class GetRecordItemInfo implements Serializable {
		String id, wareid, name, types_size_value_ids;
		int is_receive, type;

		public String getId() {
			return id;
		}

		public String getWareid() {
			return wareid;
		}

		public String getName() {
			return name;
		}

		public int getIs_receive() {
			return is_receive;
		}

		public String getTypes_size_value_ids() {
			return types_size_value_ids;
		}

		public int getType() {
			return type;
		}

	}
}
