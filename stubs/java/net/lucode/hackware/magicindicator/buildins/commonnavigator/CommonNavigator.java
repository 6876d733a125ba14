/*
 * Replacement for MagicIndicator's CommonNavigator (not served by a registry): a scrolling row of the
 * adapter's title views with its indicator laid over them.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is read once when setAdapter is called. This differs from MagicIndicator, which
 * observes the adapter and rebuilds on notifyDataSetChanged; here a changed adapter has to be
 * passed to setAdapter again.
 */
public class CommonNavigator extends FrameLayout {
	private final HorizontalScrollView scrollView;
	private final FrameLayout content;
	private final List<View> titles = new ArrayList<View>();
	private IPagerIndicator indicator;

	public CommonNavigator(Context context) {
		super(context);
		scrollView = new HorizontalScrollView(context);
		scrollView.setHorizontalScrollBarEnabled(false);
		content = new FrameLayout(context);
		scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Builds the titles and the indicator anew from the adapter. */
	public void setAdapter(CommonNavigatorAdapter adapter) {
		content.removeAllViews();
		titles.clear();
		LinearLayout row = new LinearLayout(getContext());
		for (int i = 0; i < adapter.getCount(); i++) {
			View title = (View) adapter.getTitleView(getContext(), i);
			titles.add(title);
			row.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		content.addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		indicator = adapter.getIndicator(getContext());
		if (indicator != null) {
			indicator.onPositionDataProvide(titles);
			content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.BOTTOM));
		}
		onPageSelected(0);
	}

	public void onPageScrolled(int position, float positionOffset) {
		if (indicator != null) {
			indicator.onPageScrolled(position, positionOffset);
		}
	}

	public void onPageSelected(int position) {
		if (position < 0 || position >= titles.size()) {
			return;
		}
		for (int i = 0; i < titles.size(); i++) {
			IPagerTitleView title = (IPagerTitleView) titles.get(i);
			if (i == position) {
				title.onSelected(i, titles.size());
			} else {
				title.onDeselected(i, titles.size());
			}
		}
		onPageScrolled(position, 0);
		View title = titles.get(position);
		scrollView.smoothScrollTo(title.getLeft() - (scrollView.getWidth() - title.getWidth()) / 2, 0);
	}
}
