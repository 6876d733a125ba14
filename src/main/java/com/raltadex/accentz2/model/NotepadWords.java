package com.raltadex.accentz2.model;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 生词本中的一个单词。Text fields hold "@@@" in place of an apostrophe. The view fields point at
 * the views of the row that last showed this word (set by NopadeAdapter on every bind).
 */
public class NotepadWords {
	public String wordEN;//单词
	public String wordCN;//中文释义
	public String sentence;//例句
	public String time;//加入时间
	public String reference;//出处
	public String reviewCount;//复习次数
	public String img;//图片地址
	public String mp3WordUrl;//单词读音地址
	public String mp3Url;//例句读音地址
	public boolean isChecked;//编辑模式下是否选中
	public boolean isItemBottomLayoutOpen;//是否展开

	public RelativeLayout mItemBottomLayout;
	public RelativeLayout mItemCheckBox;
	public CheckBox mmItemCheckBox;
	public ImageView mImgArrow;
}
