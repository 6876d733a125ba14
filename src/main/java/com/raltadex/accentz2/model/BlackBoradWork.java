package com.raltadex.accentz2.model;

/** One blackboard row: the homework of one type, its counts and the latest homework of that type. */
public class BlackBoradWork {
	public String homeworkType;
	public int homeworkCount;
	public int compeletCount;
	public int notCompeletCount;
	public HomeWorkBlack homeworkInfo;
}
