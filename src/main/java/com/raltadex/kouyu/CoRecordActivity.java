package com.raltadex.kouyu;

import com.raltadex.base.RaltadexBaseActivity;

/** A screen that other screens open; plain here. */
public class CoRecordActivity extends RaltadexBaseActivity {
}
