/*
 * Lists dubbing clips by cname. Each row shows the downloaded label when the clip's video file
 * already exists in local storage, and convert checks the file every time a row is drawn.
 */
package com.raltadex.accentz2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.raltadex.accentz2.kazeik.bean.PeiLessons;
import com.raltadex.accentz2.util.CommonUtil;
import com.raltadex.kouyu.R;
import com.raltadex.ycode.utils.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 配音素材：片段列表，已下载到本机的片段标“已下载”
 */
public class DubbingMaterialLevel2Adapter extends CommonAdapter<PeiLessons> {
	/** 片段视频存放目录：bookId_id/视频文件名 */
	private static final String DOWN_PATH = CommonUtil.BASE_PATH + "/raltadex/accentz/dubbing/";

	public DubbingMaterialLevel2Adapter(Context context, List<PeiLessons> list) {
		super(context, new ArrayList<PeiLessons>(list), R.layout.item_dubbing_material_lesson);
	}

	public void setListData(List<PeiLessons> list) {
		mDatas = new ArrayList<PeiLessons>(list);
		notifyDataSetChanged();
	}

	/** 重新检查哪些片段已下载 */
	public void refreshDownLabel() {
		// Rebinds the rows, so each visible row checks its file again.
		notifyDataSetChanged();
	}

	private static boolean isDownloaded(PeiLessons lessons) {
		if (lessons.flv == null || lessons.flv.isEmpty()) {
			return false;
		}
		// The file name is the text after the last slash: flv a/b/c.mp4 gives c.mp4, and an flv
		// with no slash is used whole. With bookId 3 and id 17, c.mp4 is looked for in directory
		// 3_17 under DOWN_PATH.
		String name = lessons.flv.substring(lessons.flv.lastIndexOf('/') + 1);
		return new File(DOWN_PATH + lessons.bookId + "_" + lessons.id, name).exists();
	}

	@Override
	public void convert(ViewHolder helper, PeiLessons item) {
		((TextView) helper.getView(R.id.dubbingLesson_name_tView)).setText(item.cname);
		helper.getView(R.id.dubbingLesson_down_tView).setVisibility(isDownloaded(item) ? View.VISIBLE : View.GONE);
	}
}
