/*
 * Holds one account report row for a route, wagonNum and guide, all as strings. It covers name and
 * origin, head counts and prices for the child, student, adult, elder60 and elder70 groups, room
 * counts, category, meal price and payment details. The constructor sets province, city and every
 * per-group count to empty strings, but not the total counts, so those read as "" on a new
 * instance while every other field reads null. getAmountValue is the only method that interprets a
 * value, turning the amount text into a double and treating null or empty as 0.
 */
package com.quavalia.etoou.model;

import android.text.TextUtils;

public class ReportAccountBean {
	private String id;
	/**
	 * dataType and category are free strings, because no allowed values are checked here.
	 */
	private String dataType;
	private String routeId;
	private String wagonNum;
	private String guideId;

	private String province;
	private String city;

	private String name;
	private String tel;
	/**
	 * The constructor leaves counts null while the per-group counts start empty, so code that
	 * reads both must handle null for the total and "" for the parts.
	 */
	private String counts;
	private String childCounts;
	private String studentCounts;
	private String adultCounts;
	private String elder60Counts;
	private String elder70Counts;
	private String allaccompanyCounts;
	/**
	 * The prices stay null on a new instance, because only the count fields and the location
	 * fields get empty-string defaults.
	 */
	private String childPrice;
	private String studentPrice;
	private String adultPrice;
	private String elder60Price;
	private String elder70Price;
	/**
	 * Room counts also start null and are not tied to the head counts, and nothing here checks
	 * that they add up.
	 */
	private String doubleroomCounts;
	private String multiroomCounts;
	private String bigroomCounts;
	private String sipeiroomCounts;


	private String category;
	
	private String mealPrice;

	/**
	 * Kept as a string rather than a boolean, so callers compare its text.
	 */
	private String ishandup;

	public String getChildPrice() {
		return childPrice;
	}

	public void setChildPrice(String childPrice) {
		this.childPrice = childPrice;
	}

	public String getStudentPrice() {
		return studentPrice;
	}

	public void setStudentPrice(String studentPrice) {
		this.studentPrice = studentPrice;
	}

	public String getAdultPrice() {
		return adultPrice;
	}

	public void setAdultPrice(String adultPrice) {
		this.adultPrice = adultPrice;
	}

	public String getElder60Price() {
		return elder60Price;
	}

	public void setElder60Price(String elder60Price) {
		this.elder60Price = elder60Price;
	}

	public String getElder70Price() {
		return elder70Price;
	}

	public void setElder70Price(String elder70Price) {
		this.elder70Price = elder70Price;
	}

	/**
	 * Declared between methods, but it is still an ordinary instance field that starts null, since
	 * a field's position in the class body does not change that.
	 */
	private String signNum;

	private String paytype;


	/**
	 * Only these eight fields get "" defaults. For example, new ReportAccountBean().getProvince()
	 * returns "" while getName() and getCounts() return null.
	 */
	public ReportAccountBean() {
		province = "";
		city = "";
		childCounts = "";
		studentCounts = "";
		adultCounts = "";
		elder60Counts = "";
		elder70Counts = "";
		allaccompanyCounts = "";
	}

