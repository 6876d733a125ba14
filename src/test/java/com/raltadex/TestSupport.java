package com.raltadex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

/** What the screen tests share. */
public final class TestSupport {

	/**
	 * ButterKnife lets one click through until a view post sets its static flag again; a post that
	 * an earlier test left unrun keeps every later click away. Tests of screens with injected
	 * clicks call this before they start.
	 */
	public static void enableButterKnifeClicks() throws Exception {
		Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
		enabled.setAccessible(true);
		enabled.setBoolean(null, true);
	}

	/** Runs the main looper until done holds (answers of the network come on it), 5 s at most. */
	public static void waitUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
