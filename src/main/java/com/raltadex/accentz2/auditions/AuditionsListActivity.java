package com.raltadex.accentz2.auditions;

import com.raltadex.kouyu.AccentZBaseActivity;

/** A screen the homework list opens; plain here. */
public class AuditionsListActivity extends AccentZBaseActivity {
}
