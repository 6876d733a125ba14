package com.raltadex.accentz2;

import com.raltadex.kouyu.AccentZBaseActivity;

/** The content centre's speaking (kouyu) tab; a plain screen here. */
public class OnLineBookStoreActivity extends AccentZBaseActivity {
}
