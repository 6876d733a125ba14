/*
 * Word test result. isPass and allPass are Strings, "1" for pass and "2" for fail.
 */
package com.raltadex.accentz2.model;

import java.io.Serializable;

public class WordCsModel implements Serializable{
	public String testId;//测试ID
	public String Score;//分值
	public String isPass;//是否通过(1：通过，2：未通过)
    public String allPass;//是否全部通过(1：通过，2：未通过)
}
