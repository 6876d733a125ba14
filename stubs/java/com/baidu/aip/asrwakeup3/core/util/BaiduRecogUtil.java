/*
 * Stand-in for the speech recognizer's helper (the recognizer SDK and its engine are not served).
 * It hears nothing: on stop it posts message 301 with the text of its setting, the string "text"
 * in the shared preferences "baidu_recog" (empty when unset).
 */
package com.baidu.aip.asrwakeup3.core.util;

import android.content.Context;
import android.os.Handler;

public class BaiduRecogUtil {
	private final Context context;
	private final Handler handler;
	private boolean listening;

	public BaiduRecogUtil(Context context, boolean enableOffline, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void start() {
		listening = true;
	}

	public void stop() {
		if (listening) {
			listening = false;
			String text = context.getSharedPreferences("baidu_recog", Context.MODE_PRIVATE).getString("text", "");
			handler.obtainMessage(301, text).sendToTarget();
		}
	}

	public void release() {
		listening = false;
	}
}
