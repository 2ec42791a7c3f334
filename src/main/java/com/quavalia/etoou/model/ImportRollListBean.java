/*
 * Carries one imported roll list row as strings: route, wagonNum, guide and company keys plus
 * descriptive route text, all passed through setters and getters unchanged. Nothing links the ids
 * to other objects. The same routeId, wagonNum and guideId names also appear on MemberBean and
 * ReportAccountBean, where they are plain strings too.
 */
package com.quavalia.etoou.model;

public class ImportRollListBean {
	private String id;
	private String routeId;
	private String wagonNum;
	private String guideId;
	private String companyId;
	private String companyName;
	/**
	 * Stored as a string, with no URL check or parsing.
	 */
	private String routeNoteUrl;
	private String routeName;
	private String routeNum;
	/**
	 * A count kept as text, so callers must parse it before adding or comparing, and it is null if
	 * never set.
	 */
	private String memberCounts;
	private String status;
	private String journey;
	/**
	 * Both times are stored as the strings given, with no format enforced. Sorting them as strings
	 * matches time order only if every value shares one fixed-width format.
	 */
	private String startTime;
	private String createTime;

	public String getWagonNum() {
		return wagonNum;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRouteId() {
		return routeId;
	}

	public void setWagonNum(String wagonNum) {
		this.wagonNum = wagonNum;
	}

	public String getGuideId() {
		return guideId;
	}

	public void setRouteId(String routeId) {
		this.routeId = routeId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setGuideId(String guideId) {
		this.guideId = guideId;
	}

	public String getRouteName() {
		return routeName;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setRouteName(String routeName) {
		this.routeName = routeName;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getRouteNum() {
		return routeNum;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getMemberCounts() {
		return memberCounts;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getJourney() {
		return journey;
	}

	public void setRouteNum(String routeNum) {
		this.routeNum = routeNum;
	}

	public String getRouteNoteUrl() {
		return routeNoteUrl;
	}

	public void setMemberCounts(String memberCounts) {
		this.memberCounts = memberCounts;
	}

	public void setJourney(String journey) {
		this.journey = journey;
	}

	public void setRouteNoteUrl(String routeNoteUrl) {
		this.routeNoteUrl = routeNoteUrl;
	}

	@Override
	public String toString() {
		return "ImportRollListBean [id=" + id + ", routeId=" + routeId
				+ ", wagonNum=" + wagonNum + ", guideId=" + guideId
				+ ", companyId=" + companyId + ", companyName=" + companyName
				+ ", routeNoteUrl=" + routeNoteUrl + ", routeName=" + routeName
				+ ", routeNum=" + routeNum + ", memberCounts=" + memberCounts
				+ ", status=" + status + ", journey=" + journey
				+ ", startTime=" + startTime + ", createTime=" + createTime
				+ "]";
	}

}
