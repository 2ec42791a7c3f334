/*
 * Carries an id, a name and a price as strings, each set and read unchanged, and toString lists
 * all three in one bracketed line; the price is text, so arithmetic on it needs parsing by the
 * caller.
 */
package com.quavalia.etoou.model;

public class DiningTimeBean {
	private String id;
	private String name;
	private String price;
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getPrice() {
		return price;
	}
	
	public void setPrice(String price) {
		this.price = price;
	}

	@Override
	public String toString() {
		return "DiningTimeBean [id=" + id + ", name=" + name + ", price="
				+ price + "]";
	}
	
}
