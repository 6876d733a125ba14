/*
 * Drives the dubbing screen, which plays one selected line of a clip at a time and lets the user
 * record over it. A Gson-built VideoPlayerBean in the intent gives the screen its clip, and only
 * selected lines get a page. Every media file is faked as a 10 s file ready at once, and the
 * microphone as a loud square wave. Tests move the main looper with idleFor, so segment ends,
 * scoring and playback follow virtual time. Recording must run while the segment plays; the sleeps
 * give the recording thread real time to capture audio. The tests cover page counts, segment
 * playback, the per-line recording limit, microphone permission and finishing to the review
 * screen.
 */
package com.raltadex.ycode.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltadex.kouyu.R;
import com.raltadex.kouyu.utils.DubbingSharedPreferencesUtil;
import com.raltadex.ljkplayer.media.DubbingIjkVideoView;
import com.raltadex.ycode.bean.RecordPart;
import com.raltadex.ycode.bean.VideoPlayerBean;
import com.raltadex.ycode.widget.CustomViewPager;

import java.io.File;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordYPActivityTest {

	/** A clip of three lines; Simba's two are selected. */
	private static final String CLIP = "{videoPath:'/sdcard/clip.mp4',audioPath:'/sdcard/clip_bg.mp3',dubbingId:'77',"
			+ "bookId_Id:'5',dubbingCName:'狮子王',imgUrl:'http://h/clip.jpg',"
			+ "actor:[{actorEName:'Simba',select:1},{actorEName:'Nala',select:0}],"
			+ "sentence:[{actor:'1',index:1,text:'Hello, Nala!',start:'1.0',end:'2.5',actorName:'Simba',select:1},"
			+ "{actor:'2',index:2,text:'Hi Simba.',start:'2.6',end:'3.5',actorName:'Nala',select:0},"
			+ "{actor:'1',index:3,text:'Let us go to the USA.',start:'4.0',end:'6.0',actorName:'Simba',select:1}]}";

	@Before
	public void setUp() {
		// External storage must report as mounted for the screen to have a place for its
		// recordings.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// every file plays for 10 s and is ready at once
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		// the microphone hears a loud square wave, at about real-time pace
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
				// Writes 16-bit little-endian samples; i + 1 < size keeps a trailing odd byte from
				// overflowing the buffer.
				for (int i = 0; i + 1 < size; i += 2) {
					// The sign flips every 40 bytes, that is every 20 samples, at amplitude 8000.
					short s = (short) ((i / 40) % 2 == 0 ? 8000 : -8000);
					data[offset + i] = (byte) s;
					data[offset + i + 1] = (byte) (s >> 8);
				}
				// Each read blocks 10 ms, so a recording thread cannot fill a take instantly.
				sleep(10);
				return size;
			}
		});
	}

	@After
	public void tearDown() {
		// The source is static and would otherwise leak into other tests.
		ShadowAudioRecord.clearSource();
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Restores the interrupt flag that catching the exception cleared.
			Thread.currentThread().interrupt();
		}
	}

	private static ActivityController<RecordYPActivity> open(String json) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordYPActivity.class);
		// The clip JSON uses single quotes and unquoted keys, which Gson's fromJson(String)
		// accepts because it reads leniently.
		intent.putExtra("bean", new Gson().fromJson(json, VideoPlayerBean.class));
		return Robolectric.buildActivity(RecordYPActivity.class, intent).setup();
	}

	/** Opens the clip and lets the video get ready (the first line starts playing). */
	private static RecordYPActivity openPlaying() {
		// Window focus is what starts playback of the current line.
		RecordYPActivity a = open(CLIP).windowFocusChanged(true).get();
		idle(0);
		return a;
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Records the current line: the take runs over the segment, then plays back to its end. */
	private static void recordCurrent(RecordYPActivity a) {
		a.findViewById(R.id.btn_record_start).performClick();
		// idle(3000) is longer than either selected segment (1.5 s and 2 s), so one call covers
		// the whole take.
		idle(0); // the first tick starts the microphone
		sleep(300);
		idle(3000); // the segment ends: scored, then played back
		idle(3000); // the playback ends
	}

	private static String text(RecordYPActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void opensOnePagePerSelectedLineAndClosesWithoutLines() {
		RecordYPActivity a = open(CLIP).get();
		CustomViewPager pager = a.findViewById(R.id.viewpager);
		// Only the two selected lines get a page; the unselected one is skipped.
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("Simba:  Hello, Nala!", text(a, R.id.tvt_taici));
		assertEquals("Simba", text(a, R.id.tvt_actors));
		assertEquals("0/2", text(a, R.id.tvt_finish_num));
		assertEquals("1/2", text(a, R.id.tvt_current_position));
		// The first segment runs from 1.0 s to 2.5 s, and its 1.5 s shows as 00:02.
		assertEquals("00:02", text(a, R.id.tvt_time_down));
		assertFalse(a.isFinishing());

		// With no line selected the screen finishes at once with an error toast.
		RecordYPActivity none = open(CLIP.replace("select:1", "select:0")).get();
		assertTrue(none.isFinishing());
		assertEquals(none.getString(R.string.dubbingInfo_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void playsTheCurrentSegmentAndStopsAtItsEndArrowsMove() {
		RecordYPActivity a = openPlaying();
		DubbingIjkVideoView video = a.findViewById(R.id.videoview);
		assertTrue(video.isPlaying());
		// Playback starts at the segment's start, 1.0 s.
		assertEquals(1000, video.getCurrentPosition());
		idle(2000);
		assertFalse(video.isPlaying());
		// Playback stops at the segment's end, 2.5 s, within one looper step.
		assertTrue(video.getCurrentPosition() >= 2500 && video.getCurrentPosition() < 2600);

		a.findViewById(R.id.btn_toright).performClick();
		idle(0);
		assertEquals("2/2", text(a, R.id.tvt_current_position));
		assertTrue(video.isPlaying());
		// The next selected line is the third, which starts at 4.0 s; the unselected line is
		// jumped over.
		assertEquals(4000, video.getCurrentPosition());
		a.findViewById(R.id.btn_toleft).performClick();
		idle(0);
		assertEquals("1/2", text(a, R.id.tvt_current_position));
		assertEquals(1000, video.getCurrentPosition());
	}

	@Test
	public void recordsOverTheMutedSegmentScoresPlaysBackAndKeepsTheLimit() {
		RuntimeEnvironment.getApplication().getSharedPreferences(DubbingSharedPreferencesUtil.PREFS_NAME, 0)
				.edit().putInt("recordable_number", 1).commit();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		List<ShadowMediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		RecordYPActivity a = openPlaying();
		DubbingIjkVideoView video = a.findViewById(R.id.videoview);

		a.findViewById(R.id.btn_record_start).performClick();
		idle(0);
		assertEquals(a.RECORDING, a.WhatIsDoing);
		assertTrue(video.isPlaying());
		CustomViewPager pager = a.findViewById(R.id.viewpager);
		// The pager refuses swipes while a take is running.
		assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
		// The first player created has its volume at 0 while recording, so the original voice is
		// muted.
		assertEquals(0f, players.get(0).getLeftVolume(), 0f);
		sleep(300);
		idle(2000);

		RecordPart part = a.mPartList.get(0);
		assertTrue(part.isHasRecorded());
		// More than the 44-byte header of a PCM WAV file means audio data was written.
		assertTrue(new File(part.getFilePath()).length() > 44);
		// The loud square wave scores 100, which picks the score_great label.
		assertEquals(100, part.score);
		ImageView label = a.findViewById(R.id.btn_record_score);
		assertEquals(View.VISIBLE, label.getVisibility());
		assertEquals(R.drawable.score_great, shadowOf(label.getDrawable()).getCreatedFromResId());
		assertEquals("1/2", text(a, R.id.tvt_finish_num));
		assertEquals(a.PLAYRECORD, a.WhatIsDoing);
		idle(100);
		assertTrue(a.mRecordPlayer.isPlaying());
		idle(2000);
		// After the recording plays back the screen returns to video playing and the pager accepts
		// swipes again.
		assertEquals(a.VEDIOPLAYING, a.WhatIsDoing);
		assertTrue(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));

		a.findViewById(R.id.btn_record_start).performClick();
		assertEquals("根据比赛要求，每句台词只能录音1次", ShadowToast.getTextOfLatestToast());

		// a denied microphone offers the settings
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
		a.findViewById(R.id.btn_record_start).performClick();
		// The permission result is delivered by hand with a denial, which makes the screen offer
		// its settings dialog.
		a.onRequestPermissionsResult(272, new String[] { Manifest.permission.RECORD_AUDIO },
				new int[] { PackageManager.PERMISSION_DENIED });
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(a.getString(R.string.requestPermissionFailure_record_audio), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void finishesOnlyWhenAllRecordedAndBackGivesUp() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		RecordYPActivity a = openPlaying();
		// Finishing before every selected line is recorded only shows a toast.
		a.findViewById(R.id.image_finish).performClick();
		assertEquals("您还没有完成配音！", ShadowToast.getTextOfLatestToast());

		recordCurrent(a);
		a.findViewById(R.id.btn_toright).performClick();
		recordCurrent(a);
		a.findViewById(R.id.ibtn_finish_record).performClick();
		Intent review = shadowOf(a).getNextStartedActivity();
		assertEquals(ReviewRecordYPActivity.class.getName(), review.getComponent().getClassName());
		// The review screen gets both takes plus the record and the player bean.
		assertEquals(2, ((List<?>) review.getSerializableExtra("my_record_list")).size());
		assertNotNull(review.getSerializableExtra("record"));
		assertNotNull(review.getSerializableExtra("playerBean"));

		File folder = new File(a.recPath);
		// At least one file per take sits in the recording folder before the user gives up.
		assertTrue(folder.list().length >= 2);
		// The guide overlays are dismissed first so that back reaches the screen's own handling.
		a.findViewById(R.id.guide_map).performClick();
		a.findViewById(R.id.guide_map_review).performClick();
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back only asks for confirmation; confirming finishes the screen and deletes the
		// recording folder.
		assertFalse(a.isFinishing());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(a.isFinishing());
		assertFalse(folder.exists());
	}
}
