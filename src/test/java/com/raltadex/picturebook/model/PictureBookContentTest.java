/*
 * Checks that a picture book counts as fully recorded only when every one of its pages has its
 * hasRecord flag set, using books built from plain lists of flags.
 */
package com.raltadex.picturebook.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class PictureBookContentTest {

	/**
	 * Builds a book with one page per flag, in the order given, so that a single false anywhere
	 * decides the result.
	 */
	private static PictureBookContent bookWith(boolean... recorded) {
		PictureBookContent content = new PictureBookContent();
		content.pages = new ArrayList<PicturePage>();
		for (boolean r : recorded) {
			PicturePage page = new PicturePage();
			page.hasRecord = r;
			content.pages.add(page);
		}
		return content;
	}

	@Test
	public void isAllRecordOnlyWhenEveryPageIsRecorded() {
		assertTrue(bookWith(true, true, true).isAllRecord());
		assertFalse(bookWith(true, false, true).isAllRecord());
		assertFalse(bookWith(false, false).isAllRecord());
	}
}
