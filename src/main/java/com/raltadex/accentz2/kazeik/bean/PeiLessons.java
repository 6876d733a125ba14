package com.raltadex.accentz2.kazeik.bean;

/**
 * 配音片段
 */
public class PeiLessons {
	public int id;
	public int bookId;
	public int num;// 角色个数
	public String cname;// 片段名称
	public String flv;// 视频地址
	public String wavNospeak;// 背景音地址
	public String imgUrl;// 封面地址
	public String urlPath;// 台词xml地址
}
