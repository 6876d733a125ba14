/*
 * Stand-in for the camera OCR screen (its recognizer is not served). It reads nothing: it answers
 * result code 10 with the extra "picContent" only when started with one, else RESULT_CANCELED.
 */
package com.camare.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class TakePhoteActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String text = getIntent().getStringExtra("picContent");
		if (text == null) {
			setResult(RESULT_CANCELED);
		} else {
			setResult(10, new Intent().putExtra("picContent", text));
		}
		finish();
	}
}
