/*
 * Screen base that gives each screen its own Gson instance and a shortcut to the writable
 * AccentZDatabase.
 */
package com.raltadex.kouyu;

import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.raltadex.accentz2.data.database.AccentZDatabase;
import com.raltadex.base.RaltadexBaseActivity;

/** A screen with the app's Gson and database. */
public class AccentZBaseActivity extends RaltadexBaseActivity {
	protected Gson gson = new Gson();

	public SQLiteDatabase getDatabase() {
		return AccentZDatabase.getInstance(this).getWritableDatabase();
	}
}
