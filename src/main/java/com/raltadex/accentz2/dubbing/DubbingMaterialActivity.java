/*
 * Lets the user pick dubbing material. A filtered, paged list comes from the server and is shown
 * either as a grid of books (filter by name) or as a grid of clips (filter by level); tapping a
 * book loads its clips into the second grid. Requests go out through requestGetNetData with a tag,
 * and onNetSuccess or onNetError branch on that tag, sharing paging state (level1Page,
 * level1IsFirstLoad) and list state across calls. At start it also fetches the student's pending
 * dubbing homework, so picking a clip that matches an unfinished assignment offers homework or
 * free practice. A popup sets the type and filter codes and restarts loading from page zero.
 */
package com.raltadex.accentz2.dubbing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltadex.accentz2.adapter.DubbingMaterialLevel1Adapter;
import com.raltadex.accentz2.adapter.DubbingMaterialLevel2Adapter;
import com.raltadex.accentz2.data.result.HttpUtil;
import com.raltadex.accentz2.kazeik.BaseActivity;
import com.raltadex.accentz2.kazeik.bean.News;
import com.raltadex.accentz2.kazeik.bean.PeiLessons;
import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.accentz2.util.Commutil;
import com.raltadex.im.utils.ToastUtils;
import com.raltadex.kouyu.R;
import com.raltadex.kouyu.utils.DubbingSharedPreferencesUtil;
import com.raltadex.test.model.FilmDubbingHomeWork;
import com.raltadex.test.model.FilmDubbingHomeWorkList;
import com.raltadex.ycode.ui.VideoPlayerActivity;
import com.raltadex.ycode.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lidroid.xutils.exception.HttpException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 选择配音材料
 */
public class DubbingMaterialActivity extends BaseActivity {

	private static String TAG = "DubbingMaterialActivity";
	@InjectView(R.id.back_imgView)
	ImageView backImgView;
	@InjectView(R.id.leftTitle_textView)
    TextView leftTitleTextView;
	@InjectView(R.id.title_textView)
	TextView titleTextView;
	/**
	 * Books grid, used when filtering by name. The response handlers show only one of the two
	 * grids at a time.
	 */
	@InjectView(R.id.dubbingMaterial_level1_gridView)
	PullToRefreshGridView dubbingMaterialLevel1GridView;
	/**
	 * Clip grid, used both for the level-filtered paged list and for the clips of one tapped book.
	 */
	@InjectView(R.id.dubbingMaterial_level2_gridView)
	PullToRefreshGridView dubbingMaterialLevel2GridView;
	@InjectView(R.id.right_tView)
	TextView rightView;
	@InjectView(R.id.dubbingMaterial_Type_tView)
	TextView dubbingMaterialTypeTView;
	
