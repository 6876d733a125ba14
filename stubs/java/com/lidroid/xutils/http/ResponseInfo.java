/*
 * Replacement for the xUtils class of this name (com.lidroid.xutils), written for this app: the
 * answer handed to RequestCallBack.onSuccess.
 */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
	/** The answer body, decoded with the charset of its Content-Type (UTF-8 when none is given). */
	public final T result;

	ResponseInfo(T result) {
		this.result = result;
	}
}
