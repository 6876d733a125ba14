/*
 * Plain ScrollView subclass with the code and XML constructors; it adds no behaviour of its own.
 */
package com.raltadex.accentz2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The home page's vertical scroller. */
public class MyScrollView extends ScrollView {

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
