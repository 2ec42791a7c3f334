/*
 * Holds one guide account together with the company it is tied to, all as strings copied in and
 * out unchanged with no validation. Guide fields and company fields sit side by side in one flat
 * object, with no link between them beyond sharing the instance. toString prints every field, some
 * under labels that differ from the field names.
 */
package com.quavalia.etoou.model;

public class GuideBean {
	/**
	 * Null until setGuideId runs, because no constructor fills any field, and no setter rejects
	 * null or empty input.
	 */
	private String guideId;
	private String relationId;
	private String account;
	private String password;
	private String tel;
	private String sex;
	private String nickName;
	private String realName;
	private String email;
	private String invitation;
	private String note;
	private String guideNum;
	private String status;
	/**
	 * Kept as the text it arrives in, because nothing here parses or checks it as a date, so
	 * ordering or comparing dates needs a parse by the caller.
	 */
	private String registerDate;
	private String companyId;
	private String companyStatus;
	private String companyName;
	private String companyAddress;
	/**
	 * Stored as one string and never split or checked here, so any list format belongs to the code
	 * that builds and reads it.
	 */
	private String allCompanyIds;

	public String getGuideId() {
		return guideId;
	}

	public void setGuideId(String guideId) {
		this.guideId = guideId;
	}

	public String getRelationId() {
		return relationId;
	}

	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getGuideNum() {
		return guideNum;
	}

	public void setGuideNum(String guideNum) {
		this.guideNum = guideNum;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getInvitation() {
		return invitation;
	}

	public void setInvitation(String invitation) {
		this.invitation = invitation;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(String registerDate) {
		this.registerDate = registerDate;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCompanyStatus() {
		return companyStatus;
	}

	public void setCompanyStatus(String companyStatus) {
		this.companyStatus = companyStatus;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getAllCompanyIds() {
		return allCompanyIds;
	}

	public void setAllCompanyIds(String allCompanyIds) {
		this.allCompanyIds = allCompanyIds;
	}

	@Override
	public String toString() {
		// realName, companyStatus, companyName and companyAddress are labelled in snake case, and
		// allCompanyIds with a capital A, so log searches must use these labels rather than the
		// field names.
		return "GuideBean [guideId=" + guideId + ", relationId=" + relationId
				+ ", account=" + account + ", password=" + password + ", tel="
				+ tel + ", sex=" + sex + ", nickName=" + nickName
				+ ", real_name=" + realName + ", email=" + email
				+ ", invitation=" + invitation + ", note=" + note
				+ ", guideNum=" + guideNum + ", status=" + status
				+ ", registerDate=" + registerDate + ", companyId="
				+ companyId + ", company_status=" + companyStatus
				+ ", company_name=" + companyName + ", company_address="
				+ companyAddress + ", AllCompanyIds=" + allCompanyIds + "]";
	}

}
