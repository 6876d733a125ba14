/*
 * Shares a title, summary, link and image. The QQ methods pass them in a Bundle to the Tencent
 * SDK, and QQShareListener reports the result as a toast. The WeChat methods build a plain-text
 * ACTION_SEND intent aimed at WeChat's package or its moments screen.
 */
package com.raltadex.accentz2.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.raltadex.im.utils.ToastUtils;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/** Shares a page to QQ, QQ zone, WeChat and WeChat moments. */
public class ShareUtil {
	private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
	private static final String WX_PACKAGE = "com.tencent.mm";
	private static final String WX_TIMELINE = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

	public static void qqShare(Activity act, String title, String content, String url, String imgUrl) {
		Bundle params = new Bundle();
		params.putString("title", title);
		params.putString("summary", content);
		params.putString("targetUrl", url);
		params.putString("imageUrl", imgUrl);
		// A Tencent instance is created for each share with the activity as context.
		Tencent.createInstance(QQ_APP_ID, act).shareToQQ(act, params, new QQShareListener(act));
	}

	public static void qqZoneShare(Activity act, String title, String content, String url, String imgUrl) {
		Bundle params = new Bundle();
		params.putString("title", title);
		params.putString("summary", content);
		params.putString("targetUrl", url);
		ArrayList<String> images = new ArrayList<String>();
		images.add(imgUrl);
		// Qzone takes imageUrl as a list of strings, while shareToQQ takes a single string.
		params.putStringArrayList("imageUrl", images);
		Tencent.createInstance(QQ_APP_ID, act).shareToQzone(act, params, new QQShareListener(act));
	}

	public static void wxShare(Activity act, String title, String content, String url, Bitmap thumb) {
		wx(act, title, content, url, null);
	}

	public static void wxQuanShare(Activity act, String title, String content, String url, Bitmap thumb) {
		wx(act, title, content, url, WX_TIMELINE);
	}

	/** Hands the page to WeChat's share screen (the chat list, or moments when given). */
	private static void wx(Activity act, String title, String content, String url, String screen) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		// WeChat receives only text, so the title, content and link are joined by newlines into
		// one message.
		intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + url);
		if (screen == null) {
			// Without a screen the intent names only the package, so WeChat picks its own share
			// screen; with one it names that activity directly.
			intent.setPackage(WX_PACKAGE);
		} else {
			intent.setClassName(WX_PACKAGE, screen);
		}
		// resolveActivity is null when WeChat or that screen is not installed, so the user gets a
		// toast instead of startActivity throwing ActivityNotFoundException.
		if (intent.resolveActivity(act.getPackageManager()) == null) {
			ToastUtils.show(act, "请先安装微信");
		} else {
			act.startActivity(intent);
		}
	}
}
