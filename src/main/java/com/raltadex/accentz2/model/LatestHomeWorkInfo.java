/*
 * Flat record for one item in the latest-homework listing. It holds book, lesson, role and media
 * details, progress counts and download state.
 */
package com.raltadex.accentz2.model;

public class LatestHomeWorkInfo {
    public String title;
    public String content;
    public String gameTime;
    public String lessonId;
    public String lessonName;
    public String bookName;
    public String examId;
    public Long userId;
    public Long bookId;
    public String actorName;
    public String isRecord;
    public String isRead;
    public String dubbingRole;
    public int status;
    public String grade;
    public String rule;
    public String roleId;
    /**
     * An int here, while LatestLesson, HWork and HWLesson keep greyMarker as a String, so copying
     * between them needs a conversion.
     */
    public int greyMarker;
    public String workType;
    public String workMode;
    public String vedioUrl;
    public int useTime;
    public int finish;
    public int total;
    public String isBuckleWords;
    public String importWords;
    public String isneedshowavg;
    public int isDo;//0未学 1学过
    /**
     * Starts as "0", so the item counts as not downloaded until set.
     */
    public String isDownLoaded = "0";
	public String download;//下载路径
	public String download2;//下载路径
	public String fieldDistinction;//领域划分：0幼教，1小学，2初中，3高中，4大学，5留学。
    public int gameNum; //要过的关卡数
    public int matchTotal;//配音总数
    public String storage;
}
