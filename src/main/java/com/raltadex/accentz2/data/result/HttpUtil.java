/*
 * Checks the connection through NetworkUtils, without the toast that BaseActivity.checkNetWork
 * shows.
 */
package com.raltadex.accentz2.data.result;

import android.content.Context;

import com.raltadex.im.utils.NetworkUtils;

public class HttpUtil {

	public static boolean checkNetworkConnectionState(Context context) {
		return NetworkUtils.checkNetworkConnection(context);
	}
}
