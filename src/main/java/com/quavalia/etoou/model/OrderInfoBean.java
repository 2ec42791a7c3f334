/*
 * Holds the fields shared by restaurant and ticket order details as strings.
 * OrderRestaurantInfoBean and OrderTicketInfoBean extend it and add their own fields. Each
 * subclass overrides toString with only its own fields, so this toString shows up only for plain
 * OrderInfoBean instances.
 */
package com.quavalia.etoou.model;

public class OrderInfoBean {

	/**
	 * Private, so subclasses reach these values only through the inherited getters and setters.
	 */
	private String id;
	private String orderNumber;// 订单号
	private String name;// 名称
	private String orderTime;// 提交时间
	private String arrivedTime;// 到达时间
	private String settlement;// 结算
	private String status;// 状态

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getArrivedTime() {
		return arrivedTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getSettlement() {
		return settlement;
	}

	public void setArrivedTime(String arrivedTime) {
		this.arrivedTime = arrivedTime;
	}

	public String getStatus() {
		return status;
	}

	public void setSettlement(String settlement) {
		this.settlement = settlement;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "OrderInfoBean [id=" + id + ", orderNumber=" + orderNumber
				+ ", name=" + name + ", orderTime=" + orderTime
				+ ", arrivedTime=" + arrivedTime + ", settlement=" + settlement
				+ ", status=" + status + "]";
	}

}
