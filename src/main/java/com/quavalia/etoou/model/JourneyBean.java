package com.quavalia.etoou.model;

/**
 * One journey row: name, content and time are set by JourneyLoadTask from a route.
 */
public class JourneyBean {

	private String id;
	private String name;
	private String content;
	private String time;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	@Override
	public String toString() {
		return "JourneyBean [id=" + id + ", name=" + name + ", content="
				+ content + ", time=" + time + "]";
	}

}
