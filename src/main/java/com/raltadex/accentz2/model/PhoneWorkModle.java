/*
 * Homework record that holds HWork items in homeWork and HWBookModle groups in showHomeWork.
 */
package com.raltadex.accentz2.model;

import java.util.ArrayList;
import java.util.List;

public class PhoneWorkModle {
    public String id;
    public String domains;
    public String homeWorkType;
    public int userId;
    public String teacherId;
    public String teacherName;
    public String content;
    public String useTime;
    public String finish;
    public String total;
    public String createtime;
    public String endtime;
    public String orgId;
    public String orgType;
    public String scoreId;
    public String isRead;//0表示无朗读
    public String isRecord;//0表示无跟读
    public boolean isShowContent;
    public List<HWork> homeWork;
    public List<HWBookModle> showHomeWork;
    public boolean isShowLesson;
    public String isFree;
    /**
     * showTime and pay start as "", lessonCount starts at 0 and isAllDownLoaded starts true.
     * payCenter, isFree and the other strings start null.
     */
    public String showTime = "";
    public String pay = "";
    public String payCenter;
    public int lessonCount = 0;//课程数量
    public boolean isAllDownLoaded = true;//所有课程是否全部下载
    public List<String>bookNames;
    
    
    /**
     * Creates homeWork, showHomeWork and bookNames. Unlike LatestInfo, homeWork is not null after
     * construction.
     */
    public PhoneWorkModle(){
    	homeWork = new ArrayList<HWork>();
    	showHomeWork = new ArrayList<HWBookModle>();
    	bookNames = new ArrayList<String>();
    }
}
