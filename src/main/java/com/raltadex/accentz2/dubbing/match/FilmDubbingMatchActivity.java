package com.raltadex.accentz2.dubbing.match;

import com.raltadex.kouyu.AccentZBaseActivity;

/** A screen the homework list opens; plain here. */
public class FilmDubbingMatchActivity extends AccentZBaseActivity {
}
