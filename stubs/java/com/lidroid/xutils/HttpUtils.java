/*
 * Replacement for the xUtils class of this name (com.lidroid.xutils), written for this app: sends
 * one request per send() call with java.net.HttpURLConnection on its own background thread.
 */
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

public class HttpUtils {
	private int retryCount = 0;

	/** Kept for the callers; POST answers are never cached, so it changes nothing. */
	public HttpUtils configCurrentHttpCacheExpiry(long expiryMillis) {
		return this;
	}

	/** How many times a request that failed with an IOException is sent again. */
	public HttpUtils configRequestRetryCount(int count) {
		retryCount = Math.max(0, count);
		return this;
	}

	/** Starts the request and returns at once; the callback runs on the main thread. */
	public HttpHandler<String> send(HttpMethod method, String url, RequestParams params,
			RequestCallBack<String> callBack) {
		return new HttpHandler<String>(method, url, params == null ? new RequestParams() : params,
				callBack, retryCount);
	}
}
