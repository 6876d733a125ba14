/*
 * Plain RelativeLayout subclass with the code and XML constructors; it adds no layout or drawing
 * of its own.
 */
package com.raltadex.accentz2.view.mzbannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The home page's banner area. */
public class MZBannerView extends RelativeLayout {

	public MZBannerView(Context context) {
		super(context);
	}

	public MZBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
