package com.raltadex.accentz2.dubbing;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.raltadex.accentz2.http.UrlConstants;
import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.accentz2.util.ActionConstants;
import com.raltadex.accentz2.util.CommonUtil;
import com.raltadex.kouyu.TTApplication;

/** Tells the web service that a dubbing work was shared. */
public class ShareUtil {

	public static void tellShareContent(Context context, String id) {
		String[] items = { "42", String.valueOf(TTApplication.getInstance().getAppVersionCode()), "102",
				AccentZSharedPreferences.getMacAddress(context), "23h2", "2fd1",
				ActionConstants.DUBBING.TELL_SHARE_CONTENT, id };
		RequestParams body = new RequestParams();
		body.addBodyParameter("msg", CommonUtil.createSendInfo(context, items));
		String schoolUrl = AccentZSharedPreferences.getSchoolUrl(context);
		String url = schoolUrl == null ? UrlConstants.WEBURLNEW : schoolUrl + "webinterface/webcall.action";
		new HttpUtils().send(HttpRequest.HttpMethod.POST, url, body, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
			}

			@Override
			public void onFailure(HttpException error, String msg) {
			}
		});
	}
}
