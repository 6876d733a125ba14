package com.raltadex.ycode.bean;

import java.io.Serializable;

/** A role of a clip; select 1 or 2 means the student dubs it. */
public class VideoActiorBean implements Serializable {
	private String actorEName;
	private int select;

	public String getActorEName() {
		return actorEName;
	}

	public int getSelect() {
		return select;
	}
}
