/*
 * Read-only serializable model: a state, type entries with an id and a name, and books with a name
 * and a typeId that links each book to a type.
 */
package com.raltadex.picturebook.model;

import java.io.Serializable;
import java.util.List;

/**绘本列表：类型和绘本
 */
public class DepictLessonList implements Serializable {
	private int state;
	private List<TypeDataBean> typeData;
	private List<LessonDataBean> lessonData;

	public int getState() {
		return state;
	}

	public List<TypeDataBean> getTypeData() {
		return typeData;
	}

	public List<LessonDataBean> getLessonData() {
		return lessonData;
	}

	public static class TypeDataBean implements Serializable {
		private String typeId;
		private String typeName;

		public String getTypeId() {
			return typeId;
		}

		public String getTypeName() {
			return typeName;
		}
	}

	public static class LessonDataBean implements Serializable {
		private String bookName;
		/**
		 * Compared with TypeDataBean.typeId to place a book on its type's page.
		 */
		private String typeId;

		public String getBookName() {
			return bookName;
		}

		public String getTypeId() {
			return typeId;
		}
	}
}
