package com.quavalia.etoou.model;

/**
 * Type entry with image path, name and description. toString leaves out the image path, so logged
 * output cannot tell apart two entries that differ only by image path.
 */
public class TypeBean {
	private String id;
	private String imagePath;
	private String name;
	private String description;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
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
