package com.raltadex.accentz2.practice;

import com.raltadex.base.RaltadexBaseActivity;

/** A screen that other screens open; plain here. */
public class AllActivity extends RaltadexBaseActivity {
}
