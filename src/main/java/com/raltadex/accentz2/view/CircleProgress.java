/*
 * Custom view that draws a full grey ring, then a blue arc over it whose sweep follows the last
 * value passed to setMainProgress.
 */
package com.raltadex.accentz2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**圆形进度：灰色圆环上画出 0 到 100 的进度弧
 */
public class CircleProgress extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int mainProgress;

	public CircleProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
	}

	public void setMainProgress(int progress) {
		// Out-of-range values are clamped, so 150 draws a full ring and -5 draws none.
		mainProgress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float stroke = Math.min(getWidth(), getHeight()) / 12f;
		paint.setStrokeWidth(stroke);
		oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
		paint.setColor(0xFFDDDDDD);
		canvas.drawArc(oval, 0, 360, false, paint);
		paint.setColor(0xFF2F80ED);
		// Starts at the top (-90 degrees) and sweeps clockwise, so progress 25 sweeps 90 degrees.
		canvas.drawArc(oval, -90, 360f * mainProgress / 100, false, paint);
	}
}
