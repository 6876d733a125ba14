/*
 * Fetches the payment product list as an AsyncTask. doInBackground builds a Base64 "msg" request
 * from fixed client items plus the caller's params, posts it to BaseActivity.webCallUrl, and
 * parses the JSON in the answer into a PayCenterInfo. onPostExecute then hands that result to the
 * listener on the main thread. The result is null when there was no answer or the call threw.
 */
package com.raltadex.accentz2.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.raltadex.accentz2.http.CommHttpClientUtil;
import com.raltadex.accentz2.http.UrlConstants;
import com.raltadex.accentz2.kazeik.BaseActivity;
import com.raltadex.accentz2.model.PayCenterInfo;
import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.accentz2.util.CommonUtil;

import java.util.HashMap;

/** Fetches the products on sale; params are domain, alias, password and book id. */
public class GetPaymentProductTask extends AsyncTask<String, Void, PayCenterInfo> {
	private final Context context;
	private final OnTaskFinishListener listener;
	/**
	 * Carries the parsed result out of the response callback back to doInBackground.
	 */
	private PayCenterInfo info;

	public GetPaymentProductTask(Context context, OnTaskFinishListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected PayCenterInfo doInBackground(String... params) {
		info = null;
		HashMap<String, String> postdata = new HashMap<String, String>();
		// The six head items fill the client slots and the action of createWordBookInfo's layout.
		// With four params, for example, items has 10 entries, and indexes 6 to 9 become the
		// request's params in order.
		String[] items = new String[6 + params.length];
		String[] head = { "42", "102", AccentZSharedPreferences.getMacAddress(context), "23h2", "2fd1",
				UrlConstants.ACTION_PAY_TRAINING_GETPRODUCTS };
		System.arraycopy(head, 0, items, 0, head.length);
		System.arraycopy(params, 0, items, head.length, params.length);
		postdata.put("msg", CommonUtil.createWordBookInfo(context, items));
		try {
			new CommHttpClientUtil().makeHTTPRequest(BaseActivity.webCallUrl(context), postdata, null,
					new CommHttpClientUtil.OnResponseReceivedListener() {
						@Override
						public void onResponseReceived(String response, int requestId) {
							if (response != null) {
								// getRealJson strips any text around the JSON before Gson parses
								// it.
								info = new Gson().fromJson(CommonUtil.getRealJson(response), PayCenterInfo.class);
							}
						}
					}, 1);
		} catch (Exception e) {
			// Any failure in the request or in parsing gives the listener null.
			info = null;
		}
		return info;
	}

	@Override
	protected void onPostExecute(PayCenterInfo result) {
		listener.onGetPaymentProductListResult(result);
	}
}
