package com.raltadex.ycode.ui;

import com.raltadex.base.RaltadexBaseActivity;

/**
 * 配音片段的视频播放界面（这里只是打开的目标）
 */
public class VideoPlayerActivity extends RaltadexBaseActivity {
}
