package com.raltadex.accentz2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * The word notebook's list. While a row's swipe menu is open, the next touch only closes it (the
 * row's touch-down does that): the list does not scroll with that gesture.
 */
public class NopadeListView extends ListView {
	/** Set by the adapter when a row's menu opens; cleared by the next touch-down. */
	public boolean isItemOpened;
	private boolean closingTouch;

	public NopadeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			closingTouch = isItemOpened;
			isItemOpened = false;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return !closingTouch && super.onInterceptTouchEvent(ev);
	}
}
