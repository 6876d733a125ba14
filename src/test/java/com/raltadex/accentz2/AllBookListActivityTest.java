/*
 * Checks the content centre screen's two tabs and what login state and the intent extra change.
 * With a stored userPwd the test user can switch tabs, search and open the sound-mark page built
 * from the school URL. Without it, a guest is held on the kouyu tab and shown a message dialog.
 * The kind extra fanting opens the screen on tingli, and a true courseTaskState preference hides
 * the tingli radio. Robolectric gives each test a fresh application and preferences, so the guest
 * test sees none of the student test's values.
 */
package com.raltadex.accentz2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.im.MyWebActivity;
import com.raltadex.kouyu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AllBookListActivityTest {

	/**
	 * Earlier tests can leave ButterKnife's debounce flag off, and then the performClick calls
	 * below would start nothing.
	 */
	@org.junit.Before
	public void enableClicks() throws Exception {
		com.raltadex.TestSupport.enableButterKnifeClicks();
	}

	/**
	 * A null kind leaves the extra out altogether. That is the default path the fanting case is
	 * compared against.
	 */
	private static AllBookListActivity open(String kind) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllBookListActivity.class);
		if (kind != null) {
			intent.putExtra("kind", kind);
		}
		return Robolectric.buildActivity(AllBookListActivity.class, intent).setup().get();
	}

	private static String tab(AllBookListActivity act) {
		// The tab host uses the system tabhost id. Its current tag, kouyu or tingli, shows which
		// tab the radio buttons selected.
		return ((TabHost) act.findViewById(android.R.id.tabhost)).getCurrentTabTag();
	}

	@Test
	public void studentSwitchesTabsSearchesAndOpensSoundMarks() {
		Context ctx = RuntimeEnvironment.getApplication();
		// Unlike the guest test, this one stores a userPwd. The school URL set next becomes the
		// prefix of the sound-mark page address checked at the end.
		AccentZSharedPreferences.setStringValue(ctx, "userPwd", "123456");
		AccentZSharedPreferences.setSchoolUrl(ctx, "http://127.0.0.1:8099/");
		AllBookListActivity act = open(null);
		ShadowActivity shadow = shadowOf(act);
		View search = act.findViewById(R.id.right_imgView);
		assertEquals("内容中心", ((TextView) act.findViewById(R.id.title_textView)).getText().toString());
		assertEquals("kouyu", tab(act));
		assertEquals(View.VISIBLE, search.getVisibility());
		search.performClick();
		assertEquals(Search_Content_Result_Acitivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		act.findViewById(R.id.tingli).performClick();
		assertEquals("tingli", tab(act));
		// The search icon follows the tab: it is gone on tingli and visible again after switching
		// back to kouyu.
		assertEquals(View.GONE, search.getVisibility());
		act.findViewById(R.id.kouyu).performClick();
		assertEquals("kouyu", tab(act));
		assertEquals(View.VISIBLE, search.getVisibility());

		act.findViewById(R.id.baseSoundMark_rioBtn).performClick();
		Intent web = shadow.getNextStartedActivity();
		assertEquals(MyWebActivity.class.getName(), web.getComponent().getClassName());
		// The expected address is the stored school URL followed by the alphabet index page path.
		assertEquals("http://127.0.0.1:8099/page/alphabet/page/index.html", web.getStringExtra("intent_url"));
	}

	@Test
	public void guestStaysOnKouyuWithAMessage() {
		AllBookListActivity act = open(null);
		// The click is refused: both the tab and the checked radio stay on kouyu, and an alert
		// dialog holds the message in its standard message view.
		act.findViewById(R.id.tingli).performClick();
		assertEquals("kouyu", tab(act));
		assertTrue(((RadioButton) act.findViewById(R.id.kouyu)).isChecked());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		TextView msg = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
		assertEquals("游客暂时无法使用该功能！", msg.getText().toString());
	}

	@Test
	public void fantingOpensOnTingliAndCourseTaskHidesItsRadio() {
		Context ctx = RuntimeEnvironment.getApplication();
		AllBookListActivity act = open("fanting");
		assertEquals("tingli", tab(act));
		assertEquals(View.GONE, act.findViewById(R.id.right_imgView).getVisibility());
		// commit() writes synchronously, so the flag is stored before the next activity is built.
		ctx.getSharedPreferences(AccentZSharedPreferences.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean("courseTaskState", true).commit();
		// A second activity is built after the flag is stored, so the flag is already set when
		// that screen sets up its views; the first activity is left as it was.
		assertEquals(View.GONE, open(null).findViewById(R.id.tingli).getVisibility());
	}
}
