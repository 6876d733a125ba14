package com.raltadex.accentz2.model;

/** What a web page gives to share (from its getShareModel answer). */
public class WebShareModel {
	public String type;
	public String urlId;
	public String sharetitle;
	public String sharecontent;
	public String shareurl;
	public String imgurl;
}
