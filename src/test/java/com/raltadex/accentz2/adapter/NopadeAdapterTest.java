/*
 * Checks the word-notebook adapter in its own swipe list view over three words. One word has word
 * and sentence audio, one has no audio, and one points its word audio at a file that does not
 * exist. Each row shows the word, meaning, source, review count and a sentence with the word
 * coloured red, and @@@ is turned into an apostrophe. The tests play clips through Robolectric's
 * media player shadow, swipe a row to reach its delete menu and switch on the static edit flag.
 * tearDown clears that flag because it would outlast the test. Listener calls are recorded in
 * deletes and checks as the position with an id or a checked state.
 */
package com.raltadex.accentz2.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.raltadex.accentz2.model.NotepadWords;
import com.raltadex.accentz2.util.XListViewField;
import com.raltadex.accentz2.view.NopadeListView;
import com.raltadex.kouyu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class NopadeAdapterTest {
	/**
	 * The adapter is given this list, so the edit-mode test reads isChecked on it to see the
	 * adapter's change.
	 */
	private final ArrayList<NotepadWords> words = new ArrayList<NotepadWords>();
	private final List<String> deletes = new ArrayList<String>();
	private final List<String> checks = new ArrayList<String>();
	private NopadeListView list;
	private NopadeAdapter adapter;

	/** A notebook of three words: with word and sentence audio, without audio, with a broken address. */
	@Before
	public void setUp() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String wordMp3 = audio(activity, "cat.mp3"), sentenceMp3 = audio(activity, "cat_sentence.mp3");
		words.add(word("cat", "猫", "A cat, sat.", wordMp3, sentenceMp3));
		words.add(word("o@@@clock", "点钟", "", "", ""));
		// The dog's word audio path names a file that is never written, and its sentence audio
		// address is empty.
		words.add(word("dog", "狗", "The dog@@@s bone", new File(activity.getCacheDir(), "none.mp3").getPath(), ""));
		list = new NopadeListView(activity, null);
		adapter = new NopadeAdapter(words, activity, list, new NopadeAdapter.OnDeleteListener() {
			@Override
			public void onDelete(View v, int position, int itemId) {
				deletes.add(position + ":" + itemId);
			}
		});
		adapter.setOnCheckItemClickListener(new NopadeAdapter.onCheckItemClickListener() {
			@Override
			public void onCheckItemClick(View view, int position, boolean isChecked) {
				checks.add(position + "=" + isChecked);
			}
		});
		list.setAdapter(adapter);
		activity.setContentView(list);
		idle(0);
	}

	@After
	public void tearDown() {
		// XListViewField.isEdt is static, so it is cleared here to keep edit mode from carrying
		// into the next test.
		XListViewField.isEdt = false;
	}

	private static String audio(Activity activity, String name) throws Exception {
		File file = new File(activity.getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The 2048 zero bytes exist only so that the file is there; the media player shadow
			// treats the path as a 500 ms clip with no preparation delay.
			out.write(new byte[2048]);
		}
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(500, 0));
		return file.getPath();
	}

	private static NotepadWords word(String en, String cn, String sentence, String wordMp3, String sentenceMp3) {
		NotepadWords w = new NotepadWords();
		w.wordEN = en;
		w.wordCN = cn;
		w.sentence = sentence;
		// Time and reference depend on the meaning's length, so cat, with a one-character meaning,
		// gets a time ending in 1 and reference Unit 1.
		w.time = "2024-05-0" + cn.length();
		w.reference = "Unit " + cn.length();
		w.reviewCount = "3";
		w.mp3WordUrl = wordMp3;
		w.mp3Url = sentenceMp3;
		return w;
	}

	private static void idle(int millis) {
		// idleFor also moves the clock forward, so delayed work such as a clip finishing gets to
		// run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@SuppressWarnings("unchecked")
	private <T extends View> T find(int row, int id) {
		// Rows are read from the list's laid-out children, so a row index equals the word position
		// only while all three rows fit on screen.
		return (T) list.getChildAt(row).findViewById(id);
	}

	private int bottom(int row) {
		return find(row, R.id.item_botttom_content).getVisibility();
	}

	private void assertIdle(CheckBox box) {
		assertFalse(box.isChecked());
		assertTrue(box.isEnabled());
	}

	@Test
	public void rowShowsTheWordAndItsSentenceWithTheWordInRed() {
		assertEquals("cat", ((TextView) find(0, R.id.title)).getText().toString());
		assertEquals("o'clock", ((TextView) find(1, R.id.title)).getText().toString());
		assertEquals("2024-05-01", ((TextView) find(0, R.id.msg)).getText().toString());
		assertEquals("出处：Unit 1", ((TextView) find(0, R.id.notepadword_reference)).getText().toString());
		assertEquals("猫", ((TextView) find(0, R.id.notepad_words_cn)).getText().toString());
		assertEquals("3", ((TextView) find(0, R.id.word_times)).getText().toString());
		assertEquals("暂无例句", ((TextView) find(1, R.id.notepadword_sentence)).getText().toString());
		Spanned sentence = (Spanned) ((TextView) find(2, R.id.notepadword_sentence)).getText();
		assertEquals("The dog's bone", sentence.toString());
		// In "The dog's bone" the red span runs from 4 to 7, which covers dog, and the sentence
		// already shows the apostrophe.
		ForegroundColorSpan red = sentence.getSpans(0, sentence.length(), ForegroundColorSpan.class)[0];
		assertEquals(list.getContext().getColor(R.color.red2), red.getForegroundColor());
		assertEquals(Arrays.asList(4, 7), Arrays.asList(sentence.getSpanStart(red), sentence.getSpanEnd(red)));
	}

	@Test
	public void tapOpensTheRowAndPlaysTheWordAnotherTapClosesAll() {
		find(0, R.id.show_content).performClick();
		CheckBox wordVoice = find(0, R.id.cb_word_voice);
		assertEquals(View.VISIBLE, bottom(0));
		// The tap opens the row's lower part and plays the word clip. The box is ticked and
		// disabled while it plays, and idling 1000 ms, past the 500 ms clip, brings it back.
		assertTrue(wordVoice.isChecked());
		assertFalse(wordVoice.isEnabled());
		idle(1000);
		assertIdle(wordVoice);
		// Tapping another row shuts the open one without opening the row that was tapped.
		find(1, R.id.show_content).performClick();
		assertEquals(View.GONE, bottom(0));
		assertEquals(View.GONE, bottom(1));
	}

	@Test
	public void voiceBoxesPlayAndComeBackWhenTheClipEndsOrFails() {
		CheckBox sentence = find(0, R.id.cb_sentence_voice);
		sentence.performClick();
		assertFalse(sentence.isEnabled());
		idle(1000);
		assertIdle(sentence);
		CheckBox noAddress = find(1, R.id.cb_word_voice), broken = find(2, R.id.cb_word_voice);
		// With no address the box comes back unticked and enabled at once.
		noAddress.performClick();
		assertIdle(noAddress);
		// Players created from here on assert on calls made in a wrong state; the adapter is
		// released before the broken tap and again after it.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
		adapter.release();
		broken.performClick();
		assertIdle(broken);
		adapter.release(); // the player never got its clip
	}

	@Test
	public void buttonsAndMenuReportTheRowAndTheId() {
		find(1, R.id.notepadword_reviewed_btn).performClick();
		find(2, R.id.notepadword_del_btn).performClick();
		// The swipe is sent 10 pixels below the top of row 2 and moves left from x 300 to 100,
		// with every event at the same time stamp.
		int y = list.getChildAt(2).getTop() + 10;
		long t = SystemClock.uptimeMillis();
		for (int[] step : new int[][] { { MotionEvent.ACTION_DOWN, 300 }, { MotionEvent.ACTION_MOVE, 200 },
				{ MotionEvent.ACTION_MOVE, 100 }, { MotionEvent.ACTION_UP, 100 } }) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], step[1], y, 0));
		}
		// Idling lets the menu finish opening, after which the list reports an item as open.
		idle(1000);
		assertTrue(list.isItemOpened);
		find(0, R.id.show_content).performClick(); // a menu is open: the tap does not open the row
		assertEquals(View.GONE, bottom(0));
		// The menu's delete view reports row 2 with the tv_delete id, after the reviewed and
		// delete buttons have reported theirs.
		find(2, R.id.tv_delete).performClick();
		assertEquals(Arrays.asList("1:" + R.id.notepadword_reviewed_btn, "2:" + R.id.notepadword_del_btn,
				"2:" + R.id.tv_delete), deletes);
		find(0, R.id.show_content).performClick(); // the menu is shut again
		assertEquals(View.VISIBLE, bottom(0));
	}

	@Test
	public void editModeShowsTheCheckBoxAndATapTogglesIt() {
		XListViewField.isEdt = true;
		// notifyDataSetChanged rebinds the rows so they read the new flag: the check box shows and
		// the up-down part hides.
		adapter.notifyDataSetChanged();
		idle(0);
		assertEquals(View.VISIBLE, find(0, R.id.rl_word_book_item_check).getVisibility());
		assertEquals(View.GONE, find(0, R.id.rl_my_book_item_up_dowm).getVisibility());
		// In edit mode a tap toggles and reports the row's box instead of opening the row.
		find(0, R.id.show_content).performClick();
		assertTrue(((CheckBox) find(0, R.id.word_book_item_check)).isChecked());
		assertEquals("0=true", checks.get(checks.size() - 1));
		assertEquals(View.GONE, bottom(0));
		find(0, R.id.show_content).performClick();
		assertFalse(words.get(0).isChecked);
		assertEquals(Arrays.asList("0=true", "0=false"), checks);
	}
}
