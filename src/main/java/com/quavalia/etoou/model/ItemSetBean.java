/*
 * Groups a title, a subtitle and a status string with a raw ArrayList of items, and can copy
 * itself. copy builds a new instance with the same strings and a shallow clone of the list. Adding
 * or removing items on the copy leaves the source list alone, but the item objects themselves stay
 * shared.
 */
package com.quavalia.etoou.model;

import java.util.ArrayList;

public class ItemSetBean {
	private String title;
	private String subtitle;
	private String regainCardStatus;
	
	/**
	 * Starts as an empty list, so getItems returns a non-null list unless setItems is given null.
	 */
	private ArrayList items = new ArrayList();

	public String getRegainCardStatus() {
		return regainCardStatus;
	}
	
	public void setRegainCardStatus(String regainCardStatus) {
		this.regainCardStatus = regainCardStatus;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public ArrayList getItems() {
		return items;
	}

	/**
	 * Delegates to copy instead of Object.clone, so it works without the class declaring Cloneable
	 * and never throws CloneNotSupportedException.
	 */
	@Override
	public Object clone() {
		return copy();
	}

	public ItemSetBean copy() {
		ItemSetBean ret = new ItemSetBean();
		ret.setTitle(title);
		ret.setRegainCardStatus(regainCardStatus);
		// If setItems was given null, this list clone throws a NullPointerException.
		ret.setItems((ArrayList) items.clone());
		ret.setSubtitle(subtitle);
		return ret;
	}

}
