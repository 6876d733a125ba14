/*
 * Replacement for the resource class of the outside library com.shadow.lib, whose generated R is
 * not served. Each member holds the id of the app resource of the kind that its callers need.
 */
package com.shadow.lib;

public final class R {
	public static final class attr {
		/** upload head animation */
		public static final int colorControlHighlight = com.raltadex.kouyu.R.drawable.anim_upload_head;
		/** upload background animation */
		public static final int colorControlActivated = com.raltadex.kouyu.R.drawable.anim_upload_bg;
		/** upload success animation */
		public static final int colorButtonNormal = com.raltadex.kouyu.R.drawable.anim_upload_success;
		/** upload failure animation */
		public static final int colorAccent = com.raltadex.kouyu.R.drawable.anim_upload_failure;
		/** row expanded */
		public static final int itemPadding = com.raltadex.kouyu.R.drawable.arrow_expanded;
		/** row collapsed */
		public static final int isLightTheme = com.raltadex.kouyu.R.drawable.arrow_collapsed;
		public static final int titleTextStyle = com.raltadex.kouyu.R.drawable.record_idle;
		public static final int toolbarNavigationButtonStyle = com.raltadex.kouyu.R.drawable.record_recording;
		public static final int tintMode = com.raltadex.kouyu.R.drawable.play_idle;
		public static final int tint = com.raltadex.kouyu.R.drawable.play_playing;
		public static final int textAppearancePopupMenuHeader = com.raltadex.kouyu.R.drawable.arrow_left_off;
		public static final int textAppearanceSearchResultSubtitle = com.raltadex.kouyu.R.drawable.arrow_left_on;
		public static final int titleMargins = com.raltadex.kouyu.R.drawable.arrow_right_off;
		public static final int titleTextAppearance = com.raltadex.kouyu.R.drawable.arrow_right_on;
		/** scan button pressed while paused */
		public static final int windowNoTitle = com.raltadex.kouyu.R.drawable.scan_paused_pressed;
		/** top image of the training-camp dialog */
		public static final int layout_constraintHeight_default = com.raltadex.kouyu.R.drawable.dialog_trainingcamp_top;
	}

	public static final class color {
		/** the guide fades out (an anim resource) */
		public static final int background_floating_material_light = com.raltadex.kouyu.R.anim.guide_fade_out;
	}

	public static final class integer {
		/** tab title text size */
		public static final int config_tooltipAnimTime = com.raltadex.kouyu.R.integer.tab_title_text_size;
	}
}
