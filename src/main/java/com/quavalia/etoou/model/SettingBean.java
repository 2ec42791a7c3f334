/*
 * Menu-style entry of an icon resource number, a name and a content text; it has the same three
 * fields as ItemBean but no id and no lookup of the current guide.
 */
package com.quavalia.etoou.model;

public class SettingBean {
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

	public void setContent(String content) {
		this.content = content;
	}
	public String getContent() {
		return content;
	}

	@Override
	public String toString() {
		return "SettingBean [icon=" + icon + ", name=" + name + ", content="+content+ "]";
	}

}