	/**
	 * Built on the first filter click and reused afterwards, so radio selections carry over
	 * between openings.
	 */
	public PopupWindow popupWindow;
	private DubbingMaterialLevel1Adapter level1Adapter;
	private DubbingMaterialLevel2Adapter level2Adapter;
	/**
	 * Collects level-filtered clips across pages. requestMaterialData clears it on a first load so
	 * page zero starts fresh.
	 */
	private List<PeiLessons> materialLevel2List = new ArrayList<PeiLessons>();
	private String materialType;// 材料类型，0-全部,1-影片，2-绘本
	private String materialSelect;// 筛选方式，0-按照名字，1-一级难度，2-二级难度，3-三级难度，4-四级难度，5-五级难度
	/**
	 * Every refresh or filter change sets this to true. Only the level-filtered response branch
	 * sets it back to false.
	 */
	private boolean level1IsFirstLoad = true;//是否第一次加载
	/**
	 * Zero-based page index sent to the server.
	 */
	int level1Page = 0;
	/**
	 * Page size sent with each request. A level-filtered page shorter than this means no further
	 * page is expected.
	 */
	int level1PageSize = 20;
	/**
	 * Book last tapped in the books grid. A pull-down on its clip list reloads it, and its name
	 * becomes the title.
	 */
	private News book;
	/**
	 * Stays null until the homework response parses. While null, clip clicks skip the homework
	 * check.
	 */
	private FilmDubbingHomeWorkList filmWorkList = null;//查询作业
	/**
	 * Newest matching unfinished homework from the last search. The dialog's positive button reads
	 * it.
	 */
	private FilmDubbingHomeWork film;
	private int homeWorkCount;//未完成作业个数
	private boolean isLessonsPage = false;//是否正在显示片段列表
	/**
	 * Filter label text. It is null until the popup's OK is first pressed, and until then the
	 * label is not touched.
	 */
	private StringBuilder materialStrBuilder;

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_dubbing_material);

	}

	@Override
	public void initBundleData() {
	}

	@Override
	public void initData() {
		materialType = "0";// 材料类型，0-全部,1-影片，2-绘本
		materialSelect = "0";// 筛选方式，0-按照名字，1-一级难度，2-二级难度，3-三级难度，4-四级难度，5-五级难度
		// Both requests go out at once. Their responses arrive independently in onNetSuccess, told
		// apart by tag.
		requestMaterialData();
		getFilmDubbingHomeWork();
	}

	@Override
	public void initWeight() {
		leftTitleTextView.setText("1");
		leftTitleTextView.setVisibility(View.VISIBLE);
		titleTextView.setText(getString(R.string.selectDubbingMaterial));
		backImgView = (ImageView) findViewById(R.id.back_imgView);
		// setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from
		// its minimum size first. The negative padding pulls the icon toward the text.
		Drawable rightDrawable = getResources().getDrawable(R.drawable.dubbing_meterial_filtrate_icon);
		rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        rightView.setCompoundDrawables(null, null, rightDrawable, null);
        rightView.setCompoundDrawablePadding(-10);
		rightView.setText(getString(R.string.filtrate));
		rightView.setVisibility(View.VISIBLE);
		dubbingMaterialLevel1GridView = (PullToRefreshGridView) findViewById(R.id.dubbingMaterial_level1_gridView);
		dubbingMaterialLevel2GridView = (PullToRefreshGridView) findViewById(R.id.dubbingMaterial_level2_gridView);
		// Pull-up starts off. The clip grid switches to BOTH only when a full page of clips
		// arrives.
		dubbingMaterialLevel1GridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		dubbingMaterialLevel2GridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	
		dubbingMaterialLevel1GridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				// Pull-down on the books grid always reloads the first page with the current
				// filter.
				level1IsFirstLoad = true;
				requestMaterialData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				
			}

		});

		dubbingMaterialLevel2GridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				// Reloads whatever the grid shows: the tapped book's clips, or page zero of the
				// filtered list.
				level1IsFirstLoad = true;// 是否下拉刷新的标示
				if(isLessonsPage){
					requestBookLessons(book);
				}else{
					requestMaterialData();
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				// Loads the next filtered page. Pull-up is enabled only after a level-filtered
				// page, whose handler leaves level1IsFirstLoad false, so requestMaterialData
				// increments level1Page.
				requestMaterialData();
			}

		});

		dubbingMaterialLevel1GridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				book = (News) parent.getItemAtPosition(position);
				// Clears the paged clip list. The book's clips replace the grid contents directly
				// once they arrive.
				materialLevel2List.clear();
				requestBookLessons(book);
			}

		});

		dubbingMaterialLevel2GridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (!HttpUtil.checkNetworkConnectionState(DubbingMaterialActivity.this)) {
					ToastUtils.show(DubbingMaterialActivity.this, getString(R.string.net_close));
					return;
				}
				PeiLessons lessons = level2Adapter.getItem(position);
				// The stored dubbing type picks the flow. Type 2 clears earlier homework data and
				// goes on to the homework check. Type 3 needs a clip with more than one role and
				// returns before that check. Any other value goes straight on.
				int dubbingType = new DubbingSharedPreferencesUtil(DubbingMaterialActivity.this).getDubbingType();
				switch (dubbingType) {
				case 2:// 做作业
					new DubbingSharedPreferencesUtil(DubbingMaterialActivity.this).clearHomeworkData();//清空之前做作业数据
					break;
				case 3://合作配音
					if(lessons.num > 1){
						startVidioPlayerActivity(lessons);
					}else{//多个角色的配音才能用来配音
						ToastUtils.show(DubbingMaterialActivity.this, "该配音片段只有一个角色，不可以用来合作配音！");
					}
					return;
				default:
					break;
				}
				
				// With no homework list, or an empty one, the player opens at once. Otherwise a
				// newest unfinished homework for this exact clip, if any, brings up the choice
				// dialog.
				if(filmWorkList != null && filmWorkList.data!=null && filmWorkList.data.size()>0){
					film = getFilmDubbingHomeWorkListById(filmWorkList.data, lessons);
					if(film!=null){
						String dialogContent = "";
						// homeWorkCount was just set by the search. One match gets the short
						// message; more than one says the newest assignment will be opened.
						if (homeWorkCount == 1) {
							dialogContent = "您有未完成的配音作业，与选择的配音片段相同。";
						} else {
							dialogContent = "您有多条未完成的配音作业，与选择的配音片段相同，选择去做作业，将为您跳转到最新布置的那条作业。";
						}
						showInfoDialog(dialogContent,film.dubInfoId,lessons);
					}else{
						startVidioPlayerActivity(lessons);
					}
				}else{
					startVidioPlayerActivity(lessons);	
				}
				
			}

		});

	}

	/**
	 * 请求配音资料数据
	 */
	private void requestMaterialData() {
		// Without a network no response will arrive to stop the refresh spinners, so both grids'
		// spinners are stopped here.
		if (!HttpUtil.checkNetworkConnectionState(DubbingMaterialActivity.this)) {
			ToastUtils.show(DubbingMaterialActivity.this, getString(R.string.net_close));
			dubbingMaterialLevel1GridView.onRefreshComplete();
			dubbingMaterialLevel2GridView.onRefreshComplete();
			return;
		}
		// Example: the first load asks for page 0, and each pull-up after a full page asks for 1,
		// then 2. A refresh or new filter goes back to 0 and empties the collected clips.
		if (level1IsFirstLoad) {
			level1Page = 0;
			materialLevel2List.clear();
		} else {
			level1Page++;
		}
		// Parameters in order: domain, page, page size, type code, filter code. The first load
		// with the defaults sends page 0, size 20, type 0, filter 0.
		LinkedList<String> lis = new LinkedList<String>();
		lis.add(AccentZSharedPreferences.getDomain(DubbingMaterialActivity.this));
		lis.add(level1Page + "");
		lis.add(level1PageSize + "");
		lis.add(materialType);
		lis.add(materialSelect);
		requestGetNetData("showScreeningDubbingBookInfo", lis);
	
	}
	
	private void requestBookLessons(News book) {
		if (!HttpUtil.checkNetworkConnectionState(DubbingMaterialActivity.this)) {
			ToastUtils.show(DubbingMaterialActivity.this, getString(R.string.net_close));
			dubbingMaterialLevel1GridView.onRefreshComplete();
			dubbingMaterialLevel2GridView.onRefreshComplete();
			return;
		}
		// Guards a pull-down on a clip list before any book was tapped. Both spinners are stopped
		// because no request follows.
		if (book == null) {
			ToastUtils.show(DubbingMaterialActivity.this, "配音素材错误，请稍后重试！");
			dubbingMaterialLevel1GridView.onRefreshComplete();
			dubbingMaterialLevel2GridView.onRefreshComplete();
			return;
		}
		LinkedList<String> lis = new LinkedList<String>();
		lis.add(AccentZSharedPreferences.getDomain(DubbingMaterialActivity.this));
		// Only the book id is sent. Its clips come back as one unpaged list.
		lis.add(book.id+"");
		requestGetNetData("showDubbingBookInfoV2", lis);
	}

	private void getFilmDubbingHomeWork() {
		// Returns silently without a network. filmWorkList then stays null and clip clicks go
		// straight to the player.
		if (!HttpUtil.checkNetworkConnectionState(DubbingMaterialActivity.this)) {
			return;
		}

		LinkedList<String> body = new LinkedList<String>();
		body.add(AccentZSharedPreferences.getStuId(DubbingMaterialActivity.this));
		body.add(AccentZSharedPreferences.getDomain(DubbingMaterialActivity.this));
		body.add(AccentZSharedPreferences.getClassId(DubbingMaterialActivity.this));
		requestGetNetData("findDubbingWorkList", body, false);
	}

	@Override
	public void onNetSuccess(String tag, String result) {
		// An empty body counts as a failed load for every tag and stops both spinners.
		if(StringUtils.isEmpty(result)){
			ToastUtils.show(this, getString(R.string.load_erro2));
			dubbingMaterialLevel1GridView.onRefreshComplete();
			dubbingMaterialLevel2GridView.onRefreshComplete();
			return ;
		}
		if (tag.equals("showScreeningDubbingBookInfo")) {
			// The response shape follows the filter that is current when the response arrives:
			// filter 0 parses a list of books, and any level filter parses a list of clips.
			if ("0".equals(materialSelect)) {// "0"表示按照名字分
				parseBookJson(result);
			} else {
				try {
					Type type = new TypeToken<List<PeiLessons>>() {
					}.getType();
					List<PeiLessons> lessonsList = gson.fromJson(result, type);
					if (lessonsList != null && !lessonsList.isEmpty()) {
						// Example with page size 20: 20 clips back switch to BOTH, so pull-up can
						// fetch the next page. 7 clips back allow pull-down only, since no further
						// page is expected.
						if(lessonsList.size() < level1PageSize){
							dubbingMaterialLevel2GridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						}else{
							dubbingMaterialLevel2GridView.setMode(PullToRefreshBase.Mode.BOTH);
						}
						// Pages are appended to the shared list, and the adapter always gets that
						// whole list.
						materialLevel2List.addAll(lessonsList);
						if (level2Adapter == null) {
							level2Adapter = new DubbingMaterialLevel2Adapter(DubbingMaterialActivity.this, materialLevel2List);
							dubbingMaterialLevel2GridView.setAdapter(level2Adapter);
						} else {
							level2Adapter.setListData(materialLevel2List);
						}

						dubbingMaterialLevel1GridView.setVisibility(View.GONE);
						dubbingMaterialLevel2GridView.setVisibility(View.VISIBLE);
						// These clips are a filter result, not one book's clips, so the filter
						// button, label and default title stay.
						showNoLesssonView();
					} else {
						if (level1IsFirstLoad) {
							ToastUtils.show(DubbingMaterialActivity.this, "暂无数据");
						} else {
							ToastUtils.show(DubbingMaterialActivity.this, "没有更多数据了");
						}
						// An empty page also turns pull-up off. The toast differs between an empty
						// first load and an exhausted later page.
						dubbingMaterialLevel2GridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.show(DubbingMaterialActivity.this, getString(R.string.load_erro2));
				} finally {
					// Runs after success, an empty page or a parse error alike. Until a reset, the
					// next request asks for the following page.
					level1IsFirstLoad = false;
					dubbingMaterialLevel2GridView.onRefreshComplete();
				}
			}

		}else if(tag.equals("showDubbingBookInfoV2")){
			try {
				Type type = new TypeToken<List<PeiLessons>>() {
				}.getType();
				// A book's clips replace the grid contents and are not added to
				// materialLevel2List.
				List<PeiLessons> lessonsList = gson.fromJson(result, type);
				if (lessonsList != null && lessonsList.size()>0) {
					if (level2Adapter == null) {
						level2Adapter = new DubbingMaterialLevel2Adapter(DubbingMaterialActivity.this, lessonsList);
						dubbingMaterialLevel2GridView.setAdapter(level2Adapter);
					} else {
						level2Adapter.setListData(lessonsList);
					}
					dubbingMaterialLevel1GridView.setVisibility(View.GONE);
					dubbingMaterialLevel2GridView.setVisibility(View.VISIBLE);
					// Marks the lesson view, so back and pull-down now act on this book.
					showLesssonView(book);
				} else {
					showNoLesssonView();
				}
			} catch (Exception e) {
				e.printStackTrace();
				showNoLesssonView();
				ToastUtils.show(DubbingMaterialActivity.this, getString(R.string.load_erro2));
			} finally {
				dubbingMaterialLevel2GridView.onRefreshComplete();
				// A book's clips arrive in one response, so pull-up is turned off for them.
				dubbingMaterialLevel2GridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
			
		}else if("findDubbingWorkList".equals(tag)){
			try {
				Type listType = new TypeToken<FilmDubbingHomeWorkList>() {
				}.getType();
				// Uses a fresh Gson. A parse failure leaves filmWorkList as it was, so if it never
				// parsed, the homework check is skipped.
				filmWorkList = new Gson().fromJson(result, listType);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 解析二级物理单元
	 * @param result
	 */
	private void parseBookJson(String result) {
		try {
			Type type = new TypeToken<List<News>>() {
			}.getType();
			List<News> list = new Gson().fromJson(result, type);
			// Each non-empty book response replaces the books grid content. An empty list shows a
			// load error and keeps the old content.
			if (list != null && list.size() > 0) {
				if (level1Adapter == null) {
					level1Adapter = new DubbingMaterialLevel1Adapter(DubbingMaterialActivity.this, list);
					dubbingMaterialLevel1GridView.setAdapter(level1Adapter);
				} else {
					level1Adapter.setListData(list);
				}
				dubbingMaterialLevel1GridView.setVisibility(View.VISIBLE);
				dubbingMaterialLevel2GridView.setVisibility(View.GONE);
				showNoLesssonView();
			} else {
				ToastUtils.show(DubbingMaterialActivity.this, getString(R.string.load_erro2));
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(DubbingMaterialActivity.this, getString(R.string.load_erro2));
		} finally {
			// Only the books grid's spinner is stopped, since by-name results never go to the clip
			// grid.
			dubbingMaterialLevel1GridView.onRefreshComplete();
		}

	}

	@Override
	public void onNetError(String tag, HttpException arg0, String arg1) {
		// Connectivity is checked again so the message can tell a lost connection apart from a
		// failed request.
		if (!HttpUtil.checkNetworkConnectionState(DubbingMaterialActivity.this)) {
			ToastUtils.show(DubbingMaterialActivity.this, getString(R.string.net_close));
		} else {
			ToastUtils.show(DubbingMaterialActivity.this, getString(R.string.load_false));
		}
		// A failed load-more asks for the same page again next time.
		if ("showScreeningDubbingBookInfo".equals(tag) && !level1IsFirstLoad) {
			level1Page--;
		}
		dubbingMaterialLevel1GridView.onRefreshComplete();
		dubbingMaterialLevel2GridView.onRefreshComplete();
	}
	
	/**
	 * 展示视频播放界面
	 * @param peiLesson 即一级物理单元信息
	 */
	private void startVidioPlayerActivity(PeiLessons peiLesson) {
		if (peiLesson != null) {
			
			// Passes the clip's cname, flv, wavNospeak, imgUrl and urlPath to the player under
			// fixed extra keys.
			Intent intent = new Intent(DubbingMaterialActivity.this, VideoPlayerActivity.class);
			intent.putExtra("cname", peiLesson.cname);
			intent.putExtra("videourl", peiLesson.flv);
			intent.putExtra("wavurl", peiLesson.wavNospeak);
			intent.putExtra("imgurl", peiLesson.imgUrl);
			intent.putExtra("xmlurl", peiLesson.urlPath);
			// Combined key. For example, bookId 12 and id 345 give "12_345".
			intent.putExtra("bookId_id", peiLesson.bookId + "_" + peiLesson.id);
			startActivity(intent);
		} else {
			ToastUtils.show(DubbingMaterialActivity.this, getString(R.string.load_false));
		}

	}

	/**
	 * 在作业列表里面找到相同id列表配音作业
	 * 
	 * @param data
	 *            list
	 * @param peiLessons
	 *            选择的配音片段
	 * @return FilmDubbingHomeWork
	 */
	private FilmDubbingHomeWork getFilmDubbingHomeWorkListById(List<FilmDubbingHomeWork> data,PeiLessons peiLessons) {
		// Ids are turned into strings because the homework's dubBookId and dubInfoId are compared
		// as strings.
		String bookId = String.valueOf(peiLessons.bookId);
		String infoId = String.valueOf(peiLessons.id);
		// Count and pick are reset for every search. Both remain as fields for the caller and the
		// dialog.
		homeWorkCount = 0;
		film = null;
		for (FilmDubbingHomeWork filmDubbingHomeWork : data) {
			// A homework matches when its status is "0" and both its book id and its clip id equal
			// the clip's.
			if("0".equals(filmDubbingHomeWork.status)
					&& bookId.equals(filmDubbingHomeWork.dubBookId)
					&& infoId.equals(filmDubbingHomeWork.dubInfoId)){
				homeWorkCount++;
				if(film!=null){
					// compare_date returns -1 when the kept homework's day is earlier, so the
					// later one replaces it. On equal days, or when a date fails to parse and 0
					// comes back, the first match found is kept.
					int ii = compare_date(film.createTime, filmDubbingHomeWork.createTime);
					if(ii == -1){
						film = filmDubbingHomeWork;
					}
				}else{
					film = filmDubbingHomeWork;
				}
			}
		}
		return film;
	}

	public int compare_date(String DATE1, String DATE2) {
		// DateFormat.parse reads only the leading date part of the text. Any time after the day is
		// ignored, so two entries from the same day compare equal.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt1 = df.parse(DATE1);
			Date dt2 = df.parse(DATE2);
			if (dt1.getTime() > dt2.getTime()) {
				System.out.println("dt1是新日期");
				return 1;
			} else if (dt1.getTime() < dt2.getTime()) {
				System.out.println("dt2是新日期");
				return -1;
			} else {
				return 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when parsing fails, including for a null date, so the caller treats both
		// dates as the same day.
		return 0;
	}

	/**
	 * 提示框
	 * 
	 * @param content
	 */
	private void showInfoDialog(String content,String homeWorkId,final PeiLessons lessons) {
		// The positive button sets dubbing type 2 and stores the homework's role, role ids and id
		// in preferences before opening the player. The negative button opens the player with the
		// stored preferences untouched.
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setIcon(R.drawable.ic_launcher).setTitle("提示")
				.setMessage(content).setPositiveButton("去做作业", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int arg1) {
						if (film != null) {
							// 缓存信息
							DubbingSharedPreferencesUtil dubingShared = new DubbingSharedPreferencesUtil(DubbingMaterialActivity.this);
							dubingShared.setDubbingType(2);
							dubingShared.setStringValue("role_type", film.dubbingRole);
							dubingShared.setStringValue("roleIds", film.roleId);
							dubingShared.setStringValue("homeworkId", film.id);
						}
						startVidioPlayerActivity(lessons);
					}
				}).setNegativeButton("自由练习", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						startVidioPlayerActivity(lessons);
					}
				});
		AlertDialog dialog = builder.create();
		dialog.show();
		// Runs after show because the dialog's buttons exist only once it is shown.
		Commutil.setDialogButtonCenter(dialog);
	}
	
	private void showPopWindow() {
		// The view, holder and listeners are set up only once. Later calls just show the same
		// popup again.
		if (popupWindow == null) {
			// popupWindow不存在的情况下，创建popupWindow，并初始化控件内容
			View myView = getLayoutInflater().inflate(R.layout.layout_dubbingmaterial_select, null, false);
			final ViewHolder holder = new ViewHolder(myView);
			holder.materialSelectRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// Level choices are visible only while the by-level filter is checked.
					if (R.id.materialSelectByLevel_radioBtn == checkedId) {
						holder.materialLevelRadioGroup.setVisibility(View.VISIBLE);
						holder.materialLevel2RadioGroup.setVisibility(View.VISIBLE);
						holder.materialLevelLinLayout.setVisibility(View.VISIBLE);
					} else {
						holder.materialLevelRadioGroup.setVisibility(View.GONE);
						holder.materialLevel2RadioGroup.setVisibility(View.GONE);
						holder.materialLevelLinLayout.setVisibility(View.GONE);
					}
				}
			});

			CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Fires on both check and uncheck. A change on level 1, 2 or 3 clears the
					// group holding 4 and 5, and a change on 4 or 5 clears the group holding 1 to
					// 3.
					switch (buttonView.getId()) {
					case R.id.materialLevel1_radioBtn:
					case R.id.materialLevel2_radioBtn:
					case R.id.materialLevel3_radioBtn:
						holder.materialLevel2RadioGroup.clearCheck();
						break;
					case R.id.materialLevel4_radioBtn:
					case R.id.materialLevel5_radioBtn:
						holder.materialLevelRadioGroup.clearCheck();
						break;
					default:
						break;
					}

				}
			};
			holder.materialLevel1RadioBtn.setOnCheckedChangeListener(checkedChangeListener);
			holder.materialLevel2RadioBtn.setOnCheckedChangeListener(checkedChangeListener);
			holder.materialLevel3RadioBtn.setOnCheckedChangeListener(checkedChangeListener);
			holder.materialLevel4RadioBtn.setOnCheckedChangeListener(checkedChangeListener);
			holder.materialLevel5RadioBtn.setOnCheckedChangeListener(checkedChangeListener);
			holder.okButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A fresh label is built on every OK: the type text, then "-" and the filter
					// text, then, for a level filter, "-" and the level.
					materialStrBuilder = new StringBuilder();
					setMaterialType(holder);
					setMaterialSelect(holder);
					// A filter change restarts paging from page 0 and clears the collected clips
					// before the request.
					level1IsFirstLoad = true;
					requestMaterialData();
					dubbingMaterialLevel1GridView.scrollTo(0, 0);
					dubbingMaterialLevel2GridView.scrollTo(0, 0);
					popupWindow.dismiss();
				}

			});
			popupWindow = new PopupWindow(myView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			popupWindow.setAnimationStyle(android.R.style.Animation_Toast);
			// Having a background drawable is what lets outside touches and the back key dismiss
			// this popup.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			// The popup fills the screen, so a tap on its backdrop closes it. Taps on the inner
			// controls are handled by those controls.
			myView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
				}
			});
		}
		// Anchored to the activity's root layout, placed at the right edge.
		View parent = ((ViewGroup) (findViewById(android.R.id.content))).getChildAt(0);
		popupWindow.showAtLocation(parent, Gravity.RIGHT, 0, 0);
	}

	// 材料类型，0-全部,1-影片，2-绘本
	private void setMaterialType(ViewHolder holder) {
		// With no type checked, the id is -1, which matches no case. The previous code is kept and
		// no text is added.
		switch (holder.materialTypeRadioGroup.getCheckedRadioButtonId()) {
		case R.id.materialAll_radioBtn:
			materialType = "0";
			materialStrBuilder.append(getResources().getString(R.string.dubbingMaterial_all));
			break;
		case R.id.materialYingpian_radioBtn:
			materialType = "1";
			materialStrBuilder.append(getResources().getString(R.string.dubbingMaterial_yingpian_str));
			break;
		case R.id.materialHuiben_radioBtn:
			materialType = "2";
			materialStrBuilder.append(getResources().getString(R.string.dubbingMaterial_huiben_str));
			break;
		default:
			break;
		}
	}

	private void setMaterialSelect(ViewHolder holder) {
		materialStrBuilder.append("-");
		// By level sets no code here; setMaterialLevel picks it. If no level is checked,
		// materialSelect keeps its previous value.
		switch (holder.materialSelectRadioGroup.getCheckedRadioButtonId()) {
		case R.id.materialSelectByName_radioBtn:
			materialSelect = "0";
			materialStrBuilder.append(getResources().getString(R.string.dubbingMaterial_selectByName_str));
			break;
		case R.id.materialSelectByLevel_radioBtn:
			materialStrBuilder.append(getResources().getString(R.string.dubbingMaterial_level));
			setMaterialLevel(holder);
			break;
		default:
			break;
		}
	}

	private void setMaterialLevel(ViewHolder holder) {
		materialStrBuilder.append("-");
		switch (holder.materialLevelRadioGroup.getCheckedRadioButtonId()) {
		case R.id.materialLevel1_radioBtn:
			materialSelect = "1";
			materialStrBuilder.append(getResources().getString(R.string.dubbingMaterial_level1));
			break;
		case R.id.materialLevel2_radioBtn:
			materialSelect = "2";
			materialStrBuilder.append(getResources().getString(R.string.dubbingMaterial_level2));
			break;
		case R.id.materialLevel3_radioBtn:
			materialSelect = "3";
			materialStrBuilder.append(getResources().getString(R.string.dubbingMaterial_level3));
			break;
		default:
			break;
		}
		// This switch runs after the first one. If both groups had a checked button, the level 4
		// or 5 code wins and both level names are appended.
		switch (holder.materialLevel2RadioGroup.getCheckedRadioButtonId()) {
		case R.id.materialLevel4_radioBtn:
			materialSelect = "4";
			materialStrBuilder.append(getResources().getString(R.string.dubbingMaterial_level4));
			break;
		case R.id.materialLevel5_radioBtn:
			materialSelect = "5";
			materialStrBuilder.append(getResources().getString(R.string.dubbingMaterial_level5));
			break;
		default:
			break;
		}
	}

	/**
	 * Holds the popup's controls. The constructor binds them from the inflated view, so every
	 * field is set once it returns.
	 */
	static class ViewHolder {
		@InjectView(R.id.materialType_radioGroup)
		RadioGroup materialTypeRadioGroup;
		@InjectView(R.id.materialAll_radioBtn)
		RadioButton materialAllRadioBtn;
		@InjectView(R.id.materialYingpian_radioBtn)
		RadioButton materialYingpianRadioBtn;
		@InjectView(R.id.materialHuiben_radioBtn)
		RadioButton materialHuibenRadioBtn;
		@InjectView(R.id.materialSelect_radioGroup)
		RadioGroup materialSelectRadioGroup;
		@InjectView(R.id.materialSelectByName_radioBtn)
		RadioButton materialSelectByNameRadioBtn;
		@InjectView(R.id.materialSelectByLevel_radioBtn)
		RadioButton materialSelectByLevelRadioBtn;
		@InjectView(R.id.materialLevel1_radioBtn)
		RadioButton materialLevel1RadioBtn;
		@InjectView(R.id.materialLevel2_radioBtn)
		RadioButton materialLevel2RadioBtn;
		@InjectView(R.id.materialLevel3_radioBtn)
		RadioButton materialLevel3RadioBtn;
		@InjectView(R.id.materialLevel4_radioBtn)
		RadioButton materialLevel4RadioBtn;
		@InjectView(R.id.materialLevel5_radioBtn)
		RadioButton materialLevel5RadioBtn;
		@InjectView(R.id.materialLevel_radioGroup)
		RadioGroup materialLevelRadioGroup;
		@InjectView(R.id.materialLevel2_radioGroup)
		RadioGroup materialLevel2RadioGroup;
		@InjectView(R.id.materialLevel_linLayout)
		LinearLayout materialLevelLinLayout;
		@InjectView(R.id.ok_button)
		Button okButton;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
	
	/**
	 * Shows a single book's clips: hides the filter label and filter button and shows the book's
	 * name as the title. From then on back and pull-down act on that book.
	 */
	private void showLesssonView(News book){
		isLessonsPage = true;
		dubbingMaterialTypeTView.setVisibility(View.GONE);
		rightView.setVisibility(View.GONE);
		if(book != null){
		  titleTextView.setText(book.name);
		}
	}

	/**
	 * Restores the list header: filter button and label visible, default title. The label text
	 * changes only once a filter has been applied.
	 */
	private void showNoLesssonView() {
		isLessonsPage = false;
		rightView.setVisibility(View.VISIBLE);
		dubbingMaterialTypeTView.setVisibility(View.VISIBLE);
		if(materialStrBuilder!=null){
			dubbingMaterialTypeTView.setText(materialStrBuilder.toString());
		}
		titleTextView.setText(getResources().getString(R.string.selectDubbingMaterial));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// On return to this screen, the clip grid's adapter refreshes its labels, but only while
		// that grid is showing.
		if(dubbingMaterialLevel2GridView!=null && dubbingMaterialLevel2GridView.getVisibility() == View.VISIBLE){
			if(level2Adapter != null){
				level2Adapter.refreshDownLabel();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Inside a book's clips, back returns to the books grid instead of leaving the screen.
		if (isLessonsPage) {
			showNoLesssonView();
			dubbingMaterialLevel1GridView.setVisibility(View.VISIBLE);
			dubbingMaterialLevel2GridView.setVisibility(View.GONE);
		}else{
			super.onBackPressed();
		}
	}
	
	@OnClick({R.id.back_imgView, R.id.right_tView})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.back_imgView:
			onBackPressed();
			break;
		case R.id.right_tView:
			showPopWindow();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @InjectView fields and @OnClick handlers. findRequiredView fails on a missing
		// id, so the activity's layout must already be set when this runs.
		ButterKnife.inject(this);
		
	}

}
