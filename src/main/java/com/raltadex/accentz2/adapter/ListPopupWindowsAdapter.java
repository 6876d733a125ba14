/*
 * Backs a list popup with one centred TextView row per string in items, reusing recycled rows.
 */
package com.raltadex.accentz2.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltadex.kouyu.R;

import java.util.List;

/** The rows of a list popup: one text each. */
public class ListPopupWindowsAdapter extends BaseAdapter {
	private final Context context;
	private final List<String> items;

	public ListPopupWindowsAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is one of the TextViews made below. Padding, gravity and colour are set only
		// when a new view is made; a reused row changes only its text.
		TextView tv = (TextView) convertView;
		if (tv == null) {
			tv = new TextView(context);
			int pad = context.getResources().getDimensionPixelSize(R.dimen.popup_list_item_padding);
			tv.setPadding(pad, pad, pad, pad);
			tv.setGravity(Gravity.CENTER);
			tv.setTextColor(context.getResources().getColor(R.color.text_black));
		}
		tv.setText(items.get(position));
		return tv;
	}
}
