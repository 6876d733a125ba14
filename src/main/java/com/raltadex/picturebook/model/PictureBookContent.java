/*
 * A serializable record of one picture book's ids, file names and paths, pages and key words;
 * isAllRecord checks whether every page has a recording.
 */
package com.raltadex.picturebook.model;

import com.raltadex.accentz2.model.Book;

import java.io.Serializable;
import java.util.List;

public class PictureBookContent implements Serializable {
	public Book book;
	public String warFileName;
	public String zipFileName;
	public String zipPath;
	public String bookId;
	public String bookName;
	public String lessonId;
	public List<PicturePage> pages;

	public List<PicBookWord> keyWords;

	/**
	 * 是否全部录制
	 */
	public boolean isAllRecord() {

		// An empty page list returns true; pages must not be null.
		for (PicturePage picturePage:pages){
			if(!picturePage.hasRecord)
				return false;
		}
		return true;
	}

}
