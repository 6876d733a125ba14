package com.raltadex.ycode.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the screens of one dubbing so that giving up can close them all. */
public class ClassUtil {
	private static final List<Activity> activities = new ArrayList<Activity>();

	public static void saveActivity(Activity activity) {
		activities.add(activity);
	}

	/** Finishes every saved screen and forgets them. */
	public static void deleteAllActivity() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
