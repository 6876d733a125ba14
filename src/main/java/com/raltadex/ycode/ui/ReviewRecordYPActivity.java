package com.raltadex.ycode.ui;

import com.raltadex.base.RaltadexBaseActivity;

/** The review of a finished dubbing (opened by the dubbing screen). */
public class ReviewRecordYPActivity extends RaltadexBaseActivity {
}
