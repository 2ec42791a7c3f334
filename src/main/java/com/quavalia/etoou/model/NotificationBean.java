/*
 * Holds one notification as strings plus a read flag, each stored and returned unchanged. The flag
 * starts false because a boolean field with no initializer defaults to false, and toString prints
 * every field including the flag.
 */
package com.quavalia.etoou.model;

public class NotificationBean {
	private String id;
	private String title;
	private String content;
	/**
	 * level and type are free strings, because no set of allowed values is checked here.
	 */
	private String level;
	private String type;
	/**
	 * Kept as the string given, so sorting notifications by it as text matches time order only if
	 * every value uses one fixed-width format.
	 */
	private String createTime;
	private String source;
	/**
	 * The accessor pair is setRead and isRead, the JavaBeans form for a boolean property named
	 * read.
	 */
	private boolean isRead;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public boolean isRead() {
		return isRead;
	}

	@Override
	public String toString() {
		return "NotificationBean [id=" + id + ", title=" + title + ", content="
				+ content + ", level=" + level + ", type=" + type
				+ ", createTime=" + createTime + ", source=" + source
				+ ", isRead=" + isRead + "]";
	}

}
