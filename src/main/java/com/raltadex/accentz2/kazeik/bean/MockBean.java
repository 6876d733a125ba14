/*
 * Holds only MockItemBean, which is Serializable so an exam can be put into an intent extra.
 */
package com.raltadex.accentz2.kazeik.bean;

import java.io.Serializable;

public class MockBean {

	/** One online exam. */
	public static class MockItemBean implements Serializable {
		public String id;
		public String examDefinedName;
		public String startTime;
		public String endtime;
	}
}
