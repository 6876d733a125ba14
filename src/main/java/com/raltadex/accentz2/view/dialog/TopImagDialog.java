/*
 * Builds and shows, in one call, a dialog from the dialog_top_image layout filled with the
 * caller's image, text, button label and two click handlers.
 */
package com.raltadex.accentz2.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltadex.kouyu.R;

/** A dialog with an image on top, a text, one button and a close mark. */
public class TopImagDialog {

	/**
	 * Returns the dialog already shown. Because setCancelable(false) blocks back and outside taps,
	 * callers close it through the returned dialog, for example from onBtn or onDelete.
	 */
	public static AlertDialog showOneBtnWhithDelete(Activity act, int imgRes, String text, String btnText,
			View.OnClickListener onBtn, View.OnClickListener onDelete) {
		View view = View.inflate(act, R.layout.dialog_top_image, null);
		((ImageView) view.findViewById(R.id.iv_dialog_top)).setImageResource(imgRes);
		((TextView) view.findViewById(R.id.tv_dialog_content)).setText(text);
		TextView btn = (TextView) view.findViewById(R.id.btn_dialog_one);
		btn.setText(btnText);
		btn.setOnClickListener(onBtn);
		view.findViewById(R.id.tv_dialog_delete).setOnClickListener(onDelete);
		AlertDialog dialog = new AlertDialog.Builder(act).setView(view).setCancelable(false).create();
		dialog.show();
		return dialog;
	}
}
