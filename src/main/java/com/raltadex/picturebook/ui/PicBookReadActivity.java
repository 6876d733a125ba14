/*
 * Picture book reading screen whose BaseActivity hooks, from initLayout to the network callbacks,
 * all have empty bodies.
 */
package com.raltadex.picturebook.ui;

import com.lidroid.xutils.exception.HttpException;

/**绘本阅读
 */
public class PicBookReadActivity extends PicBookBaseActivity {
	@Override public void initLayout() { }
	@Override public void initBundleData() { }
	@Override public void initWeight() { }
	@Override public void initData() { }
	/**
	 * Both network results are dropped without any effect.
	 */
	@Override public void onNetSuccess(String tag, String result) { }
	@Override public void onNetError(String tag, HttpException error, String msg) { }
}
