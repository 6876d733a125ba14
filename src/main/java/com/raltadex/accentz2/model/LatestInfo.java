/*
 * Top-level latest-homework record holding raw items in homeWork and per-book groups in
 * showHomeWork. The constructor creates showHomeWork and bookNames, but homeWork starts null.
 * lessonCount starts at 0 and isAllDownLoaded starts true.
 */
package com.raltadex.accentz2.model;

import java.util.ArrayList;
import java.util.List;

public class LatestInfo {
    public String id;
    public String domain;
    public String homeWorkType;
    public int userId;
    public String content;
    public String useTime;
    public String finish;
    public String total;
    public String createtime;
    public String endtime;
    public boolean isShowContent;
    public ArrayList<LatestHomeWorkInfo> homeWork;
    public List<LatestBook> showHomeWork;
    public boolean isShowLesson;
    public String pay = "";
    public Integer isFree;
    public int lessonCount = 0;//课程数量
    public boolean isAllDownLoaded = true;//所有课程是否全部下载
    public List<String>bookNames;

    public LatestInfo(){
        showHomeWork = new ArrayList<LatestBook>();
        bookNames= new ArrayList<String>();
    }
}
