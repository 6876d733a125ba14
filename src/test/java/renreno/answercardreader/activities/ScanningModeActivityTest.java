/*
 * Robolectric tests drive the scanning screen through its camera, preview surface, touch input and
 * returned result. Each test first calls startScanning, because the other helpers read the
 * activity it stores. The camera is reached by reflection through the activity's cameraManager
 * field. Synthetic preview frames built by card are pushed through the shadow camera's preview
 * callback. Tests then idle the main looper or poll with waitUntil until the screen finishes or
 * shows a message.
 */
package renreno.answercardreader.activities;

import static com.raltadex.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltadex.kouyu.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;
import org.robolectric.util.ReflectionHelpers;

import renreno.answercardreader.natives.Answer;

@RunWith(RobolectricTestRunner.class)
public class ScanningModeActivityTest {
	private ActivityController<ScanningModeActivity> controller;
	private ScanningModeActivity activity;

	/** Starts the screen as a caller does, for a result with code 7, and makes its surface ready. */
	private void startScanning(boolean grant, boolean doubleMode) {
		// Without this grant the camera permission stays denied, which the settings-dialog test
		// depends on.
		if (grant)
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ScanningModeActivity.class)
				.putExtra("code", 7).putExtra("mod", doubleMode);
		controller = Robolectric.buildActivity(ScanningModeActivity.class, i).setup();
		activity = controller.get();
		// The preview only starts once the surface reports a size, so this call stands in for the
		// surface becoming ready.
		holder().emitSurfaceChanged(0, 320, 470);
	}

	private FakeSurfaceHolder holder() {
		return shadowOf((SurfaceView) activity.findViewById(R.id.sv)).getFakeSurfaceHolder();
	}

	private Camera camera() {
		// Reads the private camera held by the activity's cameraManager; renaming either field
		// breaks every helper built on this one.
		return ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "cameraManager"), "camera");
	}

	private String message() {
		return ((TextView) activity.findViewById(R.id.tvmsg)).getText().toString();
	}

	/** A preview frame of a card with one mark a row at the given cell (1 to 4); none: blank. */
	private byte[] card(int... marks) {
		Camera.Size size = camera().getParameters().getPreviewSize();
		int w = size.width, h = size.height;
		// Sized as a 4:2:0 YUV frame: w*h luma bytes, then half as many again for chroma.
		byte[] data = new byte[w * h * 3 / 2];
		// A light background everywhere, so only the dark marks written below stand out.
		Arrays.fill(data, (byte) 0xF0);
		// Row r covers luma lines r*h/ROWS up to (r+1)*h/ROWS, and mark m fills columns (m-1)*w/4
		// up to m*w/4. For example, w=320 and m=3 fill columns 160 to 239 of each line.
		for (int r = 0; r < marks.length; r++)
			for (int y = r * h / Answer.ROWS; y < (r + 1) * h / Answer.ROWS; y++)
				Arrays.fill(data, y * w + (marks[r] - 1) * w / 4, y * w + marks[r] * w / 4, (byte) 0x20);
		return data;
	}

	private void feed(byte[] frame) {
		shadowOf(camera()).invokePreviewCallback(frame);
	}

	private static void touch(View v, int action) {
		// Touches at the origin at time 0; only the action is meant to matter to the button.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	@Test
	public void previewStartsWhenSurfaceIsReadyAndScanLineMoves() {
		startScanning(true, false);
		assertTrue(shadowOf(camera()).isPreviewing());
		// Advancing the main looper 30 ms gives the scan line's animation time to move down from
		// the top.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
		assertTrue(((FrameLayout.LayoutParams) activity.findViewById(R.id.scan_line).getLayoutParams()).topMargin > 0);
	}

	@Test
	public void readableFrameReturnsAnswerWithCallersCode() throws Exception {
		startScanning(true, false);
		// One mark per row, in cells 1, 3, 2, 4 and 1, which must come back as the number string
		// 13241.
		feed(card(1, 3, 2, 4, 1));
		// Recognition finishes off the test thread, so the test polls instead of just idling the
		// looper.
		waitUntil(activity::isFinishing);
		assertEquals(7, shadowOf(activity).getResultCode());
		Answer answer = (Answer) shadowOf(activity).getResultIntent().getSerializableExtra("value");
		assertEquals("13241", answer.getNumberString());
	}

	@Test
	public void blankFrameShowsReadingThenFailure() throws Exception {
		startScanning(true, false);
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		looper.idle();
		feed(card());
		// Waits up to 100 times 50 ms for the recognizer to post work to the main looper.
		// runOneTask then runs only that first task, so the interim message can be checked before
		// the failure one replaces it.
		for (int i = 0; i < 100 && looper.isIdle(); i++)
			Thread.sleep(50);
		looper.runOneTask();
		assertEquals("正在识别...", message());
		waitUntil(() -> message().equals("识别失败！"));
		assertEquals("识别失败！", message());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void doubleModeNeedsTwoFramesReadingTheSame() throws Exception {
		startScanning(true, true);
		feed(card(2, 2, 2, 2, 2));
		waitUntil(() -> message().equals("正在识别..."));
		// Gives a single frame time to finish the screen by mistake; in double mode it must stay
		// open.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		// A second frame reading the same marks agrees with the first, so the screen may now
		// finish.
		feed(card(2, 2, 2, 2, 2));
		waitUntil(activity::isFinishing);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void buttonTurnsTorchOnAndOff() {
		startScanning(true, false);
		View btn = activity.findViewById(R.id.btn_take);
		// A click needs a down then an up; the first pair turns the torch on, and the second turns
		// it off.
		touch(btn, MotionEvent.ACTION_DOWN);
		touch(btn, MotionEvent.ACTION_UP);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera().getParameters().getFlashMode());
		touch(btn, MotionEvent.ACTION_DOWN);
		touch(btn, MotionEvent.ACTION_UP);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera().getParameters().getFlashMode());
	}

	@Test
	public void deniedPermissionShowsSettingsDialog() {
		startScanning(false, false);
		// Delivers a denial directly, as the system would after the prompt.
		activity.onRequestPermissionsResult(256, new String[] { Manifest.permission.CAMERA },
				new int[] { PackageManager.PERMISSION_DENIED });
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals(activity.getString(R.string.requestPermissionFailure_camera), shadowOf(dialog).getMessage());
	}

	@Test
	public void leavingTheScreenEndsTheScan() {
		startScanning(true, false);
		// Keeps the camera, because camera() reads through the activity.
		Camera camera = camera();
		controller.pause();
		assertTrue(activity.isFinishing());
		// The camera is released on surface destruction, so each registered callback is told
		// directly.
		for (SurfaceHolder.Callback cb : holder().getCallbacks())
			cb.surfaceDestroyed(holder());
		assertTrue(shadowOf(camera).isReleased());
	}
}
