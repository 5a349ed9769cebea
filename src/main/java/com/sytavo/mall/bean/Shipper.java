/*
 * Holds a courier tracking result: a success flag, tracking and shipper codes, a state string, a
 * business id and a list of TracesBean entries, each a time and a station string. Unlike most
 * beans here it has a setter for every field, and its fields keep capitalised names.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Shipper implements Serializable {

	boolean Success;
	String LogisticCode;
	String ShipperCode;
	/**
	 * State stays a raw String; nothing here maps it to a status code.
	 */
	String State;
	String EBusinessID;

	ArrayList<TracesBean> Traces;

	public String getLogisticCode() {
		return LogisticCode;
	}

	public void setLogisticCode(String LogisticCode) {
		this.LogisticCode = LogisticCode;
	}

	public String getShipperCode() {
		return ShipperCode;
	}

	public void setShipperCode(String ShipperCode) {
		this.ShipperCode = ShipperCode;
	}

	public ArrayList<TracesBean> getTraces() {
		return Traces;
	}

	public void setTraces(ArrayList<TracesBean> Traces) {
		this.Traces = Traces;
	}

	public String getState() {
		return State;
	}

	public void setState(String State) {
		this.State = State;
	}

	public String getEBusinessID() {
		return EBusinessID;
	}

	public void setEBusinessID(String EBusinessID) {
		this.EBusinessID = EBusinessID;
	}

	public boolean isSuccess() {
		return Success;
	}

	public void setSuccess(boolean Success) {
		this.Success = Success;
	}

	/**
	 * Non-static inner class, so a TracesBean needs a Shipper instance to be created and is
	 * serialized along with it.
	 */
	public class TracesBean implements Serializable {
		String AcceptTime;
		String AcceptStation;

		public String getAcceptTime() {
			return AcceptTime;
		}

		public void setAcceptTime(String AcceptTime) {
			this.AcceptTime = AcceptTime;
		}

		public String getAcceptStation() {
			return AcceptStation;
		}

		public void setAcceptStation(String AcceptStation) {
			this.AcceptStation = AcceptStation;
		}
	}
}
