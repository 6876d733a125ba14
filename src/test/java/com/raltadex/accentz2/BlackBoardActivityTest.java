/*
 * Runs the homework board screen against a local web service stub that serves canned data from
 * stubs/server/data. Setup starts the stub and stores its school URL, a student id and a class id.
 * Each test then opens the screen and waits on the main looper for the network answer before
 * reading rows. The tests check the row texts, the screen and extras each of the 17 rows opens,
 * the push messages in the stub's data becoming read, and the toast shown when the server is down.
 */
package com.raltadex.accentz2;

import static com.raltadex.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.raltadex.accentz2.kazeik.bean.MockBean;
import com.raltadex.accentz2.practice.AllActivity;
import com.raltadex.accentz2.auditions.AuditionsListActivity;
import com.raltadex.accentz2.dubbing.match.FilmDubbingMatchActivity;
import com.raltadex.accentz2.spell.SpellHomeActivity;
import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.im.MyWebActivity;
import com.raltadex.kouyu.R;
import com.raltadex.stub.WebServiceStub;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlackBoardActivityTest {
	/**
	 * Started before each test and stopped after it; the server-down test stops it early, before
	 * building the screen.
	 */
	private WebServiceStub stub;
	private BlackBoardActivity act;

	@Before
	public void signIn() throws Exception {
		stub = WebServiceStub.start(0, new File("stubs/server/data"));
		Context ctx = RuntimeEnvironment.getApplication();
		AccentZSharedPreferences.setSchoolUrl(ctx, stub.schoolUrl());
		// The student id and class 11 select the homework the stub returns; the row counts and
		// texts below are written against this class.
		AccentZSharedPreferences.setStringValue(ctx, "stuId", "20240101");
		AccentZSharedPreferences.setClassId(ctx, "11");
	}

	@After
	public void stopStub() {
		stub.stop();
	}

	private ListView openList() throws InterruptedException {
		act = Robolectric.buildActivity(BlackBoardActivity.class).setup().get();
		// waitUntil returns silently after 5 s, so an empty works list shows up later as a wrong
		// count rather than as a timeout.
		waitUntil(() -> act.works.size() > 0);
		return act.lvBlackboard;
	}

	private String rowText(ListView lv, int position) {
		// Each call builds a new row view with no view to reuse, so the text comes from the bound
		// data rather than from a row the ListView laid out.
		return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(R.id.work_info)).getText().toString();
	}

	@Test
	public void rowsReadTitleCountAndLink() throws Exception {
		ListView lv = openList();
		assertEquals(17, lv.getAdapter().getCount());
		// Each row text is a title, the count, the adapter's state text and its link text, e.g.
		// one unpractised item with one open task in row 0.
		assertEquals("课文跟读 :1个,还未练习 当天未完成作业1条", rowText(lv, 0));
		assertEquals("听力测试 :1个,已完成1个", rowText(lv, 1));
		assertEquals("在线考试 :1个,还未完成考试 现在考试", rowText(lv, 5));
		assertEquals("单词达人秀 :1个, 现在去参加比赛吧", rowText(lv, 7));
		assertEquals("配音比赛 :1个, 现在去参加比赛吧", rowText(lv, 13));
		assertEquals("导演作业 :1个,已完成1个", rowText(lv, 14));
	}

	@Test
	public void eachRowOpensItsScreenAndSendsReadNotices() throws Exception {
		ListView lv = openList();
		Class<?>[] expected = { AllActivity.class, ScoreManagerActivity.class, ScoreManagerActivity.class,
				ScoreManagerActivity.class, ScoreManagerActivity.class, OnlineMockActivity.class, WordDanciHomeWork.class,
				SpellHomeActivity.class, MicroCourseWorkActivity.class, FilmDubbingHomeWorkActivity.class,
				PicViedoWorkActivity.class, RenjiWorkActivity.class, MyWebActivity.class, FilmDubbingMatchActivity.class,
				MyWebActivity.class, MyWebActivity.class, AuditionsListActivity.class };
		Intent[] started = new Intent[expected.length];
		for (int i = 0; i < expected.length; i++) {
			// The clock moves 2 s before every click, so each row click comes well after the
			// previous one in clock time.
			ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
			lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, 0);
			// getNextStartedActivity removes the intent from the queue, so each row's intent is
			// taken before the next click and indexed by row.
			started[i] = shadowOf(act).getNextStartedActivity();
			assertEquals("row " + i, expected[i].getName(), started[i].getComponent().getClassName());
		}
		assertEquals("gendu", started[0].getStringExtra("moren"));
		// Besides starting the practice screen, row 0 must store lessonId 3101 as a long in the
		// app preferences.
		assertEquals(3101L, act.getSharedPreferences(AccentZSharedPreferences.PREFS_NAME, 0).getLong("lessonId", 0));
		assertTrue(started[1].getStringExtra("homework").contains("\"homeWorkType\":\"2\""));
		assertEquals("期中模拟考试", ((MockBean.MockItemBean) started[5].getSerializableExtra("mock")).examDefinedName);
		assertEquals("4101", started[9].getStringExtra("lessonId"));
		assertTrue(started[12].getStringExtra("intent_content").startsWith("Chat.action?workFrom=null&from=h5&ver=v2&hwId=513&"));
		assertEquals("gotoDirectorCreativeRoom.action?workId=515", started[14].getStringExtra("intent_content"));
		assertEquals("gotoWriteRoomH5.action?homeworkId=516", started[15].getStringExtra("intent_content"));
		// The read notices go out over the network, so the test waits for all push messages to
		// read true; the assert after it fails if the 5 s ran out.
		waitUntil(this::allPushRead);
		assertTrue(allPushRead());
	}

	private boolean allPushRead() {
		// Locking on the data object keeps this read from overlapping any update that synchronizes
		// on the same object.
		synchronized (stub.data()) {
			for (JsonElement msg : stub.data().list("pushMessages")) {
				// The method returns false at the first unread message; an empty list counts as
				// all read.
				if (!msg.getAsJsonObject().get("read").getAsBoolean()) {
					return false;
				}
			}
			return true;
		}
	}

	@Test
	public void serverDownSaysTheNetworkFailed() throws Exception {
		// Stopping the stub before the screen opens makes its first request fail. The test waits
		// for any toast, then expects the net_close string.
		stub.stop();
		act = Robolectric.buildActivity(BlackBoardActivity.class).setup().get();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(act.getString(R.string.net_close), ShadowToast.getTextOfLatestToast());
	}
}
