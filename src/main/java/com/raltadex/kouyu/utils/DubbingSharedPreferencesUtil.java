package com.raltadex.kouyu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The dubbing settings. */
public class DubbingSharedPreferencesUtil {
	public static final String PREFS_NAME = "dubbing";
	private final SharedPreferences prefs;

	public DubbingSharedPreferencesUtil(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public int getIntValue(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public String getStringValue(String key, String defValue) {
		return prefs.getString(key, defValue);
	}
}
