package com.raltadex.accentz2;

import com.raltadex.kouyu.AccentZBaseActivity;

/** The content centre's search screen; a plain screen here. */
public class Search_Content_Result_Acitivity extends AccentZBaseActivity {
}
