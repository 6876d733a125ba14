package com.raltadex.test.model;

/**
 * 一条配音作业
 */
public class FilmDubbingHomeWork {
	public String id;// 作业id
	public String dubBookId;
	public String dubInfoId;// 配音片段id
	public String status;// 0-未完成
	public String createTime;// 布置时间 yyyy-MM-dd HH:mm:ss
	public String dubbingRole;// 要配的角色
	public String roleId;// 角色id
}
