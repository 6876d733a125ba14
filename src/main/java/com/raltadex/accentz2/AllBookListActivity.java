/*
 * Hosts a two-tab content centre in a TabActivity, with a speaking tab and a listening tab, each
 * an embedded activity switched through radio buttons. onCreate sets the layout, injects the title
 * and registers with the application's activity lists, then findView builds the tabs and
 * listeners. A "kind" extra of "fanting" opens the listening tab. The search icon is meant to show
 * only on the speaking tab. Users without a saved password are kept off the listening tab, and a
 * course-task flag hides its button.
 */
package com.raltadex.accentz2;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltadex.accentz2.task.GetPayedListTask;
import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.accentz2.util.Commutil;
import com.raltadex.accentz2.util.Utils;
import com.raltadex.im.MyWebActivity;
import com.raltadex.kouyu.AccentZApplication;
import com.raltadex.kouyu.R;
import com.umeng.analytics.MobclickAgent;

public class AllBookListActivity extends TabActivity{
	private TabHost  mTabHost;
	private RadioButton kouyu,tingli;
	private String stringExtra;
	private ImageView back,bt_content_search;
	
	private Context context;
	protected GetPayedListTask mGetPayedListTask;
	@InjectView(R.id.title_textView)
	TextView titleTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);
		//添加ButterKnife注解
		ButterKnife.inject(this);
        titleTextView.setText(getText(R.string.content_center));
		context=this;
		((AccentZApplication) getApplicationContext()).addActivityForFanting(this);
		((AccentZApplication) getApplicationContext()).addActivityForIM(this);
        stringExtra = getIntent().getStringExtra("kind");
		findView();
		// The radio is checked as well, so the button state matches the tab that is shown.
		if(stringExtra!=null&&"fanting".equals(stringExtra)){
			tingli.setChecked(true);
			if(!"tingli".equals(mTabHost.getCurrentTabTag())){
				mTabHost.setCurrentTabByTag("tingli");
			}
		}
		// Must run after findView, so that mTabHost and bt_content_search exist and the tabs are
		// added.
		getSearchState();
	}

	private void getSearchState() {
		if("kouyu".equals(mTabHost.getCurrentTabTag())){
			bt_content_search.setVisibility(View.VISIBLE);
		}else{
			bt_content_search.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with onPause to record time on this page under the class's simple name.
		MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
		MobclickAgent.onResume(context);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(context);
	}

	private void findView() {
        // TabActivity expects its TabHost under the android.R.id.tabhost id.
        mTabHost = (TabHost)findViewById(android.R.id.tabhost);
        kouyu = (RadioButton)findViewById(R.id.kouyu);
		tingli = (RadioButton)findViewById(R.id.tingli);
		back = (ImageView) findViewById(R.id.back_imgView);
		bt_content_search = (ImageView) findViewById(R.id.right_imgView);
		bt_content_search.setImageResource(R.drawable.search_icon);
		bt_content_search.setVisibility(View.GONE);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AllBookListActivity.this.finish();
			}
		});
		bt_content_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//启动搜素页面
				startActivity(new Intent(AllBookListActivity.this, Search_Content_Result_Acitivity.class));
			}
		});
		kouyu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.Logs(getClass(), "当前页面"+mTabHost.getCurrentTabTag());
				// Switches only when not already on the speaking tab, and shows search, which
				// belongs to that tab.
				if(!"kouyu".equals(mTabHost.getCurrentTabTag())){
					bt_content_search.setVisibility(View.VISIBLE);
					mTabHost.setCurrentTabByTag("kouyu");
				}
			}
		});
		tingli.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String userpwd=AccentZSharedPreferences.getUserPwd(context);
				// A null or empty saved password is treated as a guest. The selection is moved
				// back to the speaking button and a message is shown, and the current tab stays as
				// it was.
				if(userpwd==null || TextUtils.isEmpty(userpwd)){
					kouyu.setChecked(true);
					Commutil.createMsgDialog(context,"游客暂时无法使用该功能！");
				}else{

					Utils.Logs(getClass(), "当前页面"+mTabHost.getCurrentTabTag());
					if(!"tingli".equals(mTabHost.getCurrentTabTag())){
						bt_content_search.setVisibility(View.GONE);
						mTabHost.setCurrentTabByTag("tingli");
					}
				}

			}
		});
		
        // The first tab added becomes current, so speaking is the starting tab unless onCreate
        // switches it.
        addTab("kouyu", "口语", new Intent(this, OnLineBookStoreActivity.class));
		addTab("tingli", "听力", new Intent(this, FantingBookListAcitivty.class));

		// Only the radio button is hidden; the listening tab itself is still added above.
		if(AccentZSharedPreferences.getCourseTaskState(this)){
			tingli.setVisibility(View.GONE);
		}else{
			tingli.setVisibility(View.VISIBLE);
		}
    }

	/**
	 * The indicator is the plain label text, and the content is the given activity intent, which
	 * the TabHost starts inside the tab.
	 */
	private void addTab(String tag,String lable,Intent intent) {
		TabHost.TabSpec tabSpec= mTabHost.newTabSpec(tag);
        tabSpec.setIndicator(lable);
        tabSpec.setContent(intent);
        mTabHost.addTab(tabSpec);
	}

	@OnClick(R.id.baseSoundMark_rioBtn)
	public void onViewClicked() {
		String urlString = AccentZSharedPreferences.getSchoolUrl(getApplicationContext()) + "page/alphabet/page/index.html";
		Intent intentSoundmark = new Intent(this, MyWebActivity.class);
		intentSoundmark.putExtra("intent_url", urlString);
		startActivity(intentSoundmark);
	}
}
