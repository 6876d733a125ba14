/*
 * Serializable result of an audio upload, with scoring strings, a ScoreResult, a Book and a list
 * of HWLessonDownLoad.
 */
package com.raltadex.accentz2.model;

import java.io.Serializable;
import java.util.List;

/**
 * 网络服务返回的上传成功与否信息
 */
public class UploadResult implements Serializable {
	/**
	 * 上传成功的音频路径
	 */
	public String filePath;
	public String uploadWav;
	public double rate;
	public Book   bookPaymode;
	public int    LongType;
	/**
	 * 模型得分
	 */
	public String modleSybol;
	/**
	 * 最好:总数
	 */
	public String goodSybol;
	/**
	 * 普通:总数
	 */
	public String badSybol;
	public String worstString;
	/**
	 * 平均分
	 */
	public String avgScore;
	/**
	 * 总分
	 */
	public String totalSybol;
	public String taskId;
	public String peopleNum;
	public String eginifno;
	/**
	 * 上传类型:（0固定，1口练，2跟读） 支持语音跟读和作业跟读语音类型，语音型跟读：209
	 */
	public String upType;
	public String homeworkId;
	public int modeKind;
	public String modeName;
	public String scoreCinfo;
	public String failpath;
	public ScoreResult sco;
	public String FollowType;//跟读类型(109句子跟读、110音频跟读、111视频跟读)
	public String webLessonid;
	/**
	 * Not initialized, so it starts null.
	 */
	public List<HWLessonDownLoad> homeWorks;
	/**
	 *  当前作业进度索引值
	 */
	public int CurrentIndex;
	public int haslog2;
}
