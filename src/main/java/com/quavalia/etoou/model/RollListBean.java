/*
 * Holds one route assignment for a guide, joining its identifiers (guide, route, company, wagon,
 * route number), descriptive data (route name, company name, member count, times, note URL) and
 * the per-step completion flags; every value is a string that is stored and returned unchanged.
 */
package com.quavalia.etoou.model;

/**
 * Route and roll-call record for a guide. The *Complete and isCommit fields are kept as strings,
 * not booleans, so comparisons must use the exact server value. Fields are declared both above and
 * below the accessors.
 */
public class RollListBean {

	private String id;
	private String guideId;
	private String  routeId;
	private String companyId;
	private String wagonNum;
	private String routeNum;
	private String routeNoteUrl;
	private String companyName;
	
	
	/**
	 * This accessor can refer to gatheringMoneyComplete before its declaration because Java
	 * resolves field names across the whole class body, whatever their order.
	 */
	public String getGatheringMoneyComplete() {
		return gatheringMoneyComplete;
	}
	public void setGatheringMoneyComplete(String gatheringMoneyComplete) {
		this.gatheringMoneyComplete = gatheringMoneyComplete;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	public String getCompanyId() {
		return companyId;
	}
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
	public String getRouteNum() {
		return routeNum;
	}
	public void setRouteNum(String routeNum) {
		this.routeNum = routeNum;
	}
	/**
	 * memberCounts is a string, so turning it into a number needs an explicit parse that can fail
	 * on empty or non-numeric text.
	 */
	public String getMemberCounts() {
		return memberCounts;
	}
	public void setMemberCounts(String memberCounts) {
		this.memberCounts = memberCounts;
	}
	/**
	 * createTime and startTime are separate strings with no format check, so ordering them needs
	 * parsing by the caller.
	 */
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getWagonNum() {
		return wagonNum;
	}
	public void setWagonNum(String wagonNum) {
		this.wagonNum = wagonNum;
	}
	public String getGuideId() {
		return guideId;
	}

	public void setGuideId(String guideId) {
		this.guideId = guideId;
	}
	public String getRouteName() {
		return routeName;
	}
	public void setRouteName(String routeName) {
		this.routeName = routeName;
	}
	/**
	 * Each setter writes only its own field, so no completion flag or isCommit changes as a side
	 * effect of setting another.
	 */
	public String getIsCommit() {
		return isCommit;
	}
	public void setIsCommit(String isCommit) {
		this.isCommit = isCommit;
	}
	public String getRollCallComplete() {
		return rollCallComplete;
	}

	public void setRollCallComplete(String rollCallComplete) {
		this.rollCallComplete = rollCallComplete;
	}
	public String getAllotRoomComplete() {
		return allotRoomComplete;
	}

	public void setAllotRoomComplete(String allotRoomComplete) {
		this.allotRoomComplete = allotRoomComplete;
	}
	public String getAllotCardComplete() {
		return allotCardComplete;
	}

	public void setAllotCardComplete(String allotCardComplete) {
		this.allotCardComplete = allotCardComplete;
	}
	public String getRegainCardComplete() {
		return regainCardComplete;
	}

	public void setRegainCardComplete(String regainCardComplete) {
		this.regainCardComplete = regainCardComplete;
	}

	/**
	 * Placing these declarations below the accessors does not change how they start: each is null
	 * until its setter runs.
	 */
	private String memberCounts;
	private String routeName;
	private String createTime;
	private String startTime;
	private String isCommit;
	private String rollCallComplete;
	private String allotRoomComplete;
	private String allotCardComplete;
	private String regainCardComplete;
	private String gatheringMoneyComplete;
	public String getRouteId() {
		return routeId;
	}
	public void setRouteId(String routeId) {
		this.routeId = routeId;
	}
	/**
	 * routeNoteUrl is stored as given, with no check on its form.
	 */
	public String getRouteNoteUrl() {
		return routeNoteUrl;
	}
	public void setRouteNoteUrl(String routeNoteUrl) {
		this.routeNoteUrl = routeNoteUrl;
	}
	/**
	 * All eighteen fields are printed; the last label is spelled GatheringMoneyComplete with a
	 * capital G, so a text search of logs must use that spelling.
	 */
	@Override
	public String toString() {
		return "RollListBean [id=" + id + ", guideId=" + guideId + ", routeId="
				+ routeId + ", companyId=" + companyId + ", wagonNum="
				+ wagonNum + ", routeNum=" + routeNum + ", routeNoteUrl="
				+ routeNoteUrl + ", companyName=" + companyName
				+ ", memberCounts=" + memberCounts + ", routeName=" + routeName
				+ ", createTime=" + createTime + ", startTime=" + startTime
				+ ", isCommit=" + isCommit + ", rollCallComplete="
				+ rollCallComplete + ", allotRoomComplete=" + allotRoomComplete
				+ ", allotCardComplete=" + allotCardComplete
				+ ", regainCardComplete=" + regainCardComplete
				+ ", GatheringMoneyComplete=" + gatheringMoneyComplete + "]";
	}
	
}
