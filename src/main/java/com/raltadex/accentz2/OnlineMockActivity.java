package com.raltadex.accentz2;

import android.os.Bundle;

import com.raltadex.accentz2.kazeik.bean.MockBean;
import com.raltadex.kouyu.AccentZBaseActivity;

/** An online exam, passed as the extra "mock"; plain here: shows its name as the title. */
public class OnlineMockActivity extends AccentZBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MockBean.MockItemBean mock = (MockBean.MockItemBean) getIntent().getSerializableExtra("mock");
		if (mock != null) {
			setTitle(mock.examDefinedName);
		}
	}
}
