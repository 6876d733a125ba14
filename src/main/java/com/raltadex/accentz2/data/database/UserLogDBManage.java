/*
 * Writes a UserLog's date, content and info1 as one new user_log row through the shared
 * AccentZDatabase helper; the table assigns _id.
 */
package com.raltadex.accentz2.data.database;

import android.content.ContentValues;
import android.content.Context;

import com.raltadex.accentz2.model.UserLog;

/** Saves the app's own log lines into the user_log table. */
public class UserLogDBManage {
	private final Context context;

	private UserLogDBManage(Context context) {
		this.context = context;
	}

	public static UserLogDBManage getInstance(Context context) {
		// Returns a new manager on each call; all managers write through the same database helper.
		return new UserLogDBManage(context);
	}

	public void saveUserLog(UserLog log) {
		ContentValues values = new ContentValues();
		values.put("date", log.date);
		values.put("content", log.content);
		values.put("info1", log.info1);
		AccentZDatabase.getInstance(context).getWritableDatabase().insert("user_log", null, values);
	}
}
