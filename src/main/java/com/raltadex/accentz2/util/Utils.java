/*
 * Writes info and error lines to the Android log, tagged with a class's simple name, and checks
 * whether external storage is mounted.
 */
package com.raltadex.accentz2.util;

import android.os.Environment;
import android.util.Log;

public class Utils {

	public static void Logs(Class<?> cls, String msg) {
		// String.valueOf logs a null msg as the text null.
		Log.i(cls.getSimpleName(), String.valueOf(msg));
	}

	public static void Loge(Class<?> cls, String msg) {
		Log.e(cls.getSimpleName(), String.valueOf(msg));
	}

	/** Whether external storage is mounted and writable. */
	public static boolean isExitsSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
