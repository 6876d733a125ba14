package com.raltadex.im.db;

import android.content.ContentValues;
import android.content.Context;

import com.raltadex.accentz2.data.database.AccentZDatabase;
import com.raltadex.accentz2.util.AccentZSharedPreferences;

/**
 * The signed-in user's new-message flags (one column each in the message_flag table, one row per
 * user): opening the homework a flag tells of clears it.
 */
public class DbManage {
	private final Context context;

	private DbManage(Context context) {
		this.context = context;
	}

	public static DbManage getInstance(Context context) {
		return new DbManage(context);
	}

	/** Clears the flag named by its column, for example "msg_haveAIHomework". */
	public void resetSomeHomeWork(String flag) {
		ContentValues values = new ContentValues();
		values.put(flag, 0);
		String userKey = AccentZSharedPreferences.getStuId(context) + "/" + AccentZSharedPreferences.getDomain(context);
		AccentZDatabase.getInstance(context).getWritableDatabase().update("message_flag", values, "userkey = ?", new String[] { userKey });
	}

	public void resetDirectHomeWork() {
		resetSomeHomeWork("msg_haveDirectHomework");
	}

	public void resetDubbingMatchMsg() {
		resetSomeHomeWork("msg_haveDubbingMatch");
	}
}
