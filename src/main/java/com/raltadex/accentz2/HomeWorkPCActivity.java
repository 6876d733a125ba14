package com.raltadex.accentz2;

import com.raltadex.base.RaltadexBaseActivity;

/** A screen that other screens open; plain here. */
public class HomeWorkPCActivity extends RaltadexBaseActivity {
}
