/*
 * Serializable textbook record that groups its lessons two ways: their ids in lessonIds and full
 * HWLesson entries in lessones. Both lists start empty.
 */
package com.raltadex.accentz2.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @功能:教材实体类
 */
public class HWBookModle implements Serializable {
	private static final long serialVersionUID = 1L;
	public String bookId;
	public String bookName;
	public String greyMarker;
	public String isDownLoaded;
	public List<String> lessonIds = new ArrayList<String>();//课程id
	public List<HWLesson> lessones = new ArrayList<HWLesson>();//课程信息
	public String storage;  //课程存储名
}
