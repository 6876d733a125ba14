package com.raltadex.accentz2;

import com.raltadex.kouyu.AccentZBaseActivity;

/** The content centre's listening (tingli) tab; a plain screen here. */
public class FantingBookListAcitivty extends AccentZBaseActivity {
}
