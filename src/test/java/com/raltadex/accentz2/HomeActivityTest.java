/*
 * Exercises the home screen against the web service stub, signed in as student 1001 of domain
 * school1 in class 11. openHome builds the screen and waits until the homework list holds an
 * expected number of rows: 17 for class 11, or 1 when only a status row shows. One test walks a
 * table of clickable views and checks the screen and extra each one starts. Another seeds a
 * message_flag row in the app database and checks that opening the director row clears it. The
 * last covers the no-homework, network-failure-with-retry and bad-answer status rows.
 */
package com.raltadex.accentz2;

import static com.raltadex.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.raltadex.accentz2.data.database.AccentZDatabase;
import com.raltadex.accentz2.http.UrlConstants;
import com.raltadex.accentz2.practice.AllActivity;
import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.im.MyWebActivity;
import com.raltadex.kouyu.R;
import com.raltadex.pps.ui.PaitSaidHomeAcitity;
import com.raltadex.stub.WebServiceStub;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	private WebServiceStub stub;
	private Context ctx;
	private HomeActivity act;

	/**
	 * Clicks are re-enabled first because every route check below depends on each injected click
	 * going through.
	 */
	@Before
	public void signIn() throws Exception {
		com.raltadex.TestSupport.enableButterKnifeClicks();
		stub = WebServiceStub.start(0, new File("stubs/server/data"));
		ctx = RuntimeEnvironment.getApplication();
		AccentZSharedPreferences.setSchoolUrl(ctx, stub.schoolUrl());
		AccentZSharedPreferences.setStringValue(ctx, "stuId", "1001");
		// The student id and domain form the message_flag key 1001/school1 used in the database
		// test. The domain is also the path segment that follows the school URL in the dictionary
		// and challenge pages.
		AccentZSharedPreferences.setStringValue(ctx, "domain", "school1");
		AccentZSharedPreferences.setClassId(ctx, "11");
	}

	@After
	public void stopStub() {
		stub.stop();
	}

	private ListView openHome(int rows) throws InterruptedException {
		act = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The wait ends once the adapter holds exactly the given number of rows. waitUntil does
		// not fail on timeout, so a wrong count shows up in the assertions that follow.
		waitUntil(() -> act.lvHomeWork.getAdapter().getCount() == rows);
		return act.lvHomeWork;
	}

	private Intent click(int id) {
		act.findViewById(id).performClick();
		// Idling the main looper runs anything the click posted, so intents started from posted
		// work are queued before they are read; a click that starts nothing gives null.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(act).getNextStartedActivity();
	}

	@Test
	public void myIconOpensSideMenuAndEachRoutedViewOpensItsScreen() throws Exception {
		openHome(17);
		// The drawer's first child starts invisible; tapping the my icon makes it visible without
		// starting any screen.
		assertEquals(View.INVISIBLE, act.dl.getChildAt(0).getVisibility());
		assertNull(click(R.id.iv_home_my));
		assertEquals(View.VISIBLE, act.dl.getChildAt(0).getVisibility());
		String web = MyWebActivity.class.getName();
		String books = "com.raltadex.accentz2.AllBookListActivity";
		String dubbing = "com.raltadex.accentz2.dubbing.DubbingMaterialActivity";
		// Pages addressed by intent_url are the stub's school URL plus the domain segment, e.g.
		// the school URL, then school1/, then gotoWordsDictForH5.action.
		String page = stub.schoolUrl() + "school1/";
		// Each row holds the view id, the expected activity class name, the extra key to check
		// (null skips the check) and the expected value. The content-centre row expects kind to be
		// absent, because getStringExtra returns null for a missing key.
		Object[][] routes = {
			{ R.id.rl_home_homework, BlackBoardActivity.class.getName(), null, null },
			{ R.id.rl_home_gendu, AllActivity.class.getName(), "moren", "gendu" },
			{ R.id.rl_home_words_2min, TowMinutuesHomeAcitivity.class.getName(), null, null },
			{ R.id.rl_home_pps, PaitSaidHomeAcitity.class.getName(), null, null },
			{ R.id.rl_home_content_center, books, "kind", null },
			{ R.id.rl_home_fsting, books, "kind", "fanting" },
			{ R.id.rl_home_video_dubbing, dubbing, null, null },
			{ R.id.btn_home_dubbing, dubbing, null, null },
			{ R.id.rl_home_picbook, "com.raltadex.picturebook.ui.PicBookHomeActivity", null, null },
			{ R.id.rl_home_ai, web, "intent_content", "Chat.action?from=h5" },
			{ R.id.rl_home_director, web, "intent_content", "gotoDirectorHomeWork.action" },
			{ R.id.rl_home_composition, web, "intent_content", "gotoWriteHomeH5.action" },
			{ R.id.rl_home_dictionary, web, "intent_url", page + "gotoWordsDictForH5.action" },
			{ R.id.layout_slidingMenuFragment_myChallenge, web, "intent_url", page + "gotoMyChallengeH5.action" },
			{ R.id.ll_home_help, web, "intent_url", UrlConstants.HELP },
			{ R.id.tv_home_space, web, "intent_content", "intent_content_mySpace" },
			{ R.id.layout_slidingMenuFragment_mySpace, web, "intent_content", "intent_content_mySpace" },
			{ R.id.myInfo_linLayout, web, "intent_content", "intent_content_myInfo" },
			{ R.id.fl_imv_slidingMenuFragment_myPhoto, web, "intent_content", "intent_content_myInfo" },
			{ R.id.layout_slidingMenuFragment_myEvaluate, web, "intent_content", "intent_content_myEvaluate" },
			{ R.id.layout_slidingMenuFragment_myMessage, web, "intent_content", "intent_content_myMessage" },
			{ R.id.layout_slidingMenuFragment_schoolList, web, "intent_content", "intent_content_schoolList" },
			{ R.id.linLayout_slidingMenuFragment_parentsPraise, web, "intent_content", "gotoParentPraisePage.action" },
			{ R.id.layout_ShareCenter, web, "intent_content", "gotoShareCenter.action" },
			{ R.id.layout_parentvip, web, "intent_content", "gotoParentVipH5Page.action" },
			{ R.id.rl_flower_click, web, "intent_content", "gotoRewardsByUserId.action#flowerId" },
			{ R.id.rl_xuzhang_click, web, "intent_content", "gotoRewardsByUserId.action#medalsId" },
			{ R.id.rl_jiangzhuang_click, web, "intent_content", "gotoRewardsByUserId.action#awardsId" },
			{ R.id.rl_fans_click, web, "intent_content", "gotoUserFans4H5.action?visitId=" },
			{ R.id.rl_guanzhu_click, web, "intent_content", "gotoUserFriends4H5.action?visitId=" },
			{ R.id.rl_tongxue_click, web, "intent_content", "gotoStudentsByUserId.action?visitId=1001" },
		};
		// The routes are clicked in table order on the same activity; the side-menu views are
		// reached while the menu opened above is still open.
		for (Object[] route : routes) {
			Intent started = click((Integer) route[0]);
			// The view's resource entry name labels any failing assertion, so a failure names the
			// view that routed wrongly.
			String name = act.getResources().getResourceEntryName((Integer) route[0]);
			assertEquals(name, route[1], started.getComponent().getClassName());
			if (route[2] != null) {
				assertEquals(name, route[3], started.getStringExtra((String) route[2]));
			}
		}
		// The gendu route must also carry a backicon extra of true.
		assertTrue(click(R.id.rl_home_gendu).getBooleanExtra("backicon", false));
		// The test row and the payment-centre entry must start no screen at all.
		assertNull(click(R.id.rl_home_test));
		assertNull(click(R.id.layout_slidingMenuFragment_paymentCenter));
	}

	@Test
	public void homeworkNoticeListsClassWorkAndRowsOpenTheirListScreens() throws Exception {
		// The flag row is inserted before the screen opens, so msg_haveDirectHomework is already
		// set for key 1001/school1 when the screen starts.
		SQLiteDatabase db = AccentZDatabase.getInstance(ctx).getWritableDatabase();
		ContentValues flag = new ContentValues();
		flag.put("userkey", "1001/school1");
		flag.put("msg_haveDirectHomework", 1);
		db.insert("message_flag", null, flag);
		ListView lv = openHome(17);
		// Row 5 is the online exam row. From home it must open the exam list, while the board
		// screen opens the exam itself for the same row.
		View row = lv.getAdapter().getView(5, null, lv);
		assertEquals("在线考试 :1个,还未完成考试 现在考试", ((TextView) row.findViewById(R.id.work_info)).getText().toString());
		lv.performItemClick(row, 5, 0);
		assertEquals(OnlineMockListActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		lv.performItemClick(lv.getAdapter().getView(14, null, lv), 14, 0);
		assertEquals("gotoDirectorHomeWork.action", shadowOf(act).getNextStartedActivity().getStringExtra("intent_content"));
		// Opening the director row, 14, must have reset the stored flag for this user key to 0.
		assertEquals(0, DatabaseUtils.longForQuery(db,
				"SELECT msg_haveDirectHomework FROM message_flag WHERE userkey = ?", new String[] { "1001/school1" }));
	}

	private String statusText(ListView lv) {
		return ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_empty)).getText().toString();
	}

	@Test
	public void statusRowForNoHomeworkFailureWithRetryAndBadAnswer() throws Exception {
		// Class 99 gets no homework from the stub data. The list then holds one status row with
		// its retry button gone, and tapping the row starts nothing.
		AccentZSharedPreferences.setClassId(ctx, "99");
		ListView lv = openHome(1);
		assertEquals("老师没有布置新的作业请进行自由练习", statusText(lv));
		assertEquals(View.GONE, lv.getAdapter().getView(0, null, lv).findViewById(R.id.btn_empty).getVisibility());
		lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
		assertNull(shadowOf(act).getNextStartedActivity());

		AccentZSharedPreferences.setClassId(ctx, "11");
		// With the stub stopped the request fails, and the single row shows the network-failure
		// message with its retry button.
		stub.stop();
		lv = openHome(1);
		assertEquals("网络连接失败，请刷新重试", statusText(lv));
		// The restarted stub's school URL is stored again before the retry, in case it differs
		// from the old one.
		stub = WebServiceStub.start(0, new File("stubs/server/data"));
		AccentZSharedPreferences.setSchoolUrl(ctx, stub.schoolUrl());
		View retry = lv.getAdapter().getView(0, null, lv).findViewById(R.id.btn_empty);
		assertEquals(View.VISIBLE, retry.getVisibility());
		retry.performClick();
		// No new activity is built here, so lv is still the same ListView and must fill back up to
		// 17 rows after the retry.
		waitUntil(() -> act.lvHomeWork.getAdapter().getCount() == 17);
		assertEquals(17, lv.getAdapter().getCount());

		// Calling onNetSuccess directly with result -1 for the homework URL reaches the bad-answer
		// branch without the stub.
		act.onNetSuccess(UrlConstants.PHONE_HOMEWORRK_BLACK, "{\"result\":-1}");
		assertEquals("数据异常，请刷新重试", statusText(lv));
	}
}
