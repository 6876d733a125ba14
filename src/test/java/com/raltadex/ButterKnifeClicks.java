package com.raltadex;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife lets one click through until a view post sets its static flag again; a post that an
 * earlier test left unrun keeps every later click away. Tests of screens with injected clicks
 * call {@link #enable()} before they start.
 */
public final class ButterKnifeClicks {
	public static void enable() throws Exception {
		Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
		enabled.setAccessible(true);
		enabled.setBoolean(null, true);
	}
}
