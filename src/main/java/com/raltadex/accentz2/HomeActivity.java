/*
 * Runs the home screen. BaseActivity builds it: initWeight attaches a BlackInHomeAdapter with an
 * empty list, and initData then asks the web service for the class's homework notice. onNetSuccess
 * and onNetError give the adapter either the parsed rows or an error code, and row taps go back to
 * the adapter. Clicks on tiles and side-menu entries reach onViewClicked. That method either opens
 * the side menu, starts a native screen, or sends MyWebActivity a full address or a page key that
 * webContent picks by view id.
 */
package com.raltadex.accentz2;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.raltadex.accentz2.adapter.BlackInHomeAdapter;
import com.raltadex.accentz2.dubbing.DubbingMaterialActivity;
import com.raltadex.accentz2.http.UrlConstants;
import com.raltadex.accentz2.kazeik.BaseActivity;
import com.raltadex.accentz2.model.BlackBoradWork;
import com.raltadex.accentz2.practice.AllActivity;
import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.accentz2.util.ActionConstants;
import com.raltadex.accentz2.view.MyScrollView;
import com.raltadex.accentz2.view.mzbannerview.MZBannerView;
import com.raltadex.im.MyWebActivity;
import com.raltadex.im.view.CircleImageView;
import com.raltadex.im.view.DragLayout;
import com.raltadex.kouyu.R;
import com.raltadex.picturebook.ui.PicBookHomeActivity;
import com.raltadex.pps.ui.PaitSaidHomeAcitity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The home screen: the side menu in {@link #dl} beside the main page, the feature tiles, and the
 * homework notice, a {@link BlackInHomeAdapter} list of the class's homework by type.
 */
public class HomeActivity extends BaseActivity {
	ImageView imv_homeActivity_home, homeCenter, homeFollowPracticeTrain, homeHomePageTrain, homeSquareTrain,
			homeWordsTwominTrain, ivHomeBannerNodata, mHomeWork, ivHomeGendu, ivHomeTest, ivHomeWords2min,
			ivHomePps, ivHomeAi, ivHomeDictionary, ivHomeContentCenter, ivZhanwei, ivHomeStarHead1,
			ivHomeStarHead2, ivHomeStarHead3, ivHomeSpaceHead, iv_my_space, headVip, ivMyEvaluate,
			friendsChatCount_ImgView, mMyMessageCount, mMyChallengeCount;
	MyScrollView slHome;
	RelativeLayout rlHomeTitle, topTrainButton, rlHomeHomework, rlHomeGendu, rlHomeTest, rlHomeWords2min,
			rlHomePps, rlHomeAi, rlHomeDictionary, rlHomeContentCenter, rlZhanwei, rlHomeVideoDubbing,
			rlHomeDirector, rlHomeFsting, rlHomeRenji, rlHomeStar, rlHomePicBook, rlHomeComposition,
			rlKouyuStar2, rlKouyuStar3, rlHomeStarHead1, rlHomeStarHead2, rlHomeStarHead3;
	View lineLeft, lineRight, lineAbove, lineBelow, lineSlidingMenuFragmentFriendsChat;
	MZBannerView bannerHome;
	TextView tvHomeBannerNum, lableHomePps, tvHomeWorkNotice, tvHomeVideoDubbingTitle, tvHomeDirector,
			tvHomeFsting, tvHomeRenji, tvHomeStarTitle, tvHomeStarName1, tvHomeStarClass1, tvHomeStarName2,
			tvHomeStarClass2, tvHomeStarName3, tvHomeStarClass3, tvHomeSpace, lableHomeSpaceTime,
			tvHomeSpaceTime, tvHomeSpaceName, tvHomeSpaceXianhua, tvHomeSpaceJiangzhuang,
			tvHomeSpaceXunzhang, tvHomeSpaceShenying, tvHomeSpaceFensi, tvHomeSpaceGuanzhu,
			tvHomeSpaceFangke, tvHomeSpaceTongxue, mTxtMyName, mTxtMySchool, mTxtMyLevel, mTxtMyMood,
			lineSlidingMenuFragmentMyEvaluate, lineSlidingMenuFragmentParentsPraise,
			lineSlidingMenuFragmentSchoolList, lineSlidingMenuFragmentMyChallenge,
			tViewSlidingMenuFragmentPaymentCenter, lineShareCenter, lineTeacherEvaluate, lineParentVip,
			tvHomeBannerCount;
	TableLayout tlHomeIcons;
	LinearLayout llHomeWorkNotice, llHomeVideoDubbingNodata, llHomeStarNodata, llHomeStar, llHomeSpace1,
			layoutSlidingMenuFragmentMood, layoutSlidingMenuFragmentMySpace,
			layoutSlidingMenuFragmentMyEvaluate, linLayoutSlidingMenuFragmentParentsPraise,
			layoutSlidingMenuFragmentFriendsChat, layoutSlidingMenuFragmentMyMessage,
			layoutSlidingMenuFragmentSchoolList, layoutSlidingMenuFragmentMyChallenge,
			layoutSlidingMenuFragmentPaymentCenter, layoutShareCenter, layoutParentVip,
			layoutTeacherEvaluate, myInfoLinLayout;
	RecyclerView lvHomeDubbing;
	Button btnHomeDubbing, btnHomeStar;
	CircleImageView mMyPhoto;
	FrameLayout fl_imv_slidingMenuFragment_myPhoto;
	DragLayout dl;
	ListView lvHomeWork;
	/**
	 * Receives either rows or an error code from the network callbacks, and resolves row taps.
	 */
	BlackInHomeAdapter blackAdapter;

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_home);
	}

	@Override
	public void initBundleData() {
	}

	@Override
	public void initWeight() {
		lvHomeWork = (ListView) findViewById(R.id.lv_home_work);
		// Starts empty, with the mode argument 0; rows arrive only from onNetSuccess through
		// setDataList.
		blackAdapter = new BlackInHomeAdapter(new ArrayList<BlackBoradWork>(), this, 0);
		lvHomeWork.setAdapter(blackAdapter);
		lvHomeWork.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only homework rows carry a tag; the status row (empty, failed) opens nothing.
				if (view.getTag() != null) {
					// The item is taken from the adapter, not from a list kept here, because only
					// the adapter receives the rows.
					blackAdapter.setOnclickEvent((BlackBoradWork) blackAdapter.getItem(position));
				}
			}
		});
	}

	@Override
	public void initData() {
		// BaseActivity.onCreate runs initWeight before initData, so the adapter exists before any
		// answer can arrive.
		getBlakboardInfo();
	}

	/** Loads the homework notice; the retry button of its status row calls this again. */
	public void getBlakboardInfo() {
		// Sends the student id, domain and class id in that order, the same request the blackboard
		// screen sends. This overload shows a progress dialog until the answer comes.
		requestGetNetData(UrlConstants.PHONE_HOMEWORRK_BLACK, Arrays.asList(AccentZSharedPreferences.getStuId(this),
				AccentZSharedPreferences.getDomain(this), AccentZSharedPreferences.getClassId(this)));
	}

	@Override
	public void onNetSuccess(String tag, String result) {
		if (UrlConstants.PHONE_HOMEWORRK_BLACK.equals(tag)) {
			ArrayList<BlackBoradWork> list;
			try {
				// A parse failure becomes null, so it joins the null-result case below.
				list = gson.fromJson(result, new TypeToken<ArrayList<BlackBoradWork>>() {}.getType());
			} catch (JsonParseException e) {
				list = null;
			}
			if (list == null) {
				// Code 3 marks an answer that could not be read as a list, while onNetError passes
				// 2 for a failed request, so the two cases stay apart.
				blackAdapter.setError(3);
			} else {
				// Any valid list, even an empty one, goes to setDataList.
				blackAdapter.setDataList(list);
			}
		}
	}

	@Override
	public void onNetError(String tag, HttpException error, String msg) {
		if (UrlConstants.PHONE_HOMEWORRK_BLACK.equals(tag)) {
			blackAdapter.setError(2);
		}
	}

	/** Routes the injector's clicks. */
	public void onViewClicked(View view) {
		// One Intent serves every branch; the branches that open nothing return before
		// startActivity.
		Intent intent = new Intent();
		// Base address for school pages: the saved school address, then the domain, then a slash.
		// The dictionary and challenge branches append their HTML5 path to it.
		String page = AccentZSharedPreferences.getSchoolUrl(this) + AccentZSharedPreferences.getDomain(this) + "/";
		switch (view.getId()) {
		case R.id.iv_home_my:
			// Opens the side menu in dl and returns early, because the Intent has no target class
			// yet.
			dl.open();
			return;
		case R.id.rl_home_homework:
			intent.setClass(this, BlackBoardActivity.class);
			break;
		case R.id.rl_home_gendu:
			intent.setClass(this, AllActivity.class);
			intent.putExtra("moren", "gendu");
			intent.putExtra("backicon", true);
			break;
		case R.id.rl_home_words_2min:
			intent.setClass(this, TowMinutuesHomeAcitivity.class);
			break;
		case R.id.rl_home_pps:
			intent.setClass(this, PaitSaidHomeAcitity.class);
			break;
		case R.id.rl_home_content_center:
			intent.setClass(this, AllBookListActivity.class);
			break;
		case R.id.rl_home_fsting:
			intent.setClass(this, AllBookListActivity.class);
			// Opens the same list screen as the content centre tile; only the extra kind tells
			// them apart.
			intent.putExtra("kind", "fanting");
			break;
		case R.id.rl_home_video_dubbing:
		// Both the dubbing tile and its button open the material list.
		case R.id.btn_home_dubbing:
			intent.setClass(this, DubbingMaterialActivity.class);
			break;
		case R.id.rl_home_picbook:
			intent.setClass(this, PicBookHomeActivity.class);
			break;
		case R.id.rl_home_dictionary:
			intent.setClass(this, MyWebActivity.class);
			intent.putExtra("intent_url", page + ActionConstants.HTML5.ELECTRONIC_DICTIONARY);
			break;
		case R.id.layout_slidingMenuFragment_myChallenge:
			intent.setClass(this, MyWebActivity.class);
			intent.putExtra("intent_url", page + ActionConstants.HTML5.MY_CHALLENGE);
			break;
		case R.id.ll_home_help:
			intent.setClass(this, MyWebActivity.class);
			// The help page uses a fixed address, not the school-based one.
			intent.putExtra("intent_url", UrlConstants.HELP);
			break;
		default:
			// Every other id goes through webContent; a null key means the view has no page, so
			// nothing starts.
			String content = webContent(view.getId());
			if (content == null) {
				return;
			}
			intent.setClass(this, MyWebActivity.class);
			// intent_content carries a page key. The intent_url branches above send a full address
			// instead.
			intent.putExtra("intent_content", content);
		}
		startActivity(intent);
	}

	/** The MyWebActivity page key that a clicked view opens, or null when it opens none. */
	private String webContent(int id) {
		// Ids that share a case open the same page; for example, the space text and the side
		// menu's space entry both open the space page.
		switch (id) {
		case R.id.rl_home_ai:
			return "Chat.action?from=h5";
		case R.id.rl_home_director:
			return "gotoDirectorHomeWork.action";
		case R.id.rl_home_composition:
			return "gotoWriteHomeH5.action";
		case R.id.tv_home_space:
		case R.id.layout_slidingMenuFragment_mySpace:
			return "intent_content_mySpace";
		case R.id.myInfo_linLayout:
		case R.id.fl_imv_slidingMenuFragment_myPhoto:
			return "intent_content_myInfo";
		case R.id.layout_slidingMenuFragment_myEvaluate:
			return "intent_content_myEvaluate";
		case R.id.layout_slidingMenuFragment_myMessage:
			return "intent_content_myMessage";
		case R.id.layout_slidingMenuFragment_schoolList:
			return "intent_content_schoolList";
		case R.id.linLayout_slidingMenuFragment_parentsPraise:
			return "gotoParentPraisePage.action";
		case R.id.layout_ShareCenter:
			return "gotoShareCenter.action";
		case R.id.layout_parentvip:
			return "gotoParentVipH5Page.action";
		case R.id.rl_flower_click:
			// The three reward entries open one page and differ only in the anchor after #.
			return "gotoRewardsByUserId.action#flowerId";
		case R.id.rl_xuzhang_click:
			return "gotoRewardsByUserId.action#medalsId";
		case R.id.rl_jiangzhuang_click:
			return "gotoRewardsByUserId.action#awardsId";
		case R.id.rl_fans_click:
			// The fans and followers keys end with visitId= and nothing after it, while the
			// classmates key appends the student id; for example, stuId 123 gives visitId=123.
			return "gotoUserFans4H5.action?visitId=";
		case R.id.rl_guanzhu_click:
			return "gotoUserFriends4H5.action?visitId=";
		case R.id.rl_tongxue_click:
			return "gotoStudentsByUserId.action?visitId=" + AccentZSharedPreferences.getStuId(this);
		default:
			// Any id not listed gives null, so onViewClicked ignores that click.
			return null;
		}
	}
}