	public String getDataType() {
		return dataType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRouteId() {
		return routeId;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getWagonNum() {
		return wagonNum;
	}

	public void setRouteId(String routeId) {
		this.routeId = routeId;
	}

	public String getGuideId() {
		return guideId;
	}

	public void setWagonNum(String wagonNum) {
		this.wagonNum = wagonNum;
	}

	public String getProvince() {
		return province;
	}

	public void setGuideId(String guideId) {
		this.guideId = guideId;
	}

	public String getCity() {
		return city;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getName() {
		return name;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getTel() {
		return tel;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCounts() {
		return counts;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getChildCounts() {
		return childCounts;
	}

	public void setCounts(String counts) {
		this.counts = counts;
	}

	public String getStudentCounts() {
		return studentCounts;
	}

	public void setChildCounts(String childCounts) {
		this.childCounts = childCounts;
	}

	public String getAdultCounts() {
		return adultCounts;
	}

	public void setStudentCounts(String studentCounts) {
		this.studentCounts = studentCounts;
	}

	public String getElder60Counts() {
		return elder60Counts;
	}

	public void setAdultCounts(String adultCounts) {
		this.adultCounts = adultCounts;
	}

	public String getElder70Counts() {
		return elder70Counts;
	}

	public void setElder60Counts(String elder60Counts) {
		this.elder60Counts = elder60Counts;
	}

	public String getAllaccompanyCounts() {
		return allaccompanyCounts;
	}

	public void setElder70Counts(String elder70Counts) {
		this.elder70Counts = elder70Counts;
	}

	public String getDoubleroomCounts() {
		return doubleroomCounts;
	}

	public void setAllaccompanyCounts(String allaccompanyCounts) {
		this.allaccompanyCounts = allaccompanyCounts;
	}

	public String getMultiroomCounts() {
		return multiroomCounts;
	}

	public void setDoubleroomCounts(String doubleroomCounts) {
		this.doubleroomCounts = doubleroomCounts;
	}

	public String getBigroomCounts() {
		return bigroomCounts;
	}

	public void setMultiroomCounts(String multiroomCounts) {
		this.multiroomCounts = multiroomCounts;
	}

	public String getSipeiroomCounts() {
		return sipeiroomCounts;
	}

	public void setBigroomCounts(String bigroomCounts) {
		this.bigroomCounts = bigroomCounts;
	}

	public String getCategory() {
		return category;
	}

	public void setSipeiroomCounts(String sipeiroomCounts) {
		this.sipeiroomCounts = sipeiroomCounts;
	}

	public String getIshandup() {
		return ishandup;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * Returns the raw text, while getAmountValue gives the parsed number.
	 */
	public String getAmount() {
		return amount;
	}

	public void setIshandup(String ishandup) {
		this.ishandup = ishandup;
	}

	public String getSignNum() {
		return signNum;
	}

	public void setSignNum(String signNum) {
		this.signNum = signNum;
	}

	/**
	 * TextUtils.isEmpty treats null and "" alike, so both give 0.0, and "12.50" gives 12.5. Any
	 * other text goes straight to Double.parseDouble, which trims outer whitespace and throws
	 * NumberFormatException when no valid number is left. So " " or "12,50" throws instead of
	 * returning 0.
	 */
	public double getAmountValue() {
		double ret = 0;
		if (!TextUtils.isEmpty(amount)) {
			ret = Double.parseDouble(amount);
		}
		return ret;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * Declared after the methods that use it, which Java allows for fields.
	 */
	private String amount;

	public String getPaytype() {
		return paytype;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public String getMealPrice() {
		return mealPrice;
	}

	public void setMealPrice(String mealPrice) {
		this.mealPrice = mealPrice;
	}
	
	@Override
	public String toString() {
		// Prints every field, and the ones the constructor left unset appear as "null".
		return "ReportAccountBean [id=" + id + ", dataType=" + dataType
				+ ", routeId=" + routeId + ", wagonNum=" + wagonNum
				+ ", guideId=" + guideId + ", province=" + province + ", city="
				+ city + ", name=" + name + ", tel=" + tel + ", counts="
				+ counts + ", childCounts=" + childCounts + ", studentCounts="
				+ studentCounts + ", adultCounts=" + adultCounts
				+ ", elder60Counts=" + elder60Counts + ", elder70Counts="
				+ elder70Counts + ", allaccompanyCounts=" + allaccompanyCounts
				+ ", childPrice=" + childPrice + ", studentPrice="
				+ studentPrice + ", adultPrice=" + adultPrice
				+ ", elder60Price=" + elder60Price + ", elder70Price="
				+ elder70Price + ", doubleroomCounts=" + doubleroomCounts
				+ ", multiroomCounts=" + multiroomCounts + ", bigroomCounts="
				+ bigroomCounts + ", sipeiroomCounts=" + sipeiroomCounts
				+ ", category=" + category + ", mealPrice=" + mealPrice
				+ ", ishandup=" + ishandup + ", amount=" + amount
				+ ", signNum=" + signNum + ", paytype=" + paytype + "]";
	}
	
}
