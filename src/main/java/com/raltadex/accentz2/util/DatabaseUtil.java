package com.raltadex.accentz2.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** The student's scores in the table student_score, one row per score id and user. */
public class DatabaseUtil {

	/** The name saved with a score of that book, or "" when none is saved. */
	public static String getbookname(SQLiteDatabase db, String bookId) {
		Cursor c = db.rawQuery("SELECT bookname FROM student_score WHERE bookid = ? AND bookname IS NOT NULL LIMIT 1",
				new String[] { bookId });
		try {
			return c.moveToFirst() ? c.getString(0) : "";
		} finally {
			c.close();
		}
	}

	/** Saves a score that the web page reports; upload marks it as already on the server. */
	public static void saveStudentScore(SQLiteDatabase db, Context context, long bookId, long lessonId, String bookName,
			String lessonName, String name, int state, String scoreupdate, String time, String type, String scoreId,
			String score, String userKey, int upload) {
		ContentValues values = scoreValues(bookId, lessonId, bookName, lessonName, name, state, scoreupdate, time, type,
				scoreId, score, userKey);
		values.put("upload", upload);
		save(db, values, scoreId, userKey);
	}

	/** Saves an uploaded score with the id (scid) the server gave it. */
	public static void saveStudentScore(SQLiteDatabase db, Context context, long bookId, long lessonId, String bookName,
			String lessonName, String name, int state, String scoreupdate, String time, String type, String scoreId,
			String score, String userKey, String scid) {
		ContentValues values = scoreValues(bookId, lessonId, bookName, lessonName, name, state, scoreupdate, time, type,
				scoreId, score, userKey);
		values.put("scid", scid);
		save(db, values, scoreId, userKey);
	}

	/** Updates the score, its details and time of the rows of that score id. */
	public static void updateScoreFaile(SQLiteDatabase db, Context context, String scoreupdate, String time,
			String scoreId, String score) {
		ContentValues values = new ContentValues();
		values.put("scoreupdate", scoreupdate);
		values.put("time", time);
		values.put("score", score);
		db.update("student_score", values, "scoreid = ?", new String[] { scoreId });
	}

	private static ContentValues scoreValues(long bookId, long lessonId, String bookName, String lessonName,
			String name, int state, String scoreupdate, String time, String type, String scoreId, String score,
			String userKey) {
		ContentValues values = new ContentValues();
		values.put("bookid", bookId);
		values.put("lessonid", lessonId);
		values.put("bookname", bookName);
		values.put("lessonname", lessonName);
		values.put("name", name);
		values.put("state", state);
		values.put("scoreupdate", scoreupdate);
		values.put("time", time);
		values.put("type", type);
		values.put("scoreid", scoreId);
		values.put("score", score);
		values.put("userkey", userKey);
		return values;
	}

	private static void save(SQLiteDatabase db, ContentValues values, String scoreId, String userKey) {
		if (db.update("student_score", values, "scoreid = ? AND userkey = ?", new String[] { scoreId, userKey }) == 0) {
			db.insert("student_score", null, values);
		}
	}
}
