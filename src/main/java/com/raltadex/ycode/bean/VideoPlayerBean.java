package com.raltadex.ycode.bean;

import java.io.Serializable;
import java.util.List;

/** What the video screen hands to the dubbing screen: the clip's files, ids, name, image, roles and lines. */
public class VideoPlayerBean implements Serializable {
	private String videoPath;
	private String audioPath;
	private String dubbingId;
	private String bookId_Id;
	private String dubbingCName;
	private String imgUrl;
	private List<VideoActiorBean> actor;
	private List<Sentence> sentence;

	public String getVideoPath() {
		return videoPath;
	}

	public String getAudioPath() {
		return audioPath;
	}

	public String getDubbingId() {
		return dubbingId;
	}

	public String getBookId_Id() {
		return bookId_Id;
	}

	public String getDubbingCName() {
		return dubbingCName;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public List<VideoActiorBean> getActor() {
		return actor;
	}

	public List<Sentence> getSentence() {
		return sentence;
	}
}
