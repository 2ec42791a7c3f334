/*
 * Holds one named telephone number with its id; values are stored as given with no format check on
 * tel, and toString prints all three.
 */
package com.quavalia.etoou.model;

public class TelBean {
	private String id;
	private String name;
	private String tel;

	public String getName() {
		return name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTel() {
		return tel;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}
	@Override
	public String toString() {
		return "TelBean [id=" + id + ", name=" + name + ", tel=" + tel + "]";
	}
	

}
