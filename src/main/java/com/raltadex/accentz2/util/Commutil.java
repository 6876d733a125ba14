package com.raltadex.accentz2.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.raltadex.im.utils.NetworkUtils;

import java.io.File;
import java.io.StringReader;

public class Commutil {
	private static final int MIN_CLICK_DELAY = 1000;
	private static long lastClickTime;

	/** True when this click may act: false while it follows the last one by under a second. */
	public static boolean isFastClick() {
		long now = System.currentTimeMillis();
		boolean allowed = now - lastClickTime >= MIN_CLICK_DELAY;
		lastClickTime = now;
		return allowed;
	}

	public static void hideKey(Activity activity) {
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	/** 0 when offline, else the network type plus one. */
	public static int getNetWorkState(Context context) {
		return NetworkUtils.getNetWorkState(context) + 1;
	}

	/** Parses leniently; null when the text is not of that type. */
	public static <T> T useJsonReader(String json, Class<T> cls) {
		if (json == null) {
			return null;
		}
		try {
			JsonReader reader = new JsonReader(new StringReader(json));
			reader.setLenient(true);
			return new Gson().fromJson(reader, cls);
		} catch (Exception e) {
			return null;
		}
	}

	/** Colours the first occurrence of part in the text view's text, bold when asked. */
	public static void setSomeTextColor(TextView view, String part, int color, boolean bold) {
		SpannableStringBuilder text = new SpannableStringBuilder(view.getText());
		int start = text.toString().indexOf(part);
		if (start < 0) {
			return;
		}
		text.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (bold) {
			text.setSpan(new StyleSpan(Typeface.BOLD), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		view.setText(text);
	}

	/** Colours and sizes (in pixels) the first occurrence of part in the text view's text. */
	public static void setSomeTextColorAndSize(TextView view, String part, int color, int size) {
		setSomeTextColor(view, part, color, false);
		SpannableStringBuilder text = new SpannableStringBuilder(view.getText());
		int start = text.toString().indexOf(part);
		if (start >= 0) {
			text.setSpan(new AbsoluteSizeSpan(size), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			view.setText(text);
		}
	}

	/** Centres the buttons of a shown dialog. */
	public static void setDialogButtonCenter(AlertDialog dialog) {
		int[] which = { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL };
		for (int w : which) {
			Button button = dialog.getButton(w);
			if (button != null && button.getLayoutParams() instanceof LinearLayout.LayoutParams) {
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) button.getLayoutParams();
				lp.width = 0;
				lp.weight = 1;
				lp.gravity = Gravity.CENTER;
				button.setLayoutParams(lp);
			}
		}
	}

	public static void createMsgDialog(Context context, String msg) {
		ShowDialogUtil.showDialog(context, msg);
	}

	/** Seconds as "mm:ss". */
	public static String calculateTime(int seconds) {
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	/** A word of two or more capital letters, such as "USA". */
	public static boolean isAcronym(String word) {
		return word != null && word.length() > 1 && word.matches("[A-Z]+");
	}

	/** Spells an acronym letter by letter: "USA" becomes "U S A". */
	public static String addPlace(String word) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < word.length(); i++) {
			if (i > 0) {
				sb.append(' ');
			}
			sb.append(word.charAt(i));
		}
		return sb.toString();
	}

	/** The file's size in megabytes, rounded up (9 MB and one byte gives 10). */
	public static int getFileSizeint(File file) {
		return (int) ((file.length() + 1024 * 1024 - 1) / (1024 * 1024));
	}

	/**
	 * The name of a homework type (the codes of ycode.constant.Constant). homeworkKind (the
	 * homework's own kind, -100 when unknown) and from (the calling list) do not change it.
	 */
	public static String getHomeWorkTitle(int type, int homeworkKind, String from) {
		switch (type) {
			case 1: return "课文跟读";
			case 2: return "听力测试";
			case 3: return "口语测试";
			case 4: return "阅读测试";
			case 5: return "泛听测试";
			case 6: return "在线考试";
			case 7: return "单词作业";
			case 8: return "单词达人秀";
			case 9: return "微课作业";
			case 10: return "配音作业";
			case 11: return "图文作业";
			case 12: return "人机对话";
			case 13: return "AI作业";
			case 14: return "配音比赛";
			case 15: return "导演作业";
			case 16: return "作文批改";
			case 22: return "海选";
			default: return "作业";
		}
	}
}
