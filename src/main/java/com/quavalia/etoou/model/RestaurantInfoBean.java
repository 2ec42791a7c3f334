/*
 * Detail record for one restaurant: contact numbers, address, a free-text info field and a list of
 * DiningTimeBean entries, with every scalar value kept as a string.
 */
package com.quavalia.etoou.model;

import java.util.ArrayList;

/**
 * Restaurant details. Callers must handle a null list when it was never set.
 */
public class RestaurantInfoBean {
private String id;
private String ticketID;
private String name;
private String price;
private String address;
private String orderTel;
private String businessTel;
private String info;
/**
 * setList stores the given reference and getList returns that same reference, so changes made
 * through either side show up in the bean.
 */
private ArrayList<DiningTimeBean> list;


public String getId() {
	return id;
}
public void setId(String id) {
	this.id = id;
}

public void setList(ArrayList<DiningTimeBean> list) {
	this.list = list;
}

public String getName() {
	return name;
}
public void setName(String name) {
	this.name = name;
}

public String getAddress() {
	return address;
}
public void setAddress(String address) {
	this.address = address;
}

public String getBusinessTel() {
	return businessTel;
}
public void setBusinessTel(String businessTel) {
	this.businessTel = businessTel;
}

public String getOrderTel() {
	return orderTel;
}
public void setOrderTel(String orderTel) {
	this.orderTel = orderTel;
}

public String getInfo() {
	return info;
}
public void setInfo(String info) {
	this.info = info;
}
public ArrayList<DiningTimeBean> getList() {
	return list;
}

/**
 * Concatenating the list uses ArrayList.toString, which prints each DiningTimeBean through its own
 * toString.
 */
@Override
public String toString() {
	return "RestaurantInfoBean [id=" + id + ", ticketID=" + ticketID
			+ ", name=" + name + ", price=" + price + ", address=" + address
			+ ", orderTel=" + orderTel + ", businessTel=" + businessTel
			+ ", info=" + info + ", list=" + list + "]";
}


}
