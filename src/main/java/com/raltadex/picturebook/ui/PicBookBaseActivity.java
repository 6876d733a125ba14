/*
 * Abstract base for picture book screens that stores the application as app and can change a
 * window's opacity.
 */
package com.raltadex.picturebook.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.raltadex.accentz2.kazeik.BaseActivity;
import com.raltadex.kouyu.AccentZApplication;

/**绘本页面基类
 */
public abstract class PicBookBaseActivity extends BaseActivity {
	public AccentZApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so app is already set for anything that onCreate calls.
		app = (AccentZApplication) getApplication();
		super.onCreate(savedInstanceState);
	}

	/**
	 * 背景透明度设置
	 *
	 * @param bgAlpha 窗口不透明度，1 为完全不透明
	 */
	public void backgroundAlpha(Activity context, float bgAlpha) {
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		// An alpha of 0.5 makes the window half transparent; FLAG_DIM_BEHIND also dims what lies
		// behind it.
		context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		context.getWindow().setAttributes(lp);
	}
}
