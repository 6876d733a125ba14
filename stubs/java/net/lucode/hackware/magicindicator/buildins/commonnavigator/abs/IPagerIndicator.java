/*
 * Replacement for MagicIndicator's IPagerIndicator (not served by a registry): drawn under the
 * titles, following the pager's scroll.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
	/** The title views, in tab order, whose places the indicator follows. */
	void onPositionDataProvide(List<View> titleViews);

	void onPageScrolled(int position, float positionOffset);
}
