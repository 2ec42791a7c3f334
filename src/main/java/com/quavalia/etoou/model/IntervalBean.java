/*
 * Describes one interval as strings: an id, a time label, a price and a surplus, each set and read
 * unchanged. toString also prints startTime and endTime.
 */
package com.quavalia.etoou.model;

public class IntervalBean {

	private String id;
	private String time;
	private String startTime;
	private String endTime;
	private String price;
	/**
	 * Kept as text like price, so any arithmetic on it needs parsing by the caller first.
	 */
	private String surplus;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSurplus() {
		return surplus;
	}

	public void setSurplus(String surplus) {
		this.surplus = surplus;
	}

	@Override
	public String toString() {
		return "IntervalBean [id=" + id + ", time=" + time + ", startTime="
				+ startTime + ", endTime=" + endTime + ", price=" + price
				+ ", surplus=" + surplus + "]";
	}

}
