/*
 * Shows the picture-book home screen: a tab strip above a ViewPager with one "all types" tab
 * first, then one tab per type in the lesson list. initData sends the list request under a
 * progress dialog that cannot be cancelled. onNetSuccess parses the result and calls bindData,
 * which builds the titles, the indicator and the pager adapter. A failure goes to dealNetError,
 * which swaps the content for an alert whose reload button calls initData again. The selected tab
 * is tracked in currPosition, saved to app.stateMap in onStop and reselected in onResume.
 */
package com.raltadex.picturebook.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.accentz2.util.ShowDialogUtil;
import com.raltadex.im.MyWebActivity;
import com.raltadex.im.utils.ToastUtils;
import com.raltadex.kouyu.R;
import com.raltadex.picturebook.constant.PicBookFileConstants;
import com.raltadex.picturebook.constant.PicBookHttpConstants;
import com.raltadex.picturebook.fragment.PicBookHomeFragment;
import com.raltadex.picturebook.model.DepictLessonList;
import com.lidroid.xutils.exception.HttpException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.sourceforge.simcpux.MyLog;

/**绘本首页
 */
public class PicBookHomeActivity extends PicBookBaseActivity {
	@InjectView(R.id.top)
	RelativeLayout top;
	@InjectView(R.id.right_view)
	TextView rightView;
	@InjectView(R.id.title_textView)
	TextView titleTextView;
	@InjectView(R.id.title_line)
	TextView titleLine;
	@InjectView(R.id.mi_picbook_home)
	MagicIndicator miPicbookHome;
	@InjectView(R.id.vp_picbook_home)
	ViewPager vpPicbookHome;
	@InjectView(R.id.ll_content)
	LinearLayout llContent;
	@InjectView(R.id.vs_alert)
	RelativeLayout vsAlert;
	@InjectView(R.id.tv_alertBody)
	TextView tv_alertBody;
	@InjectView(R.id.reloadButton)
	Button btnReLoad;
	@InjectView(R.id.back_imgView)
	ImageView ivBack;

