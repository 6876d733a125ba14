/*
 * Replacement for the xUtils class of this name (com.lidroid.xutils), written for this app. Every
 * method is called on the main thread. After onStart comes any number of onLoading calls and then
 * exactly one of onSuccess, onFailure or onCancelled.
 */
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

	public void onStart() {
	}

	/** Upload progress in bytes of the request body; isUploading is always true. */
	public void onLoading(long total, long current, boolean isUploading) {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	/** msg is the same text as error.getMessage(). */
	public abstract void onFailure(HttpException error, String msg);

	public void onCancelled() {
	}
}
