package com.raltadex.ycode.bean;

import java.io.Serializable;

/** One dubbing as a whole: the clip's files, name, image, id, the recordings' folder and the time. */
public class Record implements Serializable {
	private String mp4Path;
	private String wavPath;
	private String mp4Url;
	private String recordName;
	private String imageUrl;
	private String dubbingId;
	private String wavUrl;
	private String recordTime;

	public void setMp4Path(String mp4Path) {
		this.mp4Path = mp4Path;
	}

	public void setWavPath(String wavPath) {
		this.wavPath = wavPath;
	}

	public void setMp4Url(String mp4Url) {
		this.mp4Url = mp4Url;
	}

	public void setRecordName(String recordName) {
		this.recordName = recordName;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setDubbingId(String dubbingId) {
		this.dubbingId = dubbingId;
	}

	public void setWavUrl(String wavUrl) {
		this.wavUrl = wavUrl;
	}

	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
	}
}
