package com.raltadex.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A side menu (first child) under a main page (second child): {@link #open()} moves the main page
 * aside to show the menu, {@link #close()} or a tap on the moved page brings it back.
 */
public class DragLayout extends FrameLayout {
	private boolean opened;

	public DragLayout(Context context) {
		super(context);
	}

	public DragLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		getChildAt(0).setVisibility(INVISIBLE);
	}

	public void open() {
		opened = true;
		getChildAt(0).setVisibility(VISIBLE);
		getChildAt(1).setTranslationX(getWidth() * 0.7f);
	}

	public void close() {
		opened = false;
		getChildAt(1).setTranslationX(0);
		getChildAt(0).setVisibility(INVISIBLE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return opened && onMainPage(ev) || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (opened && onMainPage(ev)) {
			if (ev.getAction() == MotionEvent.ACTION_UP) {
				close();
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	private boolean onMainPage(MotionEvent ev) {
		View main = getChildAt(1);
		return ev.getX() >= main.getLeft() + main.getTranslationX();
	}
}
