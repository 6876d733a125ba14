/*
 * Runs the picture-book home screen against a WebServiceStub that serves files from
 * stubs/server/data. The school URL and the school and student ids are set in preferences before
 * each screen starts. Each test waits for the list request's progress dialog to close, then reads
 * the tabs and each pager page's grid. One test covers the tabs, the counts per type, keeping the
 * selected tab across a restart, and the record link. The other covers the alert shown when the
 * service is down or answers with a bad state, and reloading once the service is back.
 */
package com.raltadex.picturebook.ui;

import static com.raltadex.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.im.MyWebActivity;
import com.raltadex.kouyu.R;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PicBookHomeActivityTest {
	private WebServiceStub stub;
	private Application app;

	@Before
	public void setUp() throws Exception {
		// A fresh stub for every test, stopped in tearDown, so no test sees another's server.
		stub = WebServiceStub.start(0, new File("stubs/server/data"));
		app = RuntimeEnvironment.getApplication();
		AccentZSharedPreferences.setSchoolUrl(app, stub.schoolUrl());
		AccentZSharedPreferences.setStringValue(app, "schoolId", "1");
		AccentZSharedPreferences.setStringValue(app, "stuId", "20240101");
	}

	@After
	public void tearDown() {
		stub.stop();
	}

	/** Loops the main thread until the list request has answered (bound or alert shown). */
	private static void waitForAnswer(PicBookHomeActivity home) throws InterruptedException {
		// The home argument is not read: the wait ends as soon as the latest dialog is no longer
		// showing, whether the list was bound or the alert was shown.
		waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	private static List<String> tabs(PicBookHomeActivity home) {
		List<String> out = new ArrayList<>();
		// Tab texts come back in view order, so a list comparison also checks the order of the
		// tabs.
		collectTexts(home.miPicbookHome, out);
		return out;
	}

	/**
	 * Depth-first walk that keeps only TextView texts, so layout wrappers around each tab add
	 * nothing to the list.
	 */
	private static void collectTexts(View view, List<String> out) {
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	private static int booksOnPage(PicBookHomeActivity home, int page) {
		// Pages of a FragmentPagerAdapter are tagged "android:switcher:<pager id>:<position>",
		// which is how a page's fragment is found without holding the adapter.
		View view = home.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.vp_picbook_home + ":" + page).getView();
		return ((GridView) view.findViewById(R.id.gv_picbook_home)).getAdapter().getCount();
	}

	@Test
	public void tabsPerTypeShowTheirBooksAndTheSelectedTabComesBack() throws Exception {
		ActivityController<PicBookHomeActivity> controller = Robolectric.buildActivity(PicBookHomeActivity.class).setup();
		PicBookHomeActivity home = controller.get();
		waitForAnswer(home);
		// The first tab gathers all types and is followed by one tab per type in the served data.
		assertEquals(List.of("全部类型", "童话故事", "自然科普"), tabs(home));
		// The books split by type add up: 3 on the all-types page equals 2 on page 1 plus 1 on
		// page 2.
		assertEquals(3, booksOnPage(home, 0));
		assertEquals(2, booksOnPage(home, 1));

		ArrayList<View> found = new ArrayList<>();
		home.miPicbookHome.findViewsWithText(found, "自然科普", View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Clicking the third tab's text moves the pager to position 2 once the queued main-looper
		// work has run.
		assertEquals(2, home.vpPicbookHome.getCurrentItem());
		assertEquals(1, booksOnPage(home, 2));

		// A full stop and restart cycle must bring back tab 2 rather than fall back to the first
		// tab.
		controller.pause().stop().restart().start().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, home.vpPicbookHome.getCurrentItem());

		home.rightView.performClick();
		Intent web = shadowOf(app).getNextStartedActivity();
		assertEquals(MyWebActivity.class.getName(), web.getComponent().getClassName());
		// The web screen is told which action to load through the intent_content extra.
		assertEquals("gotoPictureBookRecordH5.action", web.getStringExtra("intent_content"));
	}

	@Test
	public void errorOrBadStateShowsAlertAndRefreshReloads() throws Exception {
		String liveUrl = stub.schoolUrl();
		// A second stub is started and stopped at once, so its URL points to a port with nothing
		// behind it and the list request fails.
		WebServiceStub down = WebServiceStub.start(0, new File("stubs/server/data"));
		AccentZSharedPreferences.setSchoolUrl(app, down.schoolUrl());
		down.stop();
		PicBookHomeActivity home = Robolectric.buildActivity(PicBookHomeActivity.class).setup().get();
		waitForAnswer(home);
		// The progress dialog closes on failure too, and the alert stub replaces the content.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.VISIBLE, home.vsAlert.getVisibility());
		assertEquals(View.GONE, home.llContent.getVisibility());
		assertEquals("刷新", home.btnReLoad.getText().toString());

		// the service answers, but without a student the state is not 1 or 2
		AccentZSharedPreferences.setSchoolUrl(app, liveUrl);
		AccentZSharedPreferences.setStringValue(app, "stuId", "");
		// Only the student id changes here, and the school URL now reaches the live stub, so the
		// alert comes from the answer's state and not from the network.
		home.btnReLoad.performClick();
		waitForAnswer(home);
		assertEquals(View.VISIBLE, home.vsAlert.getVisibility());

		AccentZSharedPreferences.setStringValue(app, "stuId", "20240101");
		home.btnReLoad.performClick();
		waitForAnswer(home);
		// With valid preferences a reload hides the alert again and rebuilds the three tabs.
		assertEquals(View.GONE, home.vsAlert.getVisibility());
		assertEquals(3, tabs(home).size());
	}
}
