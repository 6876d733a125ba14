/*
 * Serializable record for one lesson within a textbook, carrying download paths and status flags
 * as strings or ints.
 */
package com.raltadex.accentz2.model;

import java.io.Serializable;

/**
 * @功能:课程实体类
 */
public class HWLesson implements Serializable {

	private static final long serialVersionUID = 1L;
	public String title;
	public String lessonId;
	public String lessonName;
	public String storage;
	public String greyMarker;
	/**
	 * Starts as "0" and isDo starts as 2, so a new lesson reads as not downloaded and not finished
	 * until set.
	 */
	public String isDownLoaded = "0";
	public String examId;
	public int    isDo = 2; //1标示完成了，2标示没有完成
	public String workMode;//0表示下单，1表示视听说
	public String download;//下载路径
	public String download2;//下载路径
	public String importWords; //有复习单词{好多个},没有{-1}
	public String isshowdialog; //0需要显示，1不需要显示
	public String isBuckleWords;//扣词汇量的单词
}
