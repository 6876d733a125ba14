package com.raltadex.accentz2.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

/** The app's one progress dialog, and plain message dialogs. */
public class ShowDialogUtil {
	private static ProgressDialog progress;

	/** A progress dialog that back can cancel. */
	public static void showProress(Context context, String msg) {
		show(context, msg, true, true);
	}

	/** A progress dialog that back cannot cancel; touchOutside lets a touch outside close it. */
	public static void showProressNotCancel(Context context, String msg, boolean touchOutside) {
		show(context, msg, false, touchOutside);
	}

	private static void show(Context context, String msg, boolean cancelable, boolean touchOutside) {
		closeProgress();
		progress = new ProgressDialog(context);
		progress.setMessage(msg);
		progress.setCancelable(cancelable);
		progress.setCanceledOnTouchOutside(touchOutside);
		progress.show();
	}

	public static void closeProgress() {
		if (progress != null) {
			try {
				progress.dismiss();
			} catch (RuntimeException e) {
				// its window is already gone with its screen
			}
			progress = null;
		}
	}

	public static void showDialog(Context context, String msg) {
		new AlertDialog.Builder(context).setMessage(msg).setPositiveButton("确定", null).show();
	}
}
