/*
 * Stand-in for the Alipay SDK's pay screen (the Alipay SDK is not served). No payment is made on
 * this host: the screen always answers unpaid (RESULT_CANCELED, never the paid code 35).
 */
package com.alipay.android;

import android.app.Activity;
import android.os.Bundle;

public class AlixActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
