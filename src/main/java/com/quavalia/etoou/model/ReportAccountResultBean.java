/*
 * Holds one expense-report row as filled by ReportService.getGuideReports, which copies each
 * server field into the bean without conversion, so every value, times and state included, stays a
 * string.
 */
package com.quavalia.etoou.model;

public class ReportAccountResultBean {

	private String id;
	private String companyID;
	/**
	 * Filled from the route_no field of the server reply.
	 */
	private String groupNumber;
	/**
	 * uploadTime comes from report_create_time and processTime from report_deal_time.
	 */
	private String uploadTime;
	private String processTime;
	/**
	 * content carries report_actual_content_html, so it holds markup rather than plain text.
	 */
	private String content;
	private String state;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCompanyID() {
		return companyID;
	}
	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}
	public String getGroupNumber() {
		return groupNumber;
	}
	public void setGroupNumber(String groupNumber) {
		this.groupNumber = groupNumber;
	}
	public String getUploadTime() {
		return uploadTime;
	}
	public void setUploadTime(String uploadTime) {
		this.uploadTime = uploadTime;
	}
	public String getProcessTime() {
		return processTime;
	}
	public void setProcessTime(String processTime) {
		this.processTime = processTime;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	@Override
	public String toString() {
		return "ReportAccountResultBean [id=" + id + ", companyID="
				+ companyID + ", groupNumber=" + groupNumber + ", uploadTime="
				+ uploadTime + ", processTime=" + processTime + ", content="
				+ content + ", state=" + state + "]";
	}
	
}
