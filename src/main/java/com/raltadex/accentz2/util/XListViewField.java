package com.raltadex.accentz2.util;

/** Flags shared by the word notebook's list and its screen. */
public class XListViewField {
	/** 生词本是否处于编辑（多选）状态 */
	public static boolean isEdt = false;
}
