package com.raltadex.pps.ui;

import com.raltadex.base.RaltadexBaseActivity;

/** A screen that other screens open; plain here. */
public class MyPPSActivity extends RaltadexBaseActivity {
}
