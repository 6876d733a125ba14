/*
 * Grid page of the picture book home that lists book names from the lessonList argument, filtered
 * by the type that the position argument selects.
 */
package com.raltadex.picturebook.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.raltadex.kouyu.R;
import com.raltadex.picturebook.model.DepictLessonList;

import java.util.ArrayList;
import java.util.List;

/**绘本首页的一页：第 0 页全部类型，第 i 页 typeData[i-1] 类型的绘本
 */
public class PicBookHomeFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_picbook_home, container, false);
		// position arrives as a string; a non-number throws NumberFormatException.
		int position = Integer.parseInt(getArguments().getString("position"));
		DepictLessonList lessonList = (DepictLessonList) getArguments().getSerializable("lessonList");
		// Page 0 means all types; page 2, for example, uses the typeId of typeData.get(1).
		String typeId = position == 0 ? null : lessonList.getTypeData().get(position - 1).getTypeId();
		List<String> names = new ArrayList<>();
		if (lessonList.getLessonData() != null) {
			for (DepictLessonList.LessonDataBean lesson : lessonList.getLessonData()) {
				// A lesson with a null typeId never matches a type page, but it still shows on
				// page 0.
				if (typeId == null || typeId.equals(lesson.getTypeId()))
					names.add(lesson.getBookName());
			}
		}
		GridView gridView = (GridView) view.findViewById(R.id.gv_picbook_home);
		// The empty view shows when no book matches.
		gridView.setEmptyView(view.findViewById(R.id.tv_picbook_home_empty));
		gridView.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_picbook_home, names));
		return view;
	}
}
