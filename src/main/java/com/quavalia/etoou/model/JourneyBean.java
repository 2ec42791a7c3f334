package com.quavalia.etoou.model;

/**
 * Read-only holder: no setters exist, so fields stay null unless set by reflection.
 */
public class JourneyBean {

	private String id;
	private String name;
	private String content;
	private String time;

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}

	@Override
	public String toString() {
		return "JourneyBean [id=" + id + ", name=" + name + ", content="
				+ content + ", time=" + time + "]";
	}

}