	private CommonNavigator commonNavigator;//标签页导航对象
	/**
	 * Tab captions; index 0 is the all-types tab, so there is one more entry than typeData, and
	 * the pager uses the same count.
	 */
	private ArrayList<String> titles;
	/**
	 * Stays null until the first response is parsed; onResume reads it and each page fragment
	 * receives it.
	 */
	public DepictLessonList lessonList;
	/**
	 * Records each fragment the adapter creates, keyed by page position.
	 */
	private HashMap<Integer, Fragment> fragMap = new HashMap<Integer, Fragment>();
    private int currPosition;//当前选中的Title

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_picbook_home);
	}

	@Override
	public void initBundleData() {

	}

	@Override
	public void initWeight() {

		// Makes sure every local picture-book folder exists before the screen is used; folders
		// that are already there are left alone.
		initDir(PicBookFileConstants.ROOT_PICBOOK);
		initDir(PicBookFileConstants.ROOT_PICBOOK_PIC);
		initDir(PicBookFileConstants.ROOT_PICBOOK_AUDIO);
		initDir(PicBookFileConstants.ROOT_PICBOOK_ZIP);
		initDir(PicBookFileConstants.ROOT_PICBOOK_CONTENT);
		/**标题栏*/
		titleTextView.setText(getResources().getString(R.string.title_picbook));
		rightView.setText(getResources().getString(R.string.text_records_my));
		rightView.setVisibility(View.VISIBLE);
		// Opens the records page in the web activity, naming the server action to load in the
		// intent_content extra.
		rightView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent_mySpace=new Intent(PicBookHomeActivity.this, MyWebActivity.class);
				intent_mySpace.putExtra("intent_content","gotoPictureBookRecordH5.action");
				startActivity(intent_mySpace);
			}
		});

		// Created once here; bindData only gives it a new adapter, so it must exist before the
		// first response arrives.
		commonNavigator = new CommonNavigator(this);

		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	private void initDir(String dirPath) {

	   // mkdirs also creates any missing parent folders.
	   File rootFile=new File(dirPath);
		if(!rootFile.exists())
			rootFile.mkdirs();
	}

	@Override
	public void initData() {
		// Restores the content view so that a reload from the alert hides the error panel again.
		llContent.setVisibility(View.VISIBLE);
		vsAlert.setVisibility(View.GONE);
		// Request arguments in this order: school id, student id, then "-1".
		LinkedList<String> body = new LinkedList<>();
		body.add(AccentZSharedPreferences.getSchoolId(this));
		body.add(AccentZSharedPreferences.getStuId(this));
		body.add("-1");
		// This dialog is closed in onNetSuccess and onNetError.
		ShowDialogUtil.showProressNotCancel(this,"数据加载中...",false);
		requestGetNetData(PicBookHttpConstants.TAG_GET_PICBOOK_LIST, body, false);


	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stores the tab index so it survives while the activity is stopped.
		app.stateMap.put("PicHome_currPosition",currPosition);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only a list with state 1 is rebound here; before any response arrives lessonList is null
		// and nothing happens.
		if(lessonList!=null&&lessonList.getState()==1){
			bindData();
			Object currP =  app.stateMap.get("PicHome_currPosition");
			// If no position was saved, the first tab, position 0, is selected.
			if(currP==null)
				currP=0;
			int position=(Integer)currP;
			vpPicbookHome.setCurrentItem(position);
		}
	}

	private void bindData() {
		// Titles are rebuilt on each call; for example, types A and B give three titles (all
		// types, A, B) and three pages, while null or empty typeData gives the all-types tab
		// alone.
		titles=new ArrayList<>();
		titles.add("全部类型");
		List<DepictLessonList.TypeDataBean> typeData = lessonList.getTypeData();
		if(typeData!=null&&typeData.size()>0) {
			for (DepictLessonList.TypeDataBean typeDataBean:typeData){
				titles.add(typeDataBean.getTypeName());
			}

		}
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return titles == null ? 0 : titles.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
				colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_black));
				colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.colorBlueYoung));
				colorTransitionPagerTitleView.setText(titles.get(index));
				colorTransitionPagerTitleView.setTextSize(getResources().getInteger(R.integer.tab_title_text_size));
				// Tapping a caption moves the pager to that caption's index.
				colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						vpPicbookHome.setCurrentItem(index);
					}
				});
				return colorTransitionPagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				indicator.setMode(1);
				indicator.setColors(getResources().getColor(R.color.colorBlueYoung));
				return indicator;
			}
		});
		miPicbookHome.setNavigator(commonNavigator);
        PicBookHomeAdapter adapter=new PicBookHomeAdapter(getSupportFragmentManager());
		vpPicbookHome.setAdapter(adapter);
		// Links the indicator to the pager so the highlighted tab follows swipes and page changes.
		ViewPagerHelper.bind(miPicbookHome, vpPicbookHome);
       // Every call to bindData adds one more listener; each listener only records the selected
       // position.
       vpPicbookHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
		   @Override
		   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		   }

		   @Override
		   public void onPageSelected(int position) {
			   currPosition=position;
		   }

		   @Override
		   public void onPageScrollStateChanged(int state) {

		   }
	   });
	}

    public int getCurrPosition() {
        return currPosition;
    }

    /**
     * FragmentPagerAdapter asks getItem for a page only when the fragment manager has no fragment
     * at that position yet.
     */
    class PicBookHomeAdapter extends FragmentPagerAdapter {

		public PicBookHomeAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// fragment starts as null, so each call builds a new fragment.
			Fragment fragment = null;
			if (fragment == null) {
				fragment = new PicBookHomeFragment();
				Bundle bundle=new Bundle();
				// The position is passed as text; page 2, for example, receives "2".
				bundle.putString("position",""+position);
				bundle.putSerializable("lessonList",lessonList);
				fragment.setArguments(bundle);
				fragMap.put(position, fragment);
			}else{
				fragment= fragMap.get(position);
			}
			return fragment;
		}
		@Override
		public int getCount() {
			return titles == null ? 0 : titles.size();
		}
	}
	/**
	 * 网络请求成功
	 */

	@Override
	public void onNetSuccess(String tag, String result) {
		MyLog.e("wxt", "获取 tag ：" + tag);
		MyLog.e("wxt", "获取书列表：" + result);
		// Closes the dialog opened in initData for every tag, before the tag is checked.
		ShowDialogUtil.closeProgress();
		if (PicBookHttpConstants.TAG_GET_PICBOOK_LIST.equals(tag)) {
			lessonList = gson.fromJson(result, DepictLessonList.class);
			// States 1 and 2 both bind the list; a null parse result or any other state shows the
			// error panel.
			if (lessonList != null && (lessonList.getState() == 1||lessonList.getState() == 2)) {
				bindData();//绑定数据
			} else {
				dealNetError(reLoadlistener);//网络加载出错处理
			}

		}
	}

	/**
	 * 网络请求失败
	 */
	@Override
	public void onNetError(String tag, HttpException exception, String msg) {
		// Every failed request, whatever its tag, replaces the content with the alert.
		ShowDialogUtil.closeProgress();
		dealNetError(reLoadlistener);//网络加载出错处理
	}

	/**
	 * 刷新界面设置
	 */
	private View.OnClickListener reLoadlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Runs initData again, which shows the dialog and repeats the list request.
			initData();
		}
	};

	/**
	 * 网络请求失败，或数据没有时界面处理
	 *
	 */
	public void dealNetError(View.OnClickListener reLoadlistener) {
		llContent.setVisibility(View.GONE);
		vsAlert.setVisibility(View.VISIBLE);
		// When checkNetWork returns true, the alert reports a data error and a toast is also
		// shown; otherwise only the network message is shown.
		if(checkNetWork()){
			tv_alertBody.setText("获取数据异常，请重试");
			ToastUtils.show(getApplicationContext(),"下载失败，请重试");

		}else{
			tv_alertBody.setText("网络异常，请检查网络！");
		}
		btnReLoad.setVisibility(View.VISIBLE);
		btnReLoad.setText("刷新");
		// The reload button runs the listener passed in; the activity passes reLoadlistener, which
		// calls initData.
		btnReLoad.setOnClickListener(reLoadlistener);
	}


}
