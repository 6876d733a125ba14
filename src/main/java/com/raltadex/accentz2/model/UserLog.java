package com.raltadex.accentz2.model;

/** One line of the app's own log, kept on the device. */
public class UserLog {
	public String date;
	public String content;
	/** "hide" marks a line that is not shown to the user. */
	public String info1;
}
