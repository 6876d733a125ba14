package com.raltadex.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

/**
 * The base of the app's screens: runtime permissions, answered through
 * {@link #onRequestPermissionSuccess(int)} and {@link #onRequestPermissionFailure(int)}.
 */
public class RaltadexBaseActivity extends FragmentActivity {

	/** Asks for a permission; answers at once when it is already granted. */
	public void requestPermission(Activity activity, String permission, int requestCode) {
		if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
			onRequestPermissionSuccess(requestCode);
		} else {
			activity.requestPermissions(new String[] { permission }, requestCode);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			onRequestPermissionSuccess(requestCode);
		} else {
			onRequestPermissionFailure(requestCode);
		}
	}

	public void onRequestPermissionSuccess(int requestPermissionCode) {
	}

	public void onRequestPermissionFailure(int requestPermissionCode) {
	}

	/** Tells why a permission is needed and offers the app's settings page. */
	public void toSettingPermissionDialog(String message) {
		new AlertDialog.Builder(this).setMessage(message)
				.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						intent.setData(Uri.fromParts("package", getPackageName(), null));
						startActivity(intent);
					}
				}).setNegativeButton("取消", null).show();
	}
}
