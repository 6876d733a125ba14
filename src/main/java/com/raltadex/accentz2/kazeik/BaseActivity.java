package com.raltadex.accentz2.kazeik;

import android.content.Context;
import android.os.Bundle;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.raltadex.accentz2.http.UrlConstants;
import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.accentz2.util.CommonUtil;
import com.raltadex.accentz2.util.ShowDialogUtil;
import com.raltadex.im.utils.NetworkUtils;
import com.raltadex.im.utils.ToastUtils;
import com.raltadex.kouyu.AccentZBaseActivity;
import com.raltadex.kouyu.R;
import com.raltadex.kouyu.TTApplication;

import java.util.List;

import butterknife.ButterKnife;

/**
 * A screen built in steps: {@link #initLayout()}, view injection, {@link #initBundleData()},
 * {@link #initWeight()}, {@link #initData()}; web service calls answer in
 * {@link #onNetSuccess(String, String)} or {@link #onNetError(String, HttpException, String)}.
 */
public abstract class BaseActivity extends AccentZBaseActivity {

	public abstract void initLayout();

	public abstract void initBundleData();

	public abstract void initWeight();

	public abstract void initData();

	public abstract void onNetSuccess(String tag, String result);

	public abstract void onNetError(String tag, HttpException error, String msg);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout();
		ButterKnife.inject(this);
		initBundleData();
		initWeight();
		initData();
	}

	/** Whether the device is online; says so when it is not. */
	public boolean checkNetWork() {
		if (NetworkUtils.checkNetworkConnection(this)) {
			return true;
		}
		ToastUtils.show(this, getString(R.string.net_close));
		return false;
	}

	public void requestGetNetData(String tag, List<String> params) {
		requestGetNetData(tag, params, true);
	}

	/** Sends the web service action tag with its parameters in order. */
	public void requestGetNetData(final String tag, List<String> params, final boolean showDialog) {
		if (showDialog) {
			ShowDialogUtil.showProress(this, "数据加载中...");
		}
		sendWebCall(this, tag, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (showDialog) {
					ShowDialogUtil.closeProgress();
				}
				onNetSuccess(tag, CommonUtil.getRealJson(responseInfo.result));
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				if (showDialog) {
					ShowDialogUtil.closeProgress();
				}
				onNetError(tag, error, msg);
			}
		});
	}

	/** The web service's address: the school's, or the default one while no school is set. */
	public static String webCallUrl(Context context) {
		String schoolUrl = AccentZSharedPreferences.getSchoolUrl(context);
		return schoolUrl == null ? UrlConstants.WEBURLNEW : schoolUrl + "webinterface/webcall.action";
	}

	/** Posts the web service action tag with its parameters in order, after the client's items. */
	public static void sendWebCall(Context context, String tag, List<String> params, RequestCallBack<String> callBack) {
		String[] items = new String[7 + params.size()];
		items[0] = "42";
		items[1] = String.valueOf(TTApplication.getInstance().getAppVersionCode());
		items[2] = "102";
		items[3] = AccentZSharedPreferences.getMacAddress(context);
		items[4] = "23h2";
		items[5] = "2fd1";
		items[6] = tag;
		for (int i = 0; i < params.size(); i++) {
			items[7 + i] = params.get(i);
		}
		RequestParams body = new RequestParams();
		body.addBodyParameter("msg", CommonUtil.createSendInfo(context, items));
		new HttpUtils().send(HttpRequest.HttpMethod.POST, webCallUrl(context), body, callBack);
	}
}
