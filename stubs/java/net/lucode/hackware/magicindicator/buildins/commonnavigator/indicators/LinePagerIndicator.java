/*
 * Replacement for MagicIndicator's LinePagerIndicator (not served by a registry): a line at the
 * bottom under the selected title, moving with the pager's scroll.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float lineHeight;
	/** 0: the line spans the whole title; 1: it spans the title's text. */
	private int mode;
	private List<View> titleViews;
	private int position;
	private float offset;

	public LinePagerIndicator(Context context) {
		super(context);
		lineHeight = 3 * context.getResources().getDisplayMetrics().density;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Only the first colour is used in this stub. In MagicIndicator the line's colour blends
	 * between the listed colours as the pager scrolls from one position to the next.
	 */
	public void setColors(Integer... colors) {
		paint.setColor(colors[0]);
	}

	@Override
	public void onPositionDataProvide(List<View> titleViews) {
		this.titleViews = titleViews;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset) {
		this.position = position;
		this.offset = positionOffset;
		invalidate();
	}

	private float[] span(View title) {
		float left = title.getLeft();
		float right = title.getRight();
		if (mode == 1 && title instanceof TextView) {
			TextView text = (TextView) title;
			float width = text.getPaint().measureText(text.getText().toString());
			left = (left + right - width) / 2;
			right = left + width;
		}
		return new float[] {left, right};
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (titleViews == null || position < 0 || position >= titleViews.size()) {
			return;
		}
		float[] from = span(titleViews.get(position));
		float[] to = position + 1 < titleViews.size() ? span(titleViews.get(position + 1)) : from;
		float left = from[0] + (to[0] - from[0]) * offset;
		float right = from[1] + (to[1] - from[1]) * offset;
		canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
	}
}
