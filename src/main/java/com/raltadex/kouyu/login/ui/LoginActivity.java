package com.raltadex.kouyu.login.ui;

import com.raltadex.kouyu.AccentZBaseActivity;

/** The sign-in screen that the agreement screen opens; a plain screen here. */
public class LoginActivity extends AccentZBaseActivity {
}
