package com.raltadex.accentz2.model;

public class HomeWorkBlack {
	/**
	 * id, bookId and lessonId are boxed Longs that start null; unboxing one before it is set
	 * throws NullPointerException.
	 */
	public Long id;
	public Long bookId;
	public Long lessonId;
	public String bookName;
	public String lessonName;
	public String examId;
	public String title;
	public int    isFree;
	public int    gameNum; //要过的关卡数
	public int workMode; //工作类型，0表示下单，1表示视听说,2配音
	public String roleId;//角色id
	public String vedioUrl;//视频地址
	public int type; // 0：交的作业 1：预习 2：单词闯关 3：角色配音 4.检测任务
	public int matchTotal;//配音总数
	public int isRole;//是否为配音作业，0：是，1：否
	/**
	 * isRead and isRecord are one above the passes allowed: 3 allows 2, 1 allows none.
	 */
	public int isRead;//同步朗读次数的上限(1-不可选、2-可选1遍、3-可选2遍)
	public int isRecord;//课堂跟读次数的上限(1-不可选、2-可选1遍、3-可选2遍)
	public String startTime;//开始时间
	public String endTime;//结束时间
	public String isDownLoaded = "0"; //是否下载：0是没有下载，1是已经下载
    public String download;
    public String download2;//下载路径
	public String importWords; //有复习单词{好多个},没有{-1}
	public String fieldDistinction;//领域划分：0幼教，1小学，2初中，3高中，4大学，5留学。
	public String content;
	public String isnewShowDialog;
	public String isBuckleWords;//扣词汇量的单词
}
