/*
 * Exercises SendPostMessage, which uploads a WAV recording to a WebServiceStub upload path and
 * reports to a listener and on the views it is handed. A live URL and a URL whose server has
 * already stopped give success and network failure, and an empty file gives a non-zero status. The
 * static upload listener records each answer in told, answer and calls, so tests wait on told and
 * clear it between calls. Several overloads are covered: sendms with and without animation views,
 * and upload in line, test-id and dialog-id forms. Later tests cover cancelling uploads and saving
 * score rows to student_score by kind.
 */
package com.raltadex.test.util;

import static com.raltadex.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltadex.accentz2.data.database.AccentZDatabase;
import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.kouyu.R;
import com.raltadex.stub.UploadActions;
import com.raltadex.stub.WebServiceStub;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SendPostMessageTest {
	private final Context ctx = RuntimeEnvironment.getApplication();
	private WebServiceStub stub;
	private String url, downUrl;
	private File wav, empty;
	/**
	 * Null until the listener has answered; then the success flag it was given.
	 */
	private Boolean told;
	private String answer;
	/**
	 * Counts listener calls across a whole test, so an upload that was replaced can be shown never
	 * to report.
	 */
	private int calls;

	private final TextView tv = new TextView(ctx), line = new TextView(ctx);
	private final Button b1 = new Button(ctx), again = new Button(ctx), look = new Button(ctx), next = new Button(ctx);
	private final RoundCornerProgressBar bar = new RoundCornerProgressBar(ctx);
	private final ImageView head = new ImageView(ctx), bg = new ImageView(ctx);
	private final LinearLayout panel = new LinearLayout(ctx);
	/**
	 * These two buttons live inside panel; their ids, set in the upload test, pick which form of
	 * upload handling applies.
	 */
	private final Button later = button(panel), cancelBtn = button(panel);

	private static Button button(LinearLayout panel) {
		Button b = new Button(panel.getContext());
		panel.addView(b);
		return b;
	}

	@Before
	public void setUp() throws Exception {
		stub = WebServiceStub.start(0, new File("stubs/server/data"));
		// WAV_PATH loses its first character so it joins the school URL without a doubled
		// separator.
		url = stub.schoolUrl() + UploadActions.WAV_PATH.substring(1);
		// Its server is stopped right away, so downUrl refuses connections and gives the
		// network-failure path.
		WebServiceStub down = WebServiceStub.start(0, new File("stubs/server/data"));
		downUrl = down.schoolUrl() + UploadActions.WAV_PATH.substring(1);
		down.stop();
		wav = File.createTempFile("rec", ".wav");
		// 3000 zero bytes, the same size passed as the file-size argument and echoed back as
		// fileSize in the answer.
		Files.write(wav.toPath(), new byte[3000]);
		// A zero-byte file is what makes the server answer with a non-zero status.
		empty = File.createTempFile("empty", ".wav");
		// The listener is static, so each test installs its own before any upload starts.
		SendPostMessage.setOnUpLoadSuccessListener((flag, res) -> {
			told = flag;
			answer = res;
			calls++;
		});
	}

	@After
	public void tearDown() {
		stub.stop();
		// filePath is static and changes the name saved by saveDataToDatabase, so it is reset for
		// the next test.
		SendPostMessage.filePath = "";
		wav.delete();
		empty.delete();
	}

	private void await() throws InterruptedException {
		waitUntil(() -> told != null);
		// waitUntil can return without the condition holding, so the message marks a listener that
		// never answered.
		assertTrue("no answer", told != null);
	}

	private void reset() {
		told = null;
		answer = null;
	}

	private static int anim(ImageView iv) {
		// The resource id the image's drawable was inflated from, used to tell the success and
		// failure animations apart.
		return shadowOf(iv.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void sendmsShowsOutcomeAndTellsListener() throws Exception {
		SendPostMessage.sendms(wav, "d1", "rec", "3000", url, tv, b1, bar, again, look, 2, 7, "s1");
		// The first posted task shows the preparing text before any upload progress arrives.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals("正在准备上传...", tv.getText().toString());
		// Polls up to 100 times at 20 ms, about 2 s, letting one main-looper task run each time,
		// until the preparing text is replaced.
		for (int i = 0; i < 100 && tv.getText().toString().startsWith("正在准备"); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertEquals("正在上传...0%", tv.getText().toString());
		await();
		assertEquals("上传成功，预计半小时到一小时后显示成绩", tv.getText().toString());
		assertEquals("确定", b1.getText().toString());
		assertTrue(told);
		assertTrue(answer, answer.contains("\"status\":0") && answer.contains("\"scoreId\":\"s1\"") && answer.contains("\"fileSize\":3000"));
		assertEquals(View.GONE, bar.getVisibility());

		reset();
		// The overload with background and head images, and the first int argument at 0, uses the
		// other set of texts and shows the look button and success animations.
		SendPostMessage.sendms(wav, "d1", "第一课 A&B", "3000", url, tv, b1, bar, again, look, bg, head, 0, 7, "s1");
		await();
		// A name with spaces and an ampersand reaches the server unchanged.
		assertEquals("第一课 A&B", new org.json.JSONObject(answer).getString("filename"));
		assertEquals("上传成功，请到我的成绩页面查看成绩", tv.getText().toString());
		assertEquals("稍后查看", b1.getText().toString());
		assertEquals(View.VISIBLE, look.getVisibility());
		assertEquals(R.drawable.anim_upload_success, anim(head));
		assertEquals(R.drawable.anim_upload_bg, anim(bg));

		// a non-zero status (empty file) and a stand-in that is down both show the network text
		reset();
		SendPostMessage.sendms(empty, "d1", "rec", "0", url, tv, b1, bar, again, look, 1, 7, "s1");
		await();
		assertEquals("网络异常，请检查网络后重新上传。", tv.getText().toString());
		assertEquals(false, told);
		// On failure the again button is shown so the user can retry.
		assertEquals(View.VISIBLE, again.getVisibility());
		reset();
		SendPostMessage.sendms(wav, "d1", "rec", "3000", downUrl, tv, b1, bar, again, look, bg, head, 0, 7, "s1");
		await();
		assertEquals("网络异常，请检查网络后重新上传，或者到我的成绩完成上传。", tv.getText().toString());
		assertEquals("稍后上传", b1.getText().toString());
		assertEquals(false, told);
		assertEquals(R.drawable.anim_upload_failure, anim(head));
	}

	@Test
	public void uploadShowsProgressResultAndErrors() throws Exception {
		// A line view and true select the plain line form, which shows the uploading text at once,
		// before any answer.
		SendPostMessage.upload(url, wav.getPath(), "d1", "rec", "3000", bar, tv, panel, next, again, line, true, "", 7, "s1");
		assertEquals("上传中...", tv.getText().toString());
		await();
		assertEquals("上传成功，请耐心等待老师批阅试卷后查看成绩", tv.getText().toString());
		// A finished upload leaves the progress bar at 100.
		assertEquals(100, bar.getProgress());
		assertEquals(View.VISIBLE, next.getVisibility());
		assertEquals(View.GONE, panel.getVisibility());

		reset();
		SendPostMessage.upload(url, empty.getPath(), "d1", "rec", "0", bar, tv, panel, next, again, line, true, "", 7, "s1");
		await();
		assertEquals("服务器异常，请尝试重新上传或稍后上传。", tv.getText().toString());
		assertEquals(false, told);
		reset();
		SendPostMessage.upload(downUrl, wav.getPath(), "d1", "rec", "3000", bar, tv, panel, next, again, line, true, "", 7, "s1");
		await();
		assertEquals("网络异常，请检查网络后重新上传。", tv.getText().toString());
		assertEquals(View.VISIBLE, again.getVisibility());

		// the test-id form: resultMsg wins; match keeps the panel hidden and fails without telling
		later.setId(R.id.btn_test_uploadAfter);
		cancelBtn.setId(R.id.btn_test_cancel);
		reset();
		// A non-empty result message replaces the default success text.
		SendPostMessage.upload(url, wav.getPath(), "d1", "rec", "3000", bar, tv, panel, next, again, line, false, "已提交", false, 7, "s1");
		await();
		assertEquals("已提交", tv.getText().toString());
		reset();
		SendPostMessage.upload(downUrl, wav.getPath(), "d1", "rec", "3000", bar, tv, panel, next, again, line, false, "", true, 7, "s1");
		// In the test-id form the panel is hidden before the request completes.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(View.GONE, panel.getVisibility());
		// Up to 100 rounds of 50 ms, about 5 s, while the main looper drains, until the failure
		// text appears.
		for (int i = 0; i < 100 && !tv.getText().toString().startsWith("上传失败"); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("上传失败，请检查网络重新上传或者到参赛情况处完成上传", tv.getText().toString());
		assertEquals(View.VISIBLE, later.getVisibility());
		assertEquals(View.GONE, cancelBtn.getVisibility());
		// A failed upload in this form leaves the listener uncalled.
		assertNull(told);

		// the dialog-id form with animations
		later.setId(R.id.btn_dialog_uploadAfter);
		cancelBtn.setId(R.id.btn_dialog_cancel);
		// The dialog-id form puts its failure text on the cancel button and hides the later
		// button.
		SendPostMessage.upload(downUrl, wav.getPath(), "d1", "rec", "3000", bar, tv, panel, next, again, head, bg, false, "", false, 7, "s1");
		await();
		assertEquals("网络异常，请检查网络后重新上传,或者到我的成绩完成上传", tv.getText().toString());
		assertEquals("稍后上传", cancelBtn.getText().toString());
		assertEquals(View.GONE, later.getVisibility());
		assertEquals(R.drawable.anim_upload_failure, anim(head));
		reset();
		SendPostMessage.upload(url, wav.getPath(), "d1", "rec", "3000", bar, tv, panel, next, again, head, bg, false, "", false, 7, "s1");
		await();
		assertEquals("上传成功，预计半小时到一小时后显示成绩", tv.getText().toString());
		assertEquals(R.drawable.anim_upload_success, anim(head));
	}

	@Test
	public void cancelStopsRunningAndPreviousUpload() throws Exception {
		SendPostMessage.upload(url, wav.getPath(), "d1", "rec", "3000", bar, tv, panel, next, again, line, false, "第一次", 7, "s1");
		// Starting a second upload replaces the first; only the second's result text is shown.
		SendPostMessage.upload(url, wav.getPath(), "d1", "rec", "3000", bar, tv, panel, next, again, line, false, "第二次", 7, "s2");
		await();
		assertEquals("第二次", tv.getText().toString());
		// Extra time lets any late answer from the first upload arrive, which must not add a
		// second call.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, calls);

		reset();
		SendPostMessage.upload(downUrl, wav.getPath(), "d1", "rec", "3000", bar, tv, panel, next, again, line, false, "", 7, "s1");
		SendPostMessage.cancel();
		// A second cancel with nothing running must not throw.
		SendPostMessage.cancel();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(told);
		// A cancelled upload never reports, so the text stays at its starting state.
		assertEquals("上传中...", tv.getText().toString());
	}

	@Test
	public void saveDataToDatabaseByKind() {
		AccentZSharedPreferences.setStringValue(ctx, "stuId", "1001");
		AccentZSharedPreferences.setStringValue(ctx, "domain", "d1");
		SQLiteDatabase db = AccentZDatabase.getInstance(ctx).getWritableDatabase();
		// The kind "none" writes no row.
		SendPostMessage.saveDataToDatabase(db, ctx, true, 1, 2, "书", "第一课", "{}", "none", "s1", "80", "t1", "c1");
		assertEquals("", rows(db));
		SendPostMessage.saveDataToDatabase(db, ctx, true, 1, 2, "书", "第一课", "{}", "read", "s1", "80", "t1", "c1");
		// Once filePath is set, new rows take it as their name instead of the passed name.
		SendPostMessage.filePath = "rec/a.wav";
		SendPostMessage.saveDataToDatabase(db, ctx, true, 1, 3, "书", "第二课", "{}", "read", "s2", "70", "t1", "c2");
		// The same score id s1 with false updates the existing row's score, time and detail JSON,
		// while its name stays as first saved.
		SendPostMessage.saveDataToDatabase(db, ctx, false, 1, 2, "书", "第一课", "{\"a\":1}", "read", "s1", "95", "t2", "c1");
		// userkey joins the stuId and domain preferences with a slash; rows are ordered by score
		// id.
		assertEquals("s1,第一课,95,t2,{\"a\":1},1001/d1,c1;s2,rec/a.wav,70,t1,{},1001/d1,c2;", rows(db));
	}

	private static String rows(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();
		try (Cursor c = db.rawQuery("SELECT scoreid, name, score, time, scoreupdate, userkey, scid FROM student_score ORDER BY scoreid", null)) {
			while (c.moveToNext()) {
				// Seven columns per row, comma-separated, each row ending with a semicolon.
				for (int i = 0; i < 7; i++) {
					sb.append(c.getString(i)).append(i < 6 ? "," : ";");
				}
			}
		}
		return sb.toString();
	}
}
