package com.raltadex.ycode.constant;

import android.content.Context;

public class Constant {

	/** The app's files folder on external storage, ending in "/". */
	public static String getBaseFilePath(Context context) {
		return context.getExternalFilesDir(null).getPath() + "/";
	}
}
