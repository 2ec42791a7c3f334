/*
 * Pairs two int ids, one for a name and one for an icon; both start at 0 until set, and toString
 * prints them as plain numbers.
 */
package com.quavalia.etoou.model;

public class HomeItemBean {

	private int nameId;
	private int iconId;

	public int getNameId() {
		return nameId;
	}

	public void setNameId(int nameId) {
		this.nameId = nameId;
	}

	public int getIconId() {
		return iconId;
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}

	@Override
	public String toString() {
		return "HomeItemBean [nameId=" + nameId + ", iconId=" + iconId + "]";
	}

}
