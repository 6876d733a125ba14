/*
 * Serializable homework item tied to one book and lesson. Most string fields start as "", so
 * toString prints '' for them. storage, the download paths and the flag strings start null.
 * toString leaves out workMode, fieldDistinction, download, download2, importWords,
 * isneedshowDialog and isBuckleWords.
 */
package com.raltadex.accentz2.model;

import java.io.Serializable;

/**
 * @功能:我的作业模型
 */
public class HWork implements Serializable {
	/**
	 * A fixed serialVersionUID keeps stored HWork objects readable across compatible changes.
	 * PcHomeWork declares the same value.
	 */
	private static final long serialVersionUID = -7060210544600464483L;
	public long bookId;
	/**
	 * 二级课程id
	 */
	public long lessonId;

	public String bookName="";
	/**
	 * 课程
	 */
	public String lessonName="";
	public String greyMarker="";
	public String isDownLoaded = "0";

	public String examId = "";
	public String title = "";
	public int isDo = 2; //1标示完成了，2标示没有完成
	public String storage ;   //作业缓存名
	public int hwid;
	public int workMode;//0表示下单，1表示视听说
	public String fieldDistinction;//领域划分：0幼教，1小学，2初中，3高中，4大学，5留学。
	public int id;
	public int sentence_lessonid;//二级课程ID
	public boolean haveUpLoad;//是否提交作业
	public String download;//下载路径
	public String download2;//下载路径
	public String importWords; //有复习单词{好多个},没有{-1}
	public String isneedshowDialog; //0需要显示，1不需要显示
	public String isBuckleWords;//扣词汇量的单词

	@Override
	public String toString() {
		return "HWork{" +
				"bookId=" + bookId +
				", lessonId=" + lessonId +
				", bookName='" + bookName + '\'' +
				", lessonName='" + lessonName + '\'' +
				", greyMarker='" + greyMarker + '\'' +
				", isDownLoaded='" + isDownLoaded + '\'' +
				", examId='" + examId + '\'' +
				", title='" + title + '\'' +
				", storage='" + storage + '\'' +
				", hwid=" + hwid +
				", id=" + id +
				", sentence_lessonid=" + sentence_lessonid +
				", isDo=" + isDo +
				", haveUpLoad=" + haveUpLoad +
				'}';
	}
}
