/*
 * Holds one item's descriptive text and file metadata, such as a checksum, a size and URLs, as
 * strings set one at a time and returned unchanged. No constructor, defaults or toString are
 * defined here. Every field is therefore null until set, and an instance prints as the default
 * Object text.
 */
package com.quavalia.etoou.model;

public class ItemDetailBean {
	private String key;
	private String version;
	private String label;
	private String detail;
	private String extra;
	private String status;
	private String remark;
	private String owner;
	private String memo;
	/**
	 * Stored as given, because nothing here computes or compares an MD5 digest, so the value is
	 * only as reliable as its source.
	 */
	private String fileMd5;
	/**
	 * A size kept as text, so callers must parse it before comparing or summing sizes, and an
	 * unset value is null rather than 0.
	 */
	private String byteSize;
	private String serverUrl;
	private String systemName;
	private String url;
	/**
	 * Kept as a string with no parsing, so its format is whatever the setter was given.
	 */
	private String dateline;

	public String getVersion() {
		return version;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getLabel() {
		return label;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getDetail() {
		return detail;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getStatus() {
		return status;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getOwner() {
		return owner;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getMemo() {
		return memo;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setFileMd5(String fileMd5) {
		this.fileMd5 = fileMd5;
	}

	public String getByteSize() {
		return byteSize;
	}

	public void setByteSize(String byteSize) {
		this.byteSize = byteSize;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setDateline(String dateline) {
		this.dateline = dateline;
	}

}
