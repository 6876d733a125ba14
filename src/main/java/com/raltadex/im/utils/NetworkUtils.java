/*
 * Reads the active network from ConnectivityManager to report its type, or whether any network is
 * connected.
 */
package com.raltadex.im.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	/** The connected network's type (ConnectivityManager.TYPE_*), or -1 when offline. */
	public static int getNetWorkState(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return -1;
		}
		return info.getType();
	}

	public static boolean checkNetworkConnection(Context context) {
		// Offline gives -1, and TYPE_MOBILE is 0, so the test is >= 0 rather than > 0.
		return getNetWorkState(context) >= 0;
	}
}
