/*
 * Opens accentz.db through one shared SQLiteOpenHelper. On first creation it builds the user_log,
 * student_score and message_flag tables.
 */
package com.raltadex.accentz2.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's SQLite database and its schema. */
public class AccentZDatabase extends SQLiteOpenHelper {
	public static final String NAME = "accentz.db";
	private static final int VERSION = 1;

	/**
	 * onCreate runs these in order, only when the database file does not exist yet. While VERSION
	 * stays 1 and onUpgrade does nothing, changes here never reach a database that already exists.
	 */
	private static final String[] SCHEMA = {
		"CREATE TABLE user_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, content TEXT, info1 TEXT)",
		"CREATE TABLE student_score (_id INTEGER PRIMARY KEY AUTOINCREMENT, bookid INTEGER, lessonid INTEGER, bookname TEXT, lessonname TEXT, name TEXT, state INTEGER, scoreupdate TEXT, time TEXT, type TEXT, scoreid TEXT, score TEXT, userkey TEXT, scid TEXT, upload INTEGER DEFAULT 0)",
		"CREATE TABLE message_flag (userkey TEXT PRIMARY KEY, msg_haveAIHomework INTEGER DEFAULT 0, msg_haveDirectHomework INTEGER DEFAULT 0, msg_haveDubbingMatch INTEGER DEFAULT 0)",
	};

	private static AccentZDatabase instance;
	private final Context context;

	/** One helper for the running application. */
	public static synchronized AccentZDatabase getInstance(Context context) {
		Context app = context.getApplicationContext();
		// Keyed on the application context, so calls from any activity reuse one helper.
		// synchronized stops two threads from creating two helpers.
		if (instance == null || instance.context != app) {
			instance = new AccentZDatabase(app);
		}
		return instance;
	}

	private AccentZDatabase(Context context) {
		super(context, NAME, null, VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String sql : SCHEMA) {
			db.execSQL(sql);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
