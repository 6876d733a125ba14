/*
 * A dubbing book's id and the name that the book list shows.
 */
package com.raltadex.accentz2.kazeik.bean;

/**
 * 配音素材书（影片或绘本）
 */
public class News {
	public int id;
	public String name;
}
