/* Stand-in for the QQ SDK's error answer (the QQ SDK is not served). */
package com.tencent.tauth;

public class UiError {
	public String errorMessage;

	public UiError(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
