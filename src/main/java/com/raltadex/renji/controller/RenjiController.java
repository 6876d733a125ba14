package com.raltadex.renji.controller;

import android.app.Activity;
import android.content.Intent;

import com.raltadex.accentz2.RenjiWorkActivity;
import com.raltadex.renji.model.RenjiLesson;

/** Opens man-machine dialogue homework. */
public class RenjiController {
	private Activity act;

	public RenjiController(Activity act) {
		this.act = act;
	}

	/** Opens RenjiWorkActivity for the lesson of that book and homework. */
	public void downLoadDialog(RenjiLesson lesson, String bookName, Long homeworkId) {
		Intent intent = new Intent(act, RenjiWorkActivity.class);
		intent.putExtra("lesson", lesson);
		intent.putExtra("bookName", bookName);
		intent.putExtra("homeworkId", homeworkId);
		act.startActivity(intent);
	}
}
