package com.raltadex.ycode.utils;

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
}
