package com.raltadex.accentz2.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 实体类
 *
 */
public class Sentence implements Serializable {
	/**
	 * 句子id
	 */
	public long id;
	/**
	 * 课本id
	 */
	public long bookId;
	/**
	 * 二级课程id
	 */
	public long lessonId;
	/**
	 * 句子中文
	 */
	public String senCNText;
	/**
	 * 标准句子英文
	 */
	public String senText;
	/**
	 * 1.普通跟读2.口练3.试听说 4.试听说阅读
	 */
	public int type;

	public static final String ALL_FILE_NAME_CHANG = "l";
    // 0短文件上传
	public static final int LENGTH_TYPE_DUAN = 0;
    // 1长文件上传
	public static final int LENGTH_TYPE_CHANG = 1;
	/**
	 * 0短文件上传 1长文件上传
	 */
	public int length_type = 0;
	/**
	 * -100短句子--->-99<>0<>99长句子角色--->100显示讲解不跟读
	 */
	public int returncode = -100;

	/**
	 * 角色 1.口练角色：焦急、无奈、紧张......等口取 2.以生活场景为主如红灯靠右行，跳绳可以
	 */
	public String role;

	/**
	 * EXPLAIN_ONLY and TEACHER_ONLY share the values of isyb's 1 and 2, but isyb is a String, so
	 * comparing them needs conversion.
	 */
	public static final int EXPLAIN_ONLY = 1;
	public static final int TEACHER_ONLY = 2;
	public static final int BOTH = 3;
	/**
	 * 0全显示 1只有讲解 2只有老师朗读
	 */
	public String isyb = "0";
	/**
	 * 得分列表
	 */
	public String scoreList;

	/**
	 * 专门给配音做的分数字段
	 */
	public String scoreListC;

	/** 口取有的最差单词列表 */
	public List<String> worstList;
	/**
	 * DicworstList is declared as ArrayList while worstList is a List; both start null.
	 */
	public ArrayList<String> DicworstList;
	/**
	 * 句子音标注
	 */
	public String part;

	public int goodSyllable;// 优秀音节数
	public int normalSyllable;// 良好音节数
	public int badSyllable;// 较差音节数
	public int syllableNum;// 评测的音节总数
	public int TotalSyllable;// 总音节数
	public short hundred;// 百分单词所占的百分比

	/**
	 * 作业中口语评测文件头，默认为空
	 */
	public String importWords;
}
