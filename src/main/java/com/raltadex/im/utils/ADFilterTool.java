package com.raltadex.im.utils;

import android.content.Context;

import com.raltadex.kouyu.R;

/** Tells addresses of ad hosts (the string-array ad_hosts) apart, so that the web screen skips them. */
public class ADFilterTool {

	public static boolean hasAd(Context context, String url) {
		String[] adHosts = context.getResources().getStringArray(R.array.ad_hosts);
		for (String host : adHosts) {
			if (url.contains(host)) {
				return true;
			}
		}
		return false;
	}
}
