/*
 * Holds the popup text shown when a task's details are tapped. There is one list for test tasks
 * and four lists for other task kinds.
 */
package com.raltadex.accentz2.model;

import java.util.ArrayList;

/**
 * 点击作业任务信息弹窗的数据对象
 */
public class PayInfoModle {

    /**
     * This is a non-static inner class, so each instance needs an enclosing PayInfoModle, created
     * as outer.new PayOtherModel(). The same holds for PayTest.
     */
    public class PayOtherModel{
        public String kind;
        public String kindOclick;
        public String prompt;
    }

    public class PayTest{
        public String kind;
        public String kindOclick;
        public String homeworkPrompt;
        public String practicePrompt;
    }

    //PD或VT老师任务详情点击弹窗
    public ArrayList<PayTest> payTest;
    //其他老师任务详情点击弹窗
    public ArrayList<PayOtherModel> payWord;
    /**
     * All five lists start null.
     */
    public ArrayList<PayOtherModel> payFowllow;
    public ArrayList<PayOtherModel> payDubbing;
    public ArrayList<PayOtherModel> myGradeFowllow;

}
