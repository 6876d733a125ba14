package com.raltadex.test.model;

import java.util.List;

/**
 * 学生的配音作业列表
 */
public class FilmDubbingHomeWorkList {
	public List<FilmDubbingHomeWork> data;
}
