/*
 * Detail record for one ticket entry: name, type, address, two phone numbers, free-text info and a
 * list of intervals, with all scalar values kept as strings.
 */
package com.quavalia.etoou.model;

import java.util.ArrayList;

public class TicketInfoBean {
	private String id;
	/**
	 * ticketID is separate from id; it is written through setTicketID and appears in toString.
	 */
	private String ticketID;
	private String name;//名称
	private String type;//类型
	private String address;//地址
	private String ticketTel;//电话
	private String businessTel;//业务电话
	/**
	 * intervals is a raw ArrayList, so its elements come back as Object and callers must cast them
	 * to whatever type the producer stored.
	 */
	private ArrayList intervals;
	private String info;//备注
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	public void setIntervals(ArrayList intervals) {
		this.intervals = intervals;
	}
	public String getName() {
		return name;
	}
	
	public void setTicketID(String ticketID) {
		this.ticketID = ticketID;
	}
	public String getType() {
		return type;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	public String getAddress() {
		return address;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	public String getTicketTel() {
		return ticketTel;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getBusinessTel() {
		return businessTel;
	}
	
	public void setTicketTel(String ticketTel) {
		this.ticketTel = ticketTel;
	}
	public ArrayList getIntervals() {
		return intervals;
	}
	
	public void setBusinessTel(String businessTel) {
		this.businessTel = businessTel;
	}
	public String getInfo() {
		return info;
	}
	
	public void setInfo(String info) {
		this.info = info;
	}
	/**
	 * Printing intervals uses ArrayList.toString, so each element appears through its own toString
	 * and a null list prints null.
	 */
	@Override
	public String toString() {
		return "TicketInfoBean [id=" + id + ", ticketID=" + ticketID
				+ ", name=" + name + ", type=" + type + ", address=" + address
				+ ", ticketTel=" + ticketTel + ", businessTel=" + businessTel
				+ ", intervals=" + intervals + ", info=" + info + "]";
	}
	
	

}
