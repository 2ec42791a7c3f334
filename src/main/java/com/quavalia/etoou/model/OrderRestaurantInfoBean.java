/*
 * Extends the shared order detail with head counts per visitor type, a visitor origin and a price,
 * all strings. Its toString prints only these five fields, so inherited values such as order
 * number or status must be read through the getters when debugging.
 */
package com.quavalia.etoou.model;

public class OrderRestaurantInfoBean extends OrderInfoBean {

	private String adult;// 成人
	private String child;// 儿童
	private String student;// 学生
	private String visitorOrigin;// 客源地
	/**
	 * Kept as text and not combined with the counts here, so any total must be computed by the
	 * caller after parsing.
	 */
	private String price;

	public String getAdult() {
		return adult;
	}

	public void setAdult(String adult) {
		this.adult = adult;
	}

	public String getChild() {
		return child;
	}

	public void setChild(String child) {
		this.child = child;
	}

	public String getStudent() {
		return student;
	}

	public void setStudent(String student) {
		this.student = student;
	}

	public String getVisitorOrigin() {
		return visitorOrigin;
	}

	public void setVisitorOrigin(String visitorOrigin) {
		this.visitorOrigin = visitorOrigin;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	@Override
	public String toString() {
		return "OrderRestaurantInfoBean [adult=" + adult + ", child=" + child
				+ ", student=" + student + ", visitorOrigin=" + visitorOrigin
				+ ", price=" + price + "]";
	}

}
