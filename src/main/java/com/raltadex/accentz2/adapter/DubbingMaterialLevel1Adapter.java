package com.raltadex.accentz2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltadex.accentz2.kazeik.bean.News;
import com.raltadex.kouyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 配音素材：书的列表
 */
public class DubbingMaterialLevel1Adapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private List<News> list;

	public DubbingMaterialLevel1Adapter(Context context, List<News> list) {
		inflater = LayoutInflater.from(context);
		this.list = new ArrayList<News>(list);
	}

	public void setListData(List<News> list) {
		this.list = new ArrayList<News>(list);
		notifyDataSetChanged();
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
			convertView = inflater.inflate(R.layout.item_dubbing_material_book, parent, false);
		}
		((TextView) convertView.findViewById(R.id.dubbingBook_name_tView)).setText(list.get(position).name);
		return convertView;
	}
}
