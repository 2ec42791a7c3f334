/*
 * Plain holder for a restaurant entry whose values, price included, are stored as strings exactly
 * as given, so any formatting or numeric parsing falls to the caller.
 */
package com.quavalia.etoou.model;

public class RestaurantBean {
	private String id;
	private String ticketsID;
	private String imagePath;
	private String restaurant;
	private String price;
	private String address;
	
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getImagePath() {
		return imagePath;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public String getRestaurant() {
		return restaurant;
	}
	public void setRestaurant(String restaurant) {
		this.restaurant = restaurant;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * Every field is printed, so a field never set shows as the word null.
	 */
	@Override
	public String toString() {
		return "RestaurantBean [id=" + id + ", ticketsID=" + ticketsID
				+ ", imagePath=" + imagePath + ", restaurant=" + restaurant
				+ ", price=" + price + ", address=" + address + "]";
	}
	
}
