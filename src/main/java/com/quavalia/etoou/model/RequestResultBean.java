/*
 * Result envelope for a server call: the services test status against "100" for success, set "804"
 * or "805" for local parse and upload failures, and keep the payload in object.
 */
package com.quavalia.etoou.model;

public class RequestResultBean {
	private String status;
	private String info;
	private Object object;

	public String getStatus() {
		return status;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public Object getObject() {
		return object;
	}

	@Override
	public String toString() {
		return "RequestResultBean [status=" + status + ", info=" + info
				+ ", object="+ object + "]";
	}

}
