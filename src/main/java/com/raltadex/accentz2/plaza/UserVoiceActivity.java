package com.raltadex.accentz2.plaza;

import com.raltadex.base.RaltadexBaseActivity;

/** A screen that other screens open; plain here. */
public class UserVoiceActivity extends RaltadexBaseActivity {
}
