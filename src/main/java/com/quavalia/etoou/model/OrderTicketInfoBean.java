/*
 * Adds an interval and a members string to the shared order detail. Its toString prints only these
 * two, leaving out every inherited field.
 */
package com.quavalia.etoou.model;

public class OrderTicketInfoBean extends OrderInfoBean {

	private String interval;// 区间
	private String members;// 人员

	public String getInterval() {
		return interval;
	}

	public void setInterval(String interval) {
		this.interval = interval;
	}

	public String getMembers() {
		return members;
	}

	public void setMembers(String members) {
		this.members = members;
	}

	@Override
	public String toString() {
		return "OrderTicketInfoBean [interval=" + interval + ", members="
				+ members + "]";
	}
}
