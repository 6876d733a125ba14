/*
 * Serializable holder of an int type plus the lessonid and bookid strings.
 */
package com.raltadex.im.model;

import java.io.Serializable;

public class CouserTaskMode implements Serializable {
	public int type;
	public String lessonid;
	public String bookid;
}
