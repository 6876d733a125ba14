// Replacement for the PullToRefresh library's PullToRefreshBase (not served by any registry):
// the members the app calls, written from its callers.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Wraps one scrollable view. A drag down while it is at its top, or up while it is at its end,
 * that goes further than a threshold calls the listener, as the mode allows; until
 * {@link #onRefreshComplete()} no further pull is taken.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		PULL_FROM_START, BOTH;

		boolean canPullEnd() {
			return this == BOTH;
		}
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	protected final T refreshableView;
	private final int touchSlop;
	private final float threshold;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener2<T> listener;
	private boolean refreshing;
	private boolean pulling;
	private float downY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = 60 * context.getResources().getDisplayMetrics().density;
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
	}

	/** Whether a drag of dy (positive: down) may start a pull here. */
	private boolean canPull(float dy) {
		if (refreshing) {
			return false;
		}
		if (dy > 0) {
			return !refreshableView.canScrollVertically(-1);
		}
		return mode.canPullEnd() && !refreshableView.canScrollVertically(1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - downY;
			pulling = Math.abs(dy) > touchSlop && canPull(dy);
			break;
		default:
			break;
		}
		return pulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float dy = ev.getY() - downY;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			pulling = canPull(dy);
			refreshableView.setTranslationY(pulling ? dy / 2 : 0);
			return true;
		case MotionEvent.ACTION_UP:
			refreshableView.setTranslationY(0);
			if (canPull(dy) && Math.abs(dy) >= threshold && listener != null) {
				refreshing = true;
				if (dy > 0) {
					listener.onPullDownToRefresh(this);
				} else {
					listener.onPullUpToRefresh(this);
				}
			}
			pulling = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			refreshableView.setTranslationY(0);
			pulling = false;
			return true;
		default:
			return super.onTouchEvent(ev);
		}
	}
}
