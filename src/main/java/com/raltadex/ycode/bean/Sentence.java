package com.raltadex.ycode.bean;

import java.io.Serializable;

/** A line of a clip: its role, place, text and times (seconds, as text); select 1 means it is dubbed. */
public class Sentence implements Serializable {
	private String actor;
	private int index;
	private String text;
	private String start;
	private String end;
	private String actorName;
	private int select;

	public String getActor() {
		return actor;
	}

	public int getIndex() {
		return index;
	}

	public String getText() {
		return text;
	}

	public String getStart() {
		return start;
	}

	public String getEnd() {
		return end;
	}

	public String getActorName() {
		return actorName;
	}

	public int getSelect() {
		return select;
	}
}
