/*
 * Drives the screen shown after a picture book has been read, using a WebServiceStub for the
 * share-link request. The screen takes the book, record id, score, time and orientation from
 * intent extras. It can also take them from the application's stateMap when it comes back from a
 * share. The tests check the score and time texts and sharing with and without permission. They
 * also check the read-again, review and preview routes, which depend on whether the book has key
 * words, and closing the screen. Clicks pass through the main looper, so each click is followed by
 * idling it before assertions.
 */
package com.raltadex.picturebook.ui;

import static com.raltadex.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.kouyu.AccentZApplication;
import com.raltadex.kouyu.R;
import com.raltadex.picturebook.model.PicBookWord;
import com.raltadex.picturebook.model.PictureBookContent;
import com.raltadex.stub.WebServiceStub;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PicBookReadEndActivityTest {
	private WebServiceStub stub;
	private Application app;

	@Before
	public void setUp() throws Exception {
		// Makes the screen's bound click handlers fire on performClick in this test environment.
		com.raltadex.TestSupport.enableButterKnifeClicks();
		stub = WebServiceStub.start(0, new File("stubs/server/data"));
		app = RuntimeEnvironment.getApplication();
		AccentZSharedPreferences.setSchoolUrl(app, stub.schoolUrl());
		AccentZSharedPreferences.setStringValue(app, "schoolId", "1");
		AccentZSharedPreferences.setStringValue(app, "stuId", "20240101");
		// the screen asks which activity is on top of its task
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		// The task list reports this screen as the top activity of its task.
		task.topActivity = new ComponentName(app, PicBookReadEndActivity.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
	}

	@After
	public void tearDown() {
		stub.stop();
	}

	/**
	 * Book id 501 with either no key words or a single empty word; only whether the list is empty
	 * matters to the routes tested.
	 */
	private static PictureBookContent book(boolean keyWords) {
		PictureBookContent content = new PictureBookContent();
		content.bookId = "501";
		content.keyWords = new ArrayList<>();
		if (keyWords) {
			content.keyWords.add(new PicBookWord());
		}
		return content;
	}

	private static PicBookReadEndActivity start(PictureBookContent content, String recordId) throws InterruptedException {
		// Extra keys, spelling included, must match what the screen reads; timeP is in seconds, so
		// 75 shows as 01:15.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicBookReadEndActivity.class)
				.putExtra("intnet_picbook_content", content).putExtra("recordId", recordId)
				.putExtra("totalScore", 85).putExtra("timeP", 75L).putExtra("intnet_picbook_isscreenp", true);
		PicBookReadEndActivity end = Robolectric.buildActivity(PicBookReadEndActivity.class, intent).setup().get();
		// Setup starts the share-link request behind a progress dialog; returning after it closes
		// means the link request has answered.
		waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		return end;
	}

	/** A click on the screen as a user makes it (the click listener lets one through at a time). */
	private static void click(PicBookReadEndActivity end, int id) {
		end.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent next() {
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void resultShowsScoreSharesAndReadsAgainFromTheWords() throws Exception {
		PicBookReadEndActivity end = start(book(true), "9001");
		assertEquals("85", end.tvScore.getText().toString());
		assertEquals("时长：01:15", end.tvTime.getText().toString());

		// With the isShare preference false, the share button only shows a toast.
		app.getSharedPreferences(AccentZSharedPreferences.PREFS_NAME, 0).edit().putBoolean("isShare", false).commit();
		click(end, R.id.btn_picbook_speak_share);
		assertEquals(app.getString(R.string.share_disable), ShadowToast.getTextOfLatestToast());

		app.getSharedPreferences(AccentZSharedPreferences.PREFS_NAME, 0).edit().putBoolean("isShare", true).commit();
		click(end, R.id.btn_picbook_speak_share);
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// Picking a share target closes the popup and stores the sharing flag and record id in
		// stateMap, so the screen can rebuild itself when it comes back.
		popup.getContentView().findViewById(R.id.ll_share_weixin).performClick();
		assertFalse(popup.isShowing());
		assertEquals("1", end.app.stateMap.get("isShareing"));
		assertEquals("9001", end.app.stateMap.get("recordId"));

		// With key words present, reading again goes to the word screen and this screen finishes.
		click(end, R.id.btn_picbook_speak_again);
		assertEquals(PicBookWordActivity.class.getName(), next().getComponent().getClassName());
		assertTrue(end.isFinishing());
	}

	@Test
	public void withoutKeyWordsOrLinkTheScreenSaysSo() throws Exception {
		// Record id 9999 gets no share link from the stub, so sharing fails with a toast instead
		// of opening the popup.
		PicBookReadEndActivity end = start(book(false), "9999");
		click(end, R.id.btn_picbook_speak_share);
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
		// a failed share-link request closes its dialog too
		stub.stop();
		start(book(false), "9001");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Without key words the review button only toasts and starts nothing.
		click(end, R.id.btn_picbook_speak_retrospectives);
		assertEquals("此绘本没有重点单词", ShadowToast.getTextOfLatestToast());
		assertNull(next());

		click(end, R.id.btn_picbook_speak_preview);
		Intent preview = next();
		assertEquals(PicBookReadActivity.class.getName(), preview.getComponent().getClassName());
		// Preview opens the reading screen in preview mode.
		assertTrue(preview.getBooleanExtra("intnet_page_ispreview", false));
		click(end, R.id.btn_picbook_speak_again);
		// Without key words, reading again skips the word screen and goes straight to reading.
		assertEquals(PicBookReadActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void comingBackFromAShareTakesTheStateFromTheStateMap() throws Exception {
		// Fills stateMap as a finished share would have left it, including a saved share link.
		AccentZApplication application = (AccentZApplication) app;
		application.stateMap.put("isShareing", "1");
		application.stateMap.put("picBookContent", book(true));
		application.stateMap.put("isScreenP", false);
		application.stateMap.put("totalScore", 90);
		application.stateMap.put("shareH5Url", "http://127.0.0.1/share/picbook/record9001.html");
		application.stateMap.put("recordId", "9001");
		// started anew without extras: no share-link request, the saved link and book are used
		PicBookReadEndActivity end = Robolectric.buildActivity(PicBookReadEndActivity.class).setup().get();
		// No dialog at all means no share-link request was made.
		assertNull(ShadowDialog.getLatestDialog());
		click(end, R.id.btn_picbook_speak_share);
		assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());

		// One second of main-looper time lets the screen clear the sharing flag it restored from.
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		assertNull(application.stateMap.get("isShareing"));
		click(end, R.id.btn_picbook_speak_retrospectives);
		// The book taken from stateMap has key words, so review reaches the word screen.
		assertEquals(PicBookWordActivity.class.getName(), next().getComponent().getClassName());
		application.stateMap.put("PicbookWordAddall", "words");
		click(end, R.id.iv_picbook_read_quite);
		// Quitting removes the stored word list from stateMap and finishes the screen.
		assertNull(application.stateMap.get("PicbookWordAddall"));
		assertTrue(end.isFinishing());
	}
}
