package com.raltadex.kouyu;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's Application: keeps screen state between activities and the once-only guides.
 */
public class TTApplication extends Application {
	private static TTApplication instance;

	/** State that a screen keeps while it is away (for example during a share). */
	public Map<String, Object> stateMap = new HashMap<String, Object>();

	private final List<Activity> fantingActivities = new ArrayList<Activity>();
	private final List<Activity> imActivities = new ArrayList<Activity>();

	public static TTApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public int getAppVersionCode() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			return info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public void addActivityForFanting(Activity activity) {
		fantingActivities.add(activity);
	}

	public void addActivityForIM(Activity activity) {
		imActivities.add(activity);
	}

	private SharedPreferences guides() {
		return getSharedPreferences("guide", MODE_PRIVATE);
	}

	/** True until the guide has been shown once. */
	public boolean ifShowGuide() {
		return guides().getBoolean("showGuide", true);
	}

	public void saveGuide() {
		guides().edit().putBoolean("showGuide", false).apply();
	}

	public boolean ifShowGuideReview() {
		return guides().getBoolean("showGuideReview", true);
	}

	public void saveGuideReview() {
		guides().edit().putBoolean("showGuideReview", false).apply();
	}
}
