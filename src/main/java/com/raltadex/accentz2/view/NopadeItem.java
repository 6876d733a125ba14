/*
 * Lays the menu just past the right edge of the content and reveals it by scrolling the whole row,
 * so scrollX runs from 0 (shut) to the menu's measured width (open). Touch-downs are recorded in
 * onInterceptTouchEvent until a mostly horizontal move passes the slop; from then on, onTouchEvent
 * follows the finger, and on release it animates to the nearer end with a Scroller that the settle
 * runnable steps. setOpen reports a state change only when the flag flips.
 */
package com.raltadex.accentz2.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.raltadex.kouyu.R;

/**
 * A word notebook row: the content view, with a menu ("已复习" tv_yifuxi, "删除" tv_delete) on
 * its right that a left swipe reveals. Reports opening, menu clicks, touch-downs and the end of
 * each scroll to its IOnStateChangedListener.
 */
public class NopadeItem extends ViewGroup {
	/**
	 * Must be set through setContainView before the first measure, because onMeasure and onLayout
	 * use it directly.
	 */
	private View contentView;
	private final View menuView;
	private final Scroller scroller;
	private final int touchSlop;
	private IOnStateChangedListener listener;
	/**
	 * The target state of the latest scroll, not the current position: scrollMenu sets it as the
	 * animation starts.
	 */
	private boolean open;
	private boolean dragging;
	/**
	 * Touch-down position and scroll offset, the base each later move measures its drag from.
	 */
	private float downX, downY;
	private int downScrollX;

	/**
	 * Steps the Scroller one frame per animation tick until it finishes, then reports
	 * onScrollFinished with the negation of open as isClose.
	 */
	private final Runnable settle = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				scrollTo(scroller.getCurrX(), 0);
				if (!scroller.isFinished()) {
					postOnAnimation(this);
					return;
				}
			}
			if (listener != null) {
				listener.onScrollFinished(!open);
			}
		}
	};

	public NopadeItem(Context context) {
		super(context);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Inflated with this as parent only for layout params; the addView call below attaches it.
		menuView = LayoutInflater.from(context).inflate(R.layout.nopade_item_menu, this, false);
		OnClickListener click = new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onMenuClicked(NopadeItem.this, v, v.getId());
				}
			}
		};
		menuView.findViewById(R.id.tv_yifuxi).setOnClickListener(click);
		menuView.findViewById(R.id.tv_delete).setOnClickListener(click);
		addView(menuView);
	}

	public void setContainView(View view) {
		contentView = view;
		// Index 0 places the content before the menu among the children.
		addView(view, 0);
	}

	public void setOnStateChangedListener(IOnStateChangedListener listener) {
		this.listener = listener;
	}

	/** Scrolls the menu shut. */
	public void smoothCloseMenu() {
		scrollMenu(0);
	}

	/** Shuts the menu at once. */
	public void closeMenu() {
		// Stops any running animation and pending settle step first, so neither can scroll the row
		// again after the jump.
		scroller.abortAnimation();
		removeCallbacks(settle);
		scrollTo(0, 0);
		setOpen(false);
		if (listener != null) {
			listener.onScrollFinished(true);
		}
	}

	/**
	 * x is the target offset, 0 for shut or the menu width for open, reached in 200 ms.
	 */
	private void scrollMenu(int x) {
		// Drops a pending settle step so that two loops never drive the same scroller.
		removeCallbacks(settle);
		scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
		setOpen(x > 0);
		postOnAnimation(settle);
	}

	private void setOpen(boolean isOpen) {
		if (open != isOpen) {
			open = isOpen;
			if (listener != null) {
				listener.onStateChanged(isOpen);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
		int height = contentView.getMeasuredHeight();
		// The menu gets its natural width and exactly the content's height.
		menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		// Width follows the content within the parent's spec; height is always the content's.
		setMeasuredDimension(resolveSize(contentView.getMeasuredWidth(), widthMeasureSpec), height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = getMeasuredWidth();
		contentView.layout(0, 0, width, contentView.getMeasuredHeight());
		// The menu sits beyond the right edge, so scrolling by its width brings it into view.
		menuView.layout(width, 0, width + menuView.getMeasuredWidth(), menuView.getMeasuredHeight());
	}

	/**
	 * Children get the events until a horizontal drag starts; from that point on, returning true
	 * routes the gesture to this row.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			downScrollX = getScrollX();
			dragging = false;
			if (listener != null) {
				listener.onTouchDown(this);
			}
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			startDrag(ev);
		}
		return dragging;
	}

	private void startDrag(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - downX);
		// A drag starts only when the horizontal travel exceeds both the slop and the vertical
		// travel. An open menu can always be dragged; a shut one only when the listener allows it
		// or when there is no listener.
		if (!dragging && dx > touchSlop && dx > Math.abs(ev.getY() - downY)
				&& (open || listener == null || listener.isEnableOpen())) {
			dragging = true;
			// Keeps the parent list from taking the rest of the gesture as a vertical scroll.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				startDrag(ev);
				if (dragging) {
					// Moving the finger left raises the offset: starting shut, a 50 px leftward
					// move gives x = 50.
					int x = (int) (downScrollX + downX - ev.getX());
					scrollTo(Math.max(0, Math.min(menuView.getMeasuredWidth(), x)), 0);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (dragging) {
					dragging = false;
					// Snaps to the nearer end: with a 200 px menu, an offset of 120 opens and 80
					// shuts.
					scrollMenu(getScrollX() > menuView.getMeasuredWidth() / 2 ? menuView.getMeasuredWidth() : 0);
				}
				break;
		}
		// Consumes every event so that the rest of the gesture keeps coming to this row.
		return true;
	}

	public interface IOnStateChangedListener {
		/** The menu became open (true) or shut (false). */
		void onStateChanged(boolean isOpen);

		/** item is the id of the clicked menu entry. */
		void onMenuClicked(NopadeItem itemView, View view, int item);

		/**
		 * Called on each touch-down that reaches this row, before any drag can start.
		 */
		void onTouchDown(NopadeItem item);

		/** Whether a swipe may open this row's menu now. */
		boolean isEnableOpen();

		/** A scroll of the menu ended, with the menu shut (true) or open (false). */
		void onScrollFinished(boolean isClose);
	}
}
