/*
 * Typed getters and setters over the private dubbing preferences file, with each edit written
 * through apply.
 */
package com.raltadex.kouyu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 配音的设置：配音类型（2-做作业，3-合作配音）与作业数据，存在自己的 SharedPreferences 文件中
 */
public class DubbingSharedPreferencesUtil {
	public static final String PREFS_NAME = "dubbing";
	private final SharedPreferences prefs;

	public DubbingSharedPreferencesUtil(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public int getDubbingType() {
		// Returns 0 when no type has been stored yet.
		return prefs.getInt("dubbingType", 0);
	}

	public void setDubbingType(int type) {
		prefs.edit().putInt("dubbingType", type).apply();
	}

	public void setStringValue(String key, String value) {
		// apply writes to disk in the background, but later reads of this file see the value at
		// once.
		prefs.edit().putString(key, value).apply();
	}

	/** 清空做作业时存的角色、角色id与作业id */
	public void clearHomeworkData() {
		// Removes the three keys in one edit; every other key, dubbingType included, stays.
		prefs.edit().remove("role_type").remove("roleIds").remove("homeworkId").apply();
	}

	public int getIntValue(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public String getStringValue(String key, String defValue) {
		return prefs.getString(key, defValue);
	}
}
