package com.raltadex.accentz2;

import com.raltadex.kouyu.AccentZBaseActivity;

/** A screen the homework list opens; plain here. */
public class FilmDubbingHomeWorkActivity extends AccentZBaseActivity {
}
