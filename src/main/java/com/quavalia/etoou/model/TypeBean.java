package com.quavalia.etoou.model;

/**
 * Type entry with code, name and description. toString leaves out code, so logged output cannot
 * tell apart two entries that differ only by code.
 */
public class TypeBean {
	private String id;
	private String code;
	private String name;
	private String description;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String toString() {
		return "TypeBean [id=" + id + ", name=" + name + ", description=" + description + "]";
	}



}
