package com.raltadex.ycode.bean;

import java.io.Serializable;

/** A line being dubbed: start and end in seconds, its recording, score and number of tries. */
public class RecordPart implements Serializable {
	private String dubbingId;
	private String actor;
	private int index;
	private String text;
	private double start;
	private double end;
	private String actorName;
	private boolean hasRecorded;
	private String filePath;
	public int score;
	private int recount;

	public RecordPart(String dubbingId, String actor, int index, String text, double start, double end, String actorName) {
		this.dubbingId = dubbingId;
		this.actor = actor;
		this.index = index;
		this.text = text;
		this.start = start;
		this.end = end;
		this.actorName = actorName;
	}

	public String getDubbingId() {
		return dubbingId;
	}

	public int getIndex() {
		return index;
	}

	public String getText() {
		return text;
	}

	public double getStart() {
		return start;
	}

	public double getEnd() {
		return end;
	}

	public void setEnd(double end) {
		this.end = end;
	}

	/** Start in milliseconds. */
	public int getIntStart() {
		return (int) Math.round(start * 1000);
	}

	/** End in milliseconds. */
	public int getIntEnd() {
		return (int) Math.round(end * 1000);
	}

	/** Length in milliseconds. */
	public long getLong() {
		return getIntEnd() - getIntStart();
	}

	public boolean isHasRecorded() {
		return hasRecorded;
	}

	public void setHasRecorded(boolean hasRecorded) {
		this.hasRecorded = hasRecorded;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getRecount() {
		return recount;
	}

	public void setRecount(int recount) {
		this.recount = recount;
	}
}
