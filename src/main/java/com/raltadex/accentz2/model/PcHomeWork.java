/*
 * Serializable homework assignment that wraps HWork items in hwids, alongside teacher, book,
 * timing and update details. addHWork appends to hwids, and getHWid reads the hwid of the item at
 * a position in that list.
 */
package com.raltadex.accentz2.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PcHomeWork implements Serializable {
	/**
	 * Same serialVersionUID value as HWork.
	 */
	private static final long serialVersionUID = -7060210544600464483L;
	public int hwid;//作业HW_ID
	public String content;
	public String time;
	public String userName;//名称
	public int isFree;
	public String teacherName;
	public List<String> step;
	public List<HWork> hwids;
	public String id; //父ID
	public String title ;//作业生成的格式
	public String orgId;//机构id  0标示没有：安邦中心 非0标示有安邦中心
	public String orgType;//1是学生端，2是老师端
	public String teacher;  //老师ID
	public String createtime;//自己创建的作业的标记
	public String endtime;//结束
	public String bookId;//教材ID
	public String bookname;
    public String worktype;//1表示口练
	public String content1;
	public String examId;//0是第一次做
	public int scoreId; //括号里面的值
    public int updateState;//作业有没有更新（0没有更新,1有更新）：（如果已经做了，有新的测试，则测试也会进行更新，如果已经更新则返回一个，点击进入后，大的作业状态没有变化，只是进入的地方有新的没有做的测试，不改变作业的状态）
    public String isRead;//同步朗读次数的上限(1-不可选、2-可选1遍、3-可选2遍)
	public String isRecord;//课堂跟读次数的上限(1-不可选、2-可选1遍、3-可选2遍)
	
	/**
	 * Creates step and hwids, so addHWork can append right after construction.
	 */
	public PcHomeWork() {
		step = new ArrayList<String>();
		hwids = new ArrayList<HWork>();
	}
	
	public void addHWork(HWork work){
		hwids.add(work);
	}
	
	/**
	 * Uses List.get, so an index outside 0 to size-1 throws IndexOutOfBoundsException. For
	 * example, after two addHWork calls, getHWid(1) returns the second item's hwid and getHWid(2)
	 * throws.
	 */
	public int getHWid(int index){
		return hwids.get(index).hwid;
	}
	/**
	 * Prints hwids through each HWork's own toString. It leaves out isFree, bookId and bookname.
	 */
	@Override
	public String toString() {
		return "PcHomeWork [userName=" + userName + ", hwid=" + hwid
				+ ", content=" + content + ", time=" + time + ", teacherName="
				+ teacherName + ", hwids=" + hwids + ", id=" + id + ", title="
				+ title + ", orgId=" + orgId + ", orgType=" + orgType
				+ ", teacher=" + teacher + ", createtime=" + createtime
				+ ", endtime=" + endtime + ", worktype=" + worktype
				+ ", content1=" + content1 + ", examId=" + examId + ", scoreId="
				+ scoreId + ", updateState=" + updateState + ", isRead="
				+ isRead + ", isRecord=" + isRecord + ", step=" + step + "]";
	}

}
