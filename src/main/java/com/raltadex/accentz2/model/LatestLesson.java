/*
 * One lesson inside a LatestBook. It mirrors LatestHomeWorkInfo without the book-level fields, and
 * it holds greyMarker as a String.
 */
package com.raltadex.accentz2.model;

public class LatestLesson {
    public String title;
    public String content;
    public String gameTime;
    public String lessonId;
    public String lessonName;
    public String examId;
    public Long userId;
    public String actorName;
    public String isRecord;
    public String isRead;
    public String dubbingRole;
    public int status;
    public String grade;
    public String rule;
    public String roleId;
    public String greyMarker;
    /**
     * Defaults to "-1", which is outside the listed codes 0 to 2, so an unset type matches none of
     * them.
     */
    public String workType="-1";//0预习（背单词），1预习（课文跟读，多次跟读），2课堂（课文朗读）
    public String workMode;//0表示下单，1表示视听说
    public String vedioUrl;
    public int useTime;
    public int finish;
    public int total;
    public String isBuckleWords;
    public String isneedshowavg;
    /**
     * Here 0 means not studied and 1 means studied, unlike HWork and HWLesson, where 2 means not
     * done.
     */
    public int isDo;//0未学 1学过
    public String isDownLoaded = "0";
	public String download;//下载路径
	public String download2;//下载路径
	public String importWords; //有复习单词{好多个},没有{-1}
	public String fieldDistinction;//领域划分：0幼教，1小学，2初中，3高中，4大学，5留学。
}
