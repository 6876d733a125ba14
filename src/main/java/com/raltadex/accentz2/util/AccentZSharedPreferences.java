/*
 * Wraps one private SharedPreferences file named accentz, and each typed getter or setter reads or
 * writes a single key. getStringValue and getSchoolUrl return null for a missing key, while the
 * other text getters return an empty string. Every write goes through apply, so it takes effect in
 * memory at once and reaches disk later.
 */
package com.raltadex.accentz2.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and signed-in user, kept in one SharedPreferences file.
 */
public class AccentZSharedPreferences {
	/**
	 * Every read and write uses this one file name, so changing it would leave the settings
	 * already saved behind in the old file.
	 */
	public static final String PREFS_NAME = "accentz";

	/**
	 * Opens the file by name on every call, and MODE_PRIVATE limits it to this app.
	 */
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static String getStringValue(Context context, String key) {
		return prefs(context).getString(key, null);
	}

	public static void setStringValue(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}

	/**
	 * A missing key comes back as "" rather than null, so these getters never return null.
	 */
	private static String get(Context context, String key) {
		return prefs(context).getString(key, "");
	}

	/** The web service's base address, ending in "/"; null when none is set. */
	public static String getSchoolUrl(Context context) {
		return getStringValue(context, "schoolUrl");
	}

	public static void setSchoolUrl(Context context, String url) {
		setStringValue(context, "schoolUrl", url);
	}

	public static String getDomain(Context context) {
		return get(context, "domain");
	}

	public static String getDomainName(Context context) {
		return get(context, "domainName");
	}

	public static String getSchoolId(Context context) {
		return get(context, "schoolId");
	}

	public static String getSchoolName(Context context) {
		return get(context, "schoolName");
	}

	public static String getSchoolType(Context context) {
		return get(context, "schoolType");
	}

	public static String getStuId(Context context) {
		return get(context, "stuId");
	}

	public static String getStuName(Context context) {
		return get(context, "stuName");
	}

	public static String getClassId(Context context) {
		return get(context, "classId");
	}

	public static void setClassId(Context context, String classId) {
		setStringValue(context, "classId", classId);
	}

	public static String getUserName(Context context) {
		return get(context, "userName");
	}

	public static String getLoginName(Context context) {
		return get(context, "loginName");
	}

	public static String getAlias(Context context) {
		return get(context, "alias");
	}

	/** The stored password; empty for a guest. */
	public static String getUserPwd(Context context) {
		return get(context, "userPwd");
	}

	public static String getToken(Context context) {
		return get(context, "token");
	}

	public static void setToken(Context context, String token) {
		setStringValue(context, "token", token);
	}

	/**
	 * GetPaymentProductTask sends this as one of each request's client items; it is empty when
	 * never stored.
	 */
	public static String getMacAddress(Context context) {
		return get(context, "macAddress");
	}

	/**
	 * 0 when no version code has been stored.
	 */
	public static int getVersioncode(Context context) {
		return prefs(context).getInt("versionCode", 0);
	}

	public static boolean getCourseTaskState(Context context) {
		return prefs(context).getBoolean("courseTaskState", false);
	}

	public static boolean getIsShare(Context context) {
		// Sharing counts as on until false is stored, unlike the other flags here, which default
		// to false.
		return prefs(context).getBoolean("isShare", true);
	}

	public static boolean getAudionsShutle(Context context) {
		return prefs(context).getBoolean("audionsShutle", false);
	}

	public static void setisAlreadySecret(Context context, boolean value) {
		prefs(context).edit().putBoolean("isAlreadySecret", value).apply();
	}

	public static void setisTingxie(Context context, boolean value) {
		prefs(context).edit().putBoolean("isTingxie", value).apply();
	}

	/**
	 * Book and lesson ids are stored as longs, so reading these keys through getStringValue would
	 * throw ClassCastException.
	 */
	public static void setBookID(Context context, long bookId) {
		prefs(context).edit().putLong("bookId", bookId).apply();
	}

	public static void setLessonID(Context context, long lessonId) {
		prefs(context).edit().putLong("lessonId", lessonId).apply();
	}
}
