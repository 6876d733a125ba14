/*
 * Receives the outcome of a QQ share from the Tencent SDK and shows a toast for success, for
 * failure with the SDK's error message, or for cancel.
 */
package com.raltadex.accentz2.util;

import android.content.Context;

import com.raltadex.im.utils.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** Tells how a QQ share ended. */
public class QQShareListener implements IUiListener {
	private final Context context;

	public QQShareListener(Context context) {
		this.context = context;
	}

	@Override
	public void onComplete(Object response) {
		ToastUtils.show(context, "分享成功");
	}

	@Override
	public void onError(UiError error) {
		ToastUtils.show(context, "分享失败：" + error.errorMessage);
	}

	@Override
	public void onCancel() {
		ToastUtils.show(context, "分享已取消");
	}
}
