package com.raltadex.accentz2.task;

import com.raltadex.accentz2.model.PayCenterInfo;

/** Answers of the app's background tasks; override the ones wanted. */
public class OnTaskFinishListener {

	protected void onGetPaymentProductListResult(PayCenterInfo result) {
	}
}
