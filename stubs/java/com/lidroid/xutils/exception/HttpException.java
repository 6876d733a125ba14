/*
 * Replacement for the xUtils class of this name (com.lidroid.xutils), written for this app: the
 * error handed to RequestCallBack.onFailure.
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
	public HttpException(String message, Throwable cause) {
		super(message, cause);
	}
}
