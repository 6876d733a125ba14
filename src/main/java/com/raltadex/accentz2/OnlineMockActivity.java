package com.raltadex.accentz2;

import com.raltadex.kouyu.AccentZBaseActivity;

/** A screen the homework list opens with the exam as the extra "mock"; plain here. */
public class OnlineMockActivity extends AccentZBaseActivity {
}
