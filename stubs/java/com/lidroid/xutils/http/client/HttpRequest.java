/*
 * Replacement for the xUtils class of this name (com.lidroid.xutils), written for this app: only
 * the method enum that HttpUtils.send takes.
 */
package com.lidroid.xutils.http.client;

public final class HttpRequest {
	private HttpRequest() {
	}

	public enum HttpMethod {
		POST
	}
}
