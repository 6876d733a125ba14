/*
 * Word-study summary for one person, covering the current plan, today's words and scores, best
 * scores, notebook count, streaks and challenges.
 */
package com.raltadex.accentz2.model;

import java.util.ArrayList;

public class PersonWordMess {
    public boolean isHasContent;
    public String myQuantity;//正在学习的计划
    public String todayWord;//今日可用词汇量
    public String todayScore;//今日学习得分
    public String bestScore;
    public String otherBestScore;//本周好友最高分
    public String notepadNum;//生词本

    public int finishStudyTimes;//完成次数
    public int maxStudyTimes;//闯关最高分
    public int studyDays;//连续学习天数
    public ArrayList<Challenge> challenge;

    /**
     * Sets every String field to "", every counter to 0 and isHasContent to false, and creates
     * challenge empty, so readers get no nulls before data arrives.
     */
    public PersonWordMess(){
        isHasContent = false;
        myQuantity = "";
        todayWord = "";
        todayScore = "";
        bestScore = "";
        otherBestScore = "";
        notepadNum = "";
        finishStudyTimes = 0;
        maxStudyTimes = 0;
        studyDays = 0;
        challenge = new ArrayList<Challenge>();
    }
}
