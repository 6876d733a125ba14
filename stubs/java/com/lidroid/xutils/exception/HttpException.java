/*
 * Replacement for the xUtils class of this name (com.lidroid.xutils), written for this app: the
 * error handed to RequestCallBack.onFailure. The code is the HTTP status, or 0 when no answer came.
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
	private final int exceptionCode;

	public HttpException(String message, Throwable cause) {
		super(message, cause);
		exceptionCode = 0;
	}

	public HttpException(int exceptionCode, String message) {
		super(message);
		this.exceptionCode = exceptionCode;
	}

	/** HTTP status of a non-2xx answer; 0 for a network error. */
	public int getExceptionCode() {
		return exceptionCode;
	}
}
