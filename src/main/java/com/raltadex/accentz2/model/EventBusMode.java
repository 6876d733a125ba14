package com.raltadex.accentz2.model;

/** An EventBus event: its type and the address it carries. */
public class EventBusMode {
	private String type;
	private String url;

	public EventBusMode(String type, String url) {
		this.type = type;
		this.url = url;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}
}
