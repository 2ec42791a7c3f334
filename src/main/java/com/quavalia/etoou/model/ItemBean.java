package com.quavalia.etoou.model;

import com.quavalia.etoou.interf.Application;

/**
 * List item with icon, name and content. getGuideId reads the logged-in user every time and stores
 * nothing itself.
 */
public class ItemBean {
	private int icon;   
	private String name;//名称
	private String content;

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}


	public void setName(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * This reads Application.loginUser on each call, so it fails whenever no user is logged in.
	 */
	public String getGuideId(){
		return Application.loginUser.getId();
	}

	public void setContent(String content) {
		this.content = content;
	}
	public String getContent() {
		return content;
	}
	

}
