package com.raltadex.renji.model;

import java.io.Serializable;

/** A man-machine dialogue lesson. */
public class RenjiLesson implements Serializable {
	private Long id;
	private String dialogTitle;

	public void setId(Long id) {
		this.id = id;
	}

	public void setDialogTitle(String dialogTitle) {
		this.dialogTitle = dialogTitle;
	}
}
