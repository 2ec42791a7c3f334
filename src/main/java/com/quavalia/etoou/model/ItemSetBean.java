package com.quavalia.etoou.model;

import java.util.ArrayList;

/**
 * The items list is a raw ArrayList, so element types are not checked at compile time.
 */
public class ItemSetBean {
	private String title;
	private String subtitle;
	private String url;
	
	private ArrayList items = new ArrayList();

	public String getUrl() {
		return url;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Stores the given list by reference; passing null makes later getItems and copy calls fail.
	 */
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

	@Override
	public Object clone() {
		return copy();
	}

	/**
	 * Shallow copy: the new list is separate, but its elements are the same objects as in this
	 * one.
	 */
	public ItemSetBean copy() {
		ItemSetBean ret = new ItemSetBean();
		ret.setTitle(title);
		ret.setUrl(url);
		ret.setItems((ArrayList) items.clone());
		ret.setSubtitle(subtitle);
		return ret;
	}

}
