package com.quavalia.etoou.model;

import com.quavalia.etoou.interf.Application;

/**
 * List item with icon, name and content. getGuideId reads the logged-in user every time and stores
 * nothing itself.
 */
public class ItemBean {
	private String id;
	private int icon;   
	private String name;//名称
	private String content;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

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
	 * This reads Application.currentGuide on each call, so it fails whenever no user is logged in.
	 */
	public String getGuideId(){
		return Application.currentGuide.getGuideId();
	}

	public void setContent(String content) {
		this.content = content;
	}
	public String getContent() {
		return content;
	}
	

}
