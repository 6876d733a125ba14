package com.raltadex.accentz2.kazeik.bean;

import java.io.Serializable;

/** A user's voice work. */
public class VoiceItem implements Serializable {
	public String id;
}
