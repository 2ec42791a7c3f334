/*
 * Holds one order as a flat set of strings: identity, timing, destination, ticket and relation
 * keys, status, member text and settlement. Each value is stored and returned unchanged with no
 * validation. No constructor sets defaults, so every field is null until its setter runs, and
 * toString prints those as null.
 */
package com.quavalia.etoou.model;

public class OrderBean {
	private String id;
	private String path;
	private String orderName;
	private String orderTime;
	/**
	 * destinationId and destinationName are set separately, and nothing here keeps them in step.
	 */
	private String destinationId;// 目的地
	private String destinationName;
	private String ticketId;
	private String relationId;// 关系
	private String openTime;
	private String status;
	/**
	 * Members are kept as one string, not a list, so any splitting into entries is up to the
	 * caller.
	 */
	private String members;

	/**
	 * Settlement is text, so parse it before doing arithmetic on it.
	 */
	private String settlement;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDestinationId() {
		return destinationId;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getDestinationName() {
		return destinationName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public String getRelationId() {
		return relationId;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getStatus() {
		return status;
	}

	public void setDestinationId(String destinationId) {
		this.destinationId = destinationId;
	}

	public String getMembers() {
		return members;
	}

	public void setDestinationName(String destinationName) {
		this.destinationName = destinationName;
	}

	public String getSettlement() {
		return settlement;
	}

	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}

	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setMembers(String members) {
		this.members = members;
	}

	public void setSettlement(String settlement) {
		this.settlement = settlement;
	}

	@Override
	public String toString() {
		// The labels destinationID, ticketID and relationID use a capital D in ID, unlike the
		// field names, which matters when searching logs.
		return "OrderBean [id=" + id + ", path=" + path + ", orderName="
				+ orderName + ", orderTime=" + orderTime + ", destinationID="
				+ destinationId + ", destinationName=" + destinationName
				+ ", ticketID=" + ticketId + ", relationID=" + relationId
				+ ", openTime=" + openTime + ", status=" + status
				+ ", members=" + members + ", settlement=" + settlement + "]";
	}

}
