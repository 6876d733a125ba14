/*
 * Shows toasts: a short one at the default place, or a long one centred on the screen.
 */
package com.raltadex.im.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

	public static void show(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/** A long toast in the middle of the screen. */
	public static void showBigToast(Context context, String msg) {
		Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
		// Zero offsets keep it exactly centred.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
