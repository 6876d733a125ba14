package com.raltadex.ycode.ui;

import com.raltadex.base.RaltadexBaseActivity;

/** A screen that other screens open; plain here. */
public class DubbingActivity extends RaltadexBaseActivity {
}
