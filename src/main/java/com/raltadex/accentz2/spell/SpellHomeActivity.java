package com.raltadex.accentz2.spell;

import com.raltadex.kouyu.AccentZBaseActivity;

/** A screen the homework list opens; plain here. */
public class SpellHomeActivity extends AccentZBaseActivity {
}
