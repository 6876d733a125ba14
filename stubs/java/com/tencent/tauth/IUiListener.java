/* Stand-in for the QQ SDK's listener type (the QQ SDK is not served); no QQ client on this host. */
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
