package com.raltadex.ycode.constant;

import android.content.Context;

/** Homework type codes (decimal integers as text) and the app's file folder. */
public class Constant {
	public static final String FOLLOW_WORK = "1";
	public static final String LISTEN_TEST = "2";
	public static final String SPEAK_TEST = "3";
	public static final String READ_TEST = "4";
	public static final String FANTING_TEST = "5";
	public static final String MOCK_TEST = "6";
	public static final String WORD_WORK = "7";
	public static final String SPELL_WORD_MATCH = "8";
	public static final String SMALL_WORK = "9";
	public static final String DUBBING_WORK = "10";
	public static final String PIC_WORK = "11";
	public static final String RENJI_DIALOG = "12";
	public static final String AI_WORK = "13";
	public static final String DUBBING_MATCH = "14";
	public static final String DIRECT_WORK = "15";
	public static final String zuowen_pigai = "16";
	public static final String SEA_AUDITION = "22";

	/** The app's folder on external storage, ending in "/". */
	public static String getBaseFilePath(Context ctx) {
		return ctx.getExternalFilesDir(null).getPath() + "/";
	}
}
