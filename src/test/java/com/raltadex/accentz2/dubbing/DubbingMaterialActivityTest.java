/*
 * Exercises the dubbing material screen under Robolectric against a local stub web service that
 * serves files from stubs/server/data. setUp starts a fresh stub and stores its URL and a student
 * identity in preferences before any activity is built, and tearDown stops it. Each test opens the
 * screen, waits for the book grid and the homework list to load, then drives the grids, the filter
 * popup, pull gestures and dialogs. It checks grid counts, started intents, toasts and the values
 * saved in the "dubbing" preferences. Loads run in the background, so helpers poll for a condition
 * and then assert it.
 */
package com.raltadex.accentz2.dubbing;

import static com.raltadex.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.raltadex.accentz2.kazeik.bean.News;
import com.raltadex.accentz2.kazeik.bean.PeiLessons;
import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.kouyu.R;
import com.raltadex.kouyu.utils.DubbingSharedPreferencesUtil;
import com.raltadex.stub.WebServiceStub;
import com.raltadex.ycode.ui.VideoPlayerActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DubbingMaterialActivityTest {
	/**
	 * One stub per test, bound to a free port, so its address is only known through schoolUrl().
	 */
	private WebServiceStub stub;
	private Application app;

	@Before
	public void setUp() throws Exception {
		com.raltadex.TestSupport.enableButterKnifeClicks();
		// Port 0 lets the system choose any free port, so parallel or repeated runs do not clash.
		stub = WebServiceStub.start(0, new File("stubs/server/data"));
		app = RuntimeEnvironment.getApplication();
		// These values must be in place before open() builds the activity, because its first
		// requests go to this URL with this domain and student.
		AccentZSharedPreferences.setSchoolUrl(app, stub.schoolUrl());
		AccentZSharedPreferences.setStringValue(app, "domain", "school1");
		AccentZSharedPreferences.setStringValue(app, "stuId", "20240101");
		AccentZSharedPreferences.setStringValue(app, "classId", "11");
	}

	@After
	public void tearDown() {
		stub.stop();
	}

	/**
	 * The condition is checked again after waitUntil returns, so a wait that ends without the
	 * condition holding fails the test here instead of at a later, less clear assert.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		waitUntil(done);
		assertTrue(done.getAsBoolean());
	}

	private static GridView grid(PullToRefreshGridView view) {
		// The pull-to-refresh wrapper holds the real GridView as its first child; adapters and
		// item clicks live on that inner grid.
		return (GridView) view.getChildAt(0);
	}

	private static int count(PullToRefreshGridView view) {
		GridView grid = grid(view);
		// The count is 0 while no adapter is set, so waits can poll safely before the first load
		// finishes.
		return grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
	}

	/** Opens the screen and waits for the books and the homework list. */
	private DubbingMaterialActivity open() throws Exception {
		DubbingMaterialActivity act = Robolectric.buildActivity(DubbingMaterialActivity.class).setup().get();
		// The homework list is private, so it is read by reflection; the screen counts as ready
		// only once the book grid has items and this field is non-null.
		Field works = DubbingMaterialActivity.class.getDeclaredField("filmWorkList");
		works.setAccessible(true);
		waitFor(() -> {
			try {
				return count(act.dubbingMaterialLevel1GridView) > 0 && works.get(act) != null;
			} catch (IllegalAccessException e) {
				// The lambda cannot throw a checked exception, so a reflection failure is turned
				// into a test failure.
				throw new AssertionError(e);
			}
		});
		return act;
	}

	/** Opens the clips of the book at position. */
	private void openBook(DubbingMaterialActivity act, int position) throws InterruptedException {
		// Only the position is given; the view is null and the id is 0.
		grid(act.dubbingMaterialLevel1GridView).performItemClick(null, position, 0);
		waitFor(() -> act.dubbingMaterialLevel2GridView.getVisibility() == View.VISIBLE);
	}

	/** Taps the clip with this id and answers the intent started, or null. */
	private Intent tapClip(DubbingMaterialActivity act, int clipId) {
		GridView grid = grid(act.dubbingMaterialLevel2GridView);
		// Every item whose clip id matches is clicked; if none matches, nothing is clicked and the
		// result depends only on intents still queued.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((PeiLessons) grid.getAdapter().getItem(i)).id == clipId) {
				grid.performItemClick(null, i, 0);
			}
		}
		// Runs the work the click posted to the main looper, so any activity start has been
		// recorded before the queue is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(act).getNextStartedActivity();
	}

	/** A drag on the grid far enough to refresh: dy < 0 pulls up, dy > 0 pulls down. */
	private static void pull(View view, int dy) {
		// All four events share one down time and are 50 ms apart. For example, dy = -200 moves
		// the finger from y 200 to 100 and then to 0, a pull up.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 200 + dy / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 200 + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, 200 + dy, 0));
	}

	private static void press(AlertDialog dialog, int which) {
		// which is one of the AlertDialog.BUTTON_* constants; idling afterwards lets the button's
		// handler finish its posted work.
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private SharedPreferences dubbingPrefs() {
		// The screen keeps the chosen role, role ids and homework id in this file.
		return app.getSharedPreferences("dubbing", Context.MODE_PRIVATE);
	}

	@Test
	public void opensWithAllBooksThenABooksClipsAndBackToBooks() throws Exception {
		// The stub serves 4 books, and the book at position 1 has 8 clips that all carry its id.
		// The back image returns to the book grid and restores the title, and a back press at the
		// book level finishes the screen.
		DubbingMaterialActivity act = open();
		assertEquals(4, count(act.dubbingMaterialLevel1GridView));
		News book = (News) grid(act.dubbingMaterialLevel1GridView).getItemAtPosition(1);
		openBook(act, 1);
		assertEquals(View.GONE, act.dubbingMaterialLevel1GridView.getVisibility());
		assertEquals(book.name, act.titleTextView.getText().toString());
		assertEquals(8, count(act.dubbingMaterialLevel2GridView));
		assertEquals(book.id, ((PeiLessons) grid(act.dubbingMaterialLevel2GridView).getItemAtPosition(0)).bookId);
		act.backImgView.performClick();
		assertEquals(View.VISIBLE, act.dubbingMaterialLevel1GridView.getVisibility());
		assertEquals(act.getString(R.string.selectDubbingMaterial), act.titleTextView.getText().toString());
		act.onBackPressed();
		assertTrue(act.isFinishing());
	}

	@Test
	public void filterByLevelPagesUntilAShortPageAndSaysWhenEmpty() throws Exception {
		DubbingMaterialActivity act = open();
		// Opens the filter popup; choosing "by level" reveals the level radio buttons.
		act.rightView.performClick();
		View popup = act.popupWindow.getContentView();
		popup.findViewById(R.id.materialSelectByLevel_radioBtn).performClick();
		assertEquals(View.VISIBLE, popup.findViewById(R.id.materialLevel_linLayout).getVisibility());
		popup.findViewById(R.id.materialLevel2_radioBtn).performClick();
		popup.findViewById(R.id.ok_button).performClick();
		// A full page holds 20 clips, so reaching exactly 20 means the first page has arrived.
		waitFor(() -> count(act.dubbingMaterialLevel2GridView) == 20);
		assertEquals("全部-按难度-二级", act.dubbingMaterialTypeTView.getText().toString());
		assertEquals(View.GONE, act.dubbingMaterialLevel1GridView.getVisibility());

		GridView grid = grid(act.dubbingMaterialLevel2GridView);
		// Selecting the last item scrolls the grid to its end, so the following pull up counts as
		// load-more and not as a refresh.
		grid.setSelection(19);
		shadowOf(Looper.getMainLooper()).idle();
		// a load-more that fails asks for the same page the next time
		WebServiceStub down = WebServiceStub.start(0, new File("stubs/server/data"));
		AccentZSharedPreferences.setSchoolUrl(app, down.schoolUrl());
		down.stop();
		pull(act.dubbingMaterialLevel2GridView, -200);
		waitFor(() -> act.getString(R.string.load_false).equals(ShadowToast.getTextOfLatestToast()));
		// After the failed load the page counter is still 0.
		assertEquals(0, act.level1Page);
		AccentZSharedPreferences.setSchoolUrl(app, stub.schoolUrl());
		pull(act.dubbingMaterialLevel2GridView, -200);
		// The second page brings 5 more clips, 20 + 5 = 25. Because it is shorter than 20, paging
		// ends there.
		waitFor(() -> count(act.dubbingMaterialLevel2GridView) == 25);
		assertEquals(1, act.level1Page);
		pull(act.dubbingMaterialLevel2GridView, -200);
		// Checked without waiting: after a short page, a further pull does not raise the page
		// counter.
		assertEquals(1, act.level1Page);

		// The same popup is reused, so its content view from before is still the one shown.
		act.rightView.performClick();
		popup.findViewById(R.id.materialLevel5_radioBtn).performClick();
		popup.findViewById(R.id.ok_button).performClick();
		waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		// An empty result shows the toast and resets the page counter to 0.
		assertEquals(0, act.level1Page);
	}

	@Test
	public void tappingAClipOffersHomeworkOrOpensTheVideo() throws Exception {
		// Clip 101 matches one unfinished homework, so a dialog is shown and nothing starts. The
		// positive button starts the video with bookId_id joined as book 1, "_", clip 101, and
		// saves dubbing type 2 together with the role, role ids and homework id 501.
		DubbingMaterialActivity act = open();
		openBook(act, 0);
		assertNull(tapClip(act, 101));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您有未完成的配音作业，与选择的配音片段相同。", shadowOf(dialog).getMessage().toString());
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		Intent video = shadowOf(act).getNextStartedActivity();
		assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
		assertEquals("1_101", video.getStringExtra("bookId_id"));
		assertEquals("dub/101.mp4", video.getStringExtra("videourl"));
		assertEquals(2, new DubbingSharedPreferencesUtil(act).getDubbingType());
		assertEquals("Bear", dubbingPrefs().getString("role_type", null));
		assertEquals("1", dubbingPrefs().getString("roleIds", null));
		assertEquals("501", dubbingPrefs().getString("homeworkId", null));

		// free practice; a finished homework and no homework open the video at once
		tapClip(act, 101);
		// The negative button starts the same clip as free practice and removes the stored
		// homework id.
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("1_101", shadowOf(act).getNextStartedActivity().getStringExtra("bookId_id"));
		assertNull(dubbingPrefs().getString("homeworkId", null));
		// Clip 103's homework is finished and clip 104 has none, so both start the video without a
		// dialog.
		assertEquals("森林音乐会 第3段", tapClip(act, 103).getStringExtra("cname"));
		assertEquals("1_104", tapClip(act, 104).getStringExtra("bookId_id"));

		// cooperative dubbing needs more than one role and asks about no homework
		new DubbingSharedPreferencesUtil(act).setDubbingType(3);
		// In cooperative mode, clip 104 has only one role, so a toast is shown instead of an
		// intent.
		assertNull(tapClip(act, 104));
		assertEquals("该配音片段只有一个角色，不可以用来合作配音！", ShadowToast.getTextOfLatestToast());
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("1_102", tapClip(act, 102).getStringExtra("bookId_id"));
		// Clip 102 has homework, yet in cooperative mode no new dialog appears; the latest dialog
		// is still the same object.
		assertTrue(before == ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void theNewestOfSeveralHomeworkIsChosen() throws Exception {
		// Clip 102 matches several unfinished homework entries, so the dialog text differs from
		// the single-homework case.
		DubbingMaterialActivity act = open();
		openBook(act, 0);
		tapClip(act, 102);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("您有多条未完成的配音作业"));
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		// 503 and 504 are both on the newest day: the first found stays
		assertEquals("503", dubbingPrefs().getString("homeworkId", null));
	}

	@Test
	public void compareDateComparesTheDayOnly() {
		// compare_date looks only at the day part. It gives 1 when the first day is later, -1 when
		// earlier, and 0 on the same day regardless of time. A null or unparsable first value also
		// gives 0.
		DubbingMaterialActivity act = new DubbingMaterialActivity();
		assertEquals(1, act.compare_date("2024-03-05 08:00:00", "2024-03-01 23:00:00"));
		assertEquals(-1, act.compare_date("2024-02-28", "2024-03-01"));
		assertEquals(0, act.compare_date("2024-03-05 08:00:00", "2024-03-05 18:00:00"));
		assertEquals(0, act.compare_date(null, "2024-03-05"));
		assertEquals(0, act.compare_date("gestern", "2024-03-05"));
	}

	@Test
	public void offlineSaysSoAndSendsNothing() throws Exception {
		DubbingMaterialActivity act = open();
		openBook(act, 0);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the screen treat the device as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		// Offline, tapping a clip shows the net_close toast and starts nothing.
		assertNull(tapClip(act, 103));
		assertEquals(act.getString(R.string.net_close), ShadowToast.getTextOfLatestToast());
		// an offline pull-down ends its refresh, so the next pull is taken too
		int toasts = ShadowToast.shownToastCount();
		pull(act.dubbingMaterialLevel2GridView, 200);
		pull(act.dubbingMaterialLevel2GridView, 200);
		// One toast per pull, so the second pull was handled as well.
		assertEquals(toasts + 2, ShadowToast.shownToastCount());

		int dialogs = ShadowDialog.getShownDialogs().size();
		// A screen opened while offline adds exactly one toast and shows no dialog.
		Robolectric.buildActivity(DubbingMaterialActivity.class).setup();
		assertEquals(toasts + 3, ShadowToast.shownToastCount());
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
	}
}
