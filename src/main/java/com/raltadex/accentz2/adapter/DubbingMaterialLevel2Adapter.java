package com.raltadex.accentz2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltadex.accentz2.kazeik.bean.PeiLessons;
import com.raltadex.accentz2.util.CommonUtil;
import com.raltadex.kouyu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 配音素材：片段列表，已下载到本机的片段标“已下载”
 */
public class DubbingMaterialLevel2Adapter extends BaseAdapter {
	/** 片段视频存放目录：bookId_id/视频文件名 */
	private static final String DOWN_PATH = CommonUtil.BASE_PATH + "/raltadex/accentz/dubbing/";
	private final LayoutInflater inflater;
	private List<PeiLessons> list;

	public DubbingMaterialLevel2Adapter(Context context, List<PeiLessons> list) {
		inflater = LayoutInflater.from(context);
		this.list = new ArrayList<PeiLessons>(list);
	}

	public void setListData(List<PeiLessons> list) {
		this.list = new ArrayList<PeiLessons>(list);
		notifyDataSetChanged();
	}

	/** 重新检查哪些片段已下载 */
	public void refreshDownLabel() {
		notifyDataSetChanged();
	}

	private static boolean isDownloaded(PeiLessons lessons) {
		if (lessons.flv == null || lessons.flv.isEmpty()) {
			return false;
		}
		String name = lessons.flv.substring(lessons.flv.lastIndexOf('/') + 1);
		return new File(DOWN_PATH + lessons.bookId + "_" + lessons.id, name).exists();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_dubbing_material_lesson, parent, false);
		}
		PeiLessons lessons = list.get(position);
		((TextView) convertView.findViewById(R.id.dubbingLesson_name_tView)).setText(lessons.cname);
		convertView.findViewById(R.id.dubbingLesson_down_tView).setVisibility(isDownloaded(lessons) ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
