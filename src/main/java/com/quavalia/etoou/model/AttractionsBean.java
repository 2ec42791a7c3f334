/*
 * Holds one attraction record as plain string fields, with no checks, conversion or defaults. Each
 * setter stores its argument as given, null included, and each getter returns the stored
 * reference. toString joins the fields into one bracketed line for logs.
 */
package com.quavalia.etoou.model;

public class AttractionsBean {
	/**
	 * No constructor or initializer sets a field, so every field starts as null until its setter
	 * runs.
	 */
	private String id;
	private String ticketId;
	private String imagePath;
	private String attractions;
	private String type;
	/**
	 * Price is kept as text, so any code that computes with it must parse it first.
	 */
	private String price;
	private String info;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTicketId() {
		return ticketId;
	}

	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getAttractions() {
		return attractions;
	}

	public void setAttractions(String attractions) {
		this.attractions = attractions;
	}

	public String getPrice() {
		return price;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getInfo() {
		return info;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	@Override
	public String toString() {
		// The ticketId field is left out of this text even though it has a getter and setter.
		return "AttractionsBean [id=" + id + ", imagePath=" + imagePath
				+ ", attractions=" + attractions + ", type=" + type
				+ ", price=" + price + ", info=" + info + "]";
	}
}
