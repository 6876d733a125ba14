/*
 * Lists dubbing books by name, one item_dubbing_material_book row per News.
 */
package com.raltadex.accentz2.adapter;

import android.content.Context;
import android.widget.TextView;

import com.raltadex.accentz2.kazeik.bean.News;
import com.raltadex.kouyu.R;
import com.raltadex.ycode.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 配音素材：书的列表
 */
public class DubbingMaterialLevel1Adapter extends CommonAdapter<News> {

	public DubbingMaterialLevel1Adapter(Context context, List<News> list) {
		// Copies the list, so later changes to the caller's list stay hidden until setListData is
		// called again.
		super(context, new ArrayList<News>(list), R.layout.item_dubbing_material_book);
	}

	public void setListData(List<News> list) {
		mDatas = new ArrayList<News>(list);
		notifyDataSetChanged();
	}

	@Override
	public void convert(ViewHolder helper, News item) {
		((TextView) helper.getView(R.id.dubbingBook_name_tView)).setText(item.name);
	}
}
