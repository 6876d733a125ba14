package com.raltadex.test.util;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

/** Horizontal progress bar (max 100 until setMax) whose track and bar have round ends. */
public class RoundCornerProgressBar extends ProgressBar {

	public RoundCornerProgressBar(Context context) {
		this(context, null);
	}

	public RoundCornerProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
		float radius = 5 * getResources().getDisplayMetrics().density;
		GradientDrawable track = new GradientDrawable();
		track.setColor(0xFFDDDDDD);
		track.setCornerRadius(radius);
		GradientDrawable bar = new GradientDrawable();
		bar.setColor(0xFF3CB371);
		bar.setCornerRadius(radius);
		LayerDrawable layers = new LayerDrawable(new Drawable[] { track,
				new ClipDrawable(bar, Gravity.START, ClipDrawable.HORIZONTAL) });
		layers.setId(0, android.R.id.background);
		layers.setId(1, android.R.id.progress);
		setProgressDrawable(layers);
	}
}
