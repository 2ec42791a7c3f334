/*
 * Records one logged operation as strings: an id, a time, the guide by id and by name, and two
 * operation strings, all stored and returned as given. Every field is null until set, and toString
 * prints all six in declaration order.
 */
package com.quavalia.etoou.model;

public class LogBean {
	private String id;
	private String time;
	private String guideId;
	private String guideName;
	private String oper;
	/**
	 * Stored separately from oper, and this class does not check that the two agree.
	 */
	private String opertype;

	public String getTime() {
		return time;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGuideId() {
		return guideId;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getGuideName() {
		return guideName;
	}

	public void setGuideId(String guideId) {
		this.guideId = guideId;
	}

	public String getOper() {
		return oper;
	}

	public void setGuideName(String guideName) {
		this.guideName = guideName;
	}

	public String getOpertype() {
		return opertype;
	}

	public void setOper(String oper) {
		this.oper = oper;
	}

	public void setOpertype(String opertype) {
		this.opertype = opertype;
	}

	@Override
	public String toString() {
		return "LogBean [id=" + id + ", time=" + time + ", guideId=" + guideId
				+ ", guideName=" + guideName + ", oper=" + oper + ", opertype="
				+ opertype + "]";
	}

}
