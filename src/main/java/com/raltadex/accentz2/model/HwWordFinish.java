/*
 * Serializable result of a word exercise round. It holds the score gained, error rate, mastery,
 * counts of completed and unpracticed words, pass flags, the completion count and a linked
 * CouserTaskMode.
 */
package com.raltadex.accentz2.model;

import com.raltadex.im.model.CouserTaskMode;

import java.io.Serializable;

public class HwWordFinish implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Starts at -1, so a result that was never filled in is not read as the success value 1.
	 */
	public int status = -1;//1成功，正确，其他都是失败，错误
	/**
	 * 增加的积分
	 */
	public int addScore;
	/**
	 * 错误率
	 */
	public String errorRate;
	/**
	 * 掌握度
	 */
	public String mastery;
	/**
	 * 完成单词
	 */
	public int completeWord;

	/**
	 * 未完成单词
	 */
	public int noPracticeWord;
	
	/**
	 * 成绩
	 */
	public String score;
	public String successFlag;//"1"标示:是因为上一次没过
	public String allPass;
	/**
	 * Compare allExercises with this constant to test full completion. Both are Strings, so use
	 * equals rather than ==.
	 */
	public static final String ALLEXERCISES_COMPLETE = "1";
	public String allExercises;//为1标示：全部完成
	public int completeTimes; //已完成次数(10次完成)
    public CouserTaskMode CouserTaskMode;
	
	/**
	 * Prints every instance field, including the nested CouserTaskMode through its own toString.
	 */
	@Override
	public String toString() {
		return "HwWordFinish{status=" + status + ", addScore=" + addScore
				+ ", errorRate='" + errorRate + "', mastery='" + mastery
				+ "', completeWord=" + completeWord + ", noPracticeWord="
				+ noPracticeWord + ", score='" + score + "', successFlag='"
				+ successFlag + "', allPass='" + allPass + "', allExercises='"
				+ allExercises + "', completeTimes=" + completeTimes
				+ ", CouserTaskMode=" + CouserTaskMode + "}";
	}
}
