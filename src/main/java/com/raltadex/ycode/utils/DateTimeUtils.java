package com.raltadex.ycode.utils;

import android.content.Context;

import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.ycode.bean.RecordPart;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

	private static String now(String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
	}

	/** Today, as a folder name: "20261217". */
	public static String getCurrentDate3() {
		return now("yyyyMMdd");
	}

	/** Now, for logs: "2026-12-17 22:30:05". */
	public static String getCurrentDate4() {
		return now("yyyy-MM-dd HH:mm:ss");
	}

	/** Now, for a record's time: "2026-12-17 22:30". */
	public static String getCurrentDate5() {
		return now("yyyy-MM-dd HH:mm");
	}

	/** The file name of a new recording of a line: student, clip, line and time, as WAV. */
	public static String getRecordName(Context context, RecordPart part) {
		return AccentZSharedPreferences.getStuId(context) + "_" + part.getDubbingId() + "_" + part.getIndex()
				+ "_" + now("yyyyMMddHHmmss") + ".wav";
	}

	/** A length in seconds as "mm:ss". */
	public static String timeTodates(double seconds) {
		long s = Math.round(seconds);
		return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
	}
}
