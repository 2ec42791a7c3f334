/*
 * Holds one member of a roster. Every string field except id defaults to an empty string instead
 * of null. copyCore and matchesCore work as a pair over the same six fields: roll call status,
 * group, regain card status, room number, payment and payexplain. copyCore copies just those six
 * into a fresh bean, and matchesCore tells whether another bean holds the same six, so a snapshot
 * taken with copyCore can later be compared against a member's current state.
 */
package com.quavalia.etoou.model;

public class MemberBean {
	/**
	 * Unlike every other string field, id has no initializer, so it alone starts as null and
	 * prints as null in toString.
	 */
	private String id;
	/**
	 * The empty-string defaults let matchesCore call equals on its own fields without a null
	 * check, as long as setters are never given null.
	 */
	private String memberId = "";
	private String guideId = "";
	private String routeId = "";
	private String relationId = "";
	private String wagonNum = "";
	private String name = "";
	private String idCard = "";
	private String sex = "";
	private String site = "";
	private String tel = "";
	private String agencyFund = "";
	private String memberGroup = "";
	private String roomNum = "";
	private String rollCallStatus = "";
	/**
	 * Not one of the core fields, so copyCore does not copy it and matchesCore does not compare
	 * it.
	 */
	private String agencyfundStatus = "";
	private String regainCardStatus = "";

	private boolean isHead = false;

	private String pinyin = "";
	private String pinyinHead = "";

	private String payment = "";
	private String payexplain = "";
	private String company = "";
	private String position = "";
	private String submitter = "";
	private String remarks = "";
	private String signupTime = "";
	private String importTime = "";
	private String roomMember = "";
	private String relationNote = "";

	public void setPosition(String position) {
		this.position = position;
	}

	public void setSubmitter(String submitter) {
		this.submitter = submitter;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * Reads only from src and ignores this instance, so it can be called on any MemberBean. The
	 * result keeps defaults for every other field, such as an empty name and a null id. For
	 * example, copying a member with roomNum "302" gives a bean with roomNum "302" and an empty
	 * tel. A null core value in src is copied as null, and a later matchesCore call on the copy
	 * then throws.
	 */
	public MemberBean copyCore(MemberBean src) {
		MemberBean ret = new MemberBean();
		ret.setRollCallStatus(src.getRollCallStatus());
		ret.setMemberGroup(src.getMemberGroup());
		ret.setRegainCardStatus(src.getRegainCardStatus());
		ret.setRoomNum(src.getRoomNum());

		// Payment and payexplain are copied along with the four status fields, so matchesCore
		// compares exactly the set written here. Adding a field to one method but not the other
		// makes a fresh copy report a mismatch or miss a change.
		ret.setPayment(src.getPayment());
		ret.setPayexplain(src.getPayexplain());
		return ret;
	}

	

	public String getRelationNote() {
		return relationNote;
	}

	public void setRelationNote(String relationNote) {
		this.relationNote = relationNote;
	}

	public String getRelationId() {
		return relationId;
	}

	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}

	/**
	 * Returns true only when all six core fields are equal by String.equals, so case and
	 * whitespace count. A null from src compares as unequal, while a null in this bean's own
	 * field, or a null src, throws NullPointerException. For example, a copy made by copyCore from
	 * m matches m until m.setRoomNum("303") runs, and then it returns false.
	 */
	public boolean matchesCore(MemberBean src) {
		if (this.rollCallStatus.equals(src.getRollCallStatus())
				&& this.memberGroup.equals(src.getMemberGroup())
				&& this.regainCardStatus.equals(src.getRegainCardStatus())
				&& this.roomNum.equals(src.getRoomNum())
				&& this.payment.equals(src.getPayment())
				&& this.payexplain.equals(src.getPayexplain()))
			return true;

		// Reached when any one of the six fields differs, since fields outside the core set, such
		// as name or tel, never affect the result.
		return false;
	}

	public String getId() {
		return id;
	}


	public void setRoomMember(String roomMember) {
		this.roomMember = roomMember;
	}

	public String getMemberId() {
		return memberId;
	}


	public void setImportTime(String importTime) {
		this.importTime = importTime;
	}

	public String getRouteId() {
		return routeId;
	}


	public void setSignupTime(String signupTime) {
		this.signupTime = signupTime;
	}

	public String getWagonNum() {
		return wagonNum;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setRouteId(String routeId) {
		this.routeId = routeId;
	}

	public String getSex() {
		return sex;
	}

	public void setWagonNum(String wagonNum) {
		this.wagonNum = wagonNum;
	}

	public String getAgencyFund() {
		return agencyFund;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSite() {
		return site;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getTel() {
		return tel;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getRollCallStatus() {
		return rollCallStatus;
	}

	public void setAgencyFund(String agencyFund) {
		this.agencyFund = agencyFund;
	}

	public String getAgencyfundStatus() {
		return agencyfundStatus;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public String getRegainCardStatus() {
		return regainCardStatus;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getMemberGroup() {
		return memberGroup;
	}

	public void setRollCallStatus(String rollCallStatus) {
		this.rollCallStatus = rollCallStatus;
	}

	public String getRoomNum() {
		return roomNum;
	}

	public void setAgencyfundStatus(String agencyfundStatus) {
		this.agencyfundStatus = agencyfundStatus;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setRegainCardStatus(String regainCardStatus) {
		this.regainCardStatus = regainCardStatus;
	}

	public String getPinyinHead() {
		return pinyinHead;
	}

	public void setMemberGroup(String memberGroup) {
		this.memberGroup = memberGroup;
	}

	public String getGuideId() {
		return guideId;
	}

	public void setRoomNum(String roomNum) {
		this.roomNum = roomNum;
	}

	public String getPayment() {
		return payment;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getPayexplain() {
		return payexplain;
	}

	public void setPinyinHead(String pinyinHead) {
		this.pinyinHead = pinyinHead;
	}

	public String getCompany() {
		return company;
	}

	public void setGuideId(String guideId) {
		this.guideId = guideId;
	}

	public String getPosition() {
		return position;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public String getSubmitter() {
		return submitter;
	}

	public void setPayexplain(String payexplain) {
		this.payexplain = payexplain;
	}

	public String getRemarks() {
		return remarks;
	}


	public void setCompany(String company) {
		this.company = company;
	}


	@Override
	public String toString() {
		// Several labels differ from the field names: relation_id, signuptime, import_time,
		// room_member and relation_note. Log searches must use these labels.
		return "MemberBean [id=" + id + ", memberId=" + memberId + ", guideId="
				+ guideId + ", routeId=" + routeId + ", relation_id="
				+ relationId + ", wagonNum=" + wagonNum + ", name=" + name
				+ ", idCard=" + idCard + ", sex=" + sex + ", site=" + site
				+ ", tel=" + tel + ", agencyFund=" + agencyFund
				+ ", memberGroup=" + memberGroup + ", roomNum=" + roomNum
				+ ", rollCallStatus=" + rollCallStatus + ", agencyfundStatus="
				+ agencyfundStatus + ", regainCardStatus=" + regainCardStatus
				+ ", isHead=" + isHead + ", pinyin=" + pinyin + ", pinyinHead="
				+ pinyinHead + ", payment=" + payment + ", payexplain="
				+ payexplain + ", company=" + company + ", position="
				+ position + ", submitter=" + submitter + ", remarks="
				+ remarks + ", signuptime=" + signupTime + ", import_time="
				+ importTime + ", room_member=" + roomMember
				+ ", relation_note=" + relationNote + "]";
	}

}
