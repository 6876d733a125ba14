/*
 * Posts the dubbing share action through BaseActivity.sendWebCall, with the work id as its only
 * parameter.
 */
package com.raltadex.accentz2.dubbing;

import android.content.Context;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.raltadex.accentz2.kazeik.BaseActivity;
import com.raltadex.accentz2.util.ActionConstants;

import java.util.Collections;

/** Tells the web service that a dubbing work was shared. */
public class ShareUtil {

	public static void tellShareContent(Context context, String id) {
		BaseActivity.sendWebCall(context, ActionConstants.DUBBING.TELL_SHARE_CONTENT, Collections.singletonList(id),
				new RequestCallBack<String>() {
					// Both callbacks are empty, so the answer is ignored and a failure shows
					// nothing to the user.
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
					}

					@Override
					public void onFailure(HttpException error, String msg) {
					}
				});
	}
}
