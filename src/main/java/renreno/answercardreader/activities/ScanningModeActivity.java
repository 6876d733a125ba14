/*
 * Runs a camera scanning screen that feeds preview frames to a background reader and returns the
 * first successful answer to the calling activity. onCreate binds the views and reads the intent
 * extras. Once the surface changes, the camera permission is requested with code 256, and on
 * success startCamera opens the camera and starts the preview, the ReadThread and the Timer.
 * Frames go to readThread while scanning is not paused, and its callbacks either update the
 * message or pause and finish with the answer. stopCamera undoes startCamera when the surface is
 * destroyed.
 */
package renreno.answercardreader.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltadex.accentz2.util.Utils;
import com.raltadex.base.RaltadexBaseActivity;
import com.raltadex.kouyu.R;

import renreno.answercardreader.ReadThread;
import renreno.answercardreader.ReadThreadCallBackHandler;
import renreno.answercardreader.Timer;
import renreno.answercardreader.camera.CameraManager;
import renreno.answercardreader.natives.Answer;

public class ScanningModeActivity extends RaltadexBaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, ReadThreadCallBackHandler.OnReadThreadCallBack, Timer.OnTimer {
	
	/**
	 * Read from the "code" extra (0 when absent) and handed back unchanged as the result code in
	 * setResult.
	 */
	int resultCode;
	private SurfaceView sv = null;
	private CameraManager cameraManager = null;
	private ReadThread readThread = null;
	private ReadThreadCallBackHandler callBackHandler = null;
	/**
	 * Drives onTimer. It is started in startCamera and stopped in stopCamera.
	 */
	private Timer timer = new Timer(this, 3);
	private LinearLayout bkg = null;
	private ImageView line=null;
	private TextView tvmsg = null;
	private ImageView btn_scan = null;
	/**
	 * Replaced in initData by the display height in pixels. It is the point where the scan line
	 * wraps back to the top.
	 */
	private int screenHeight = 720;
	/**
	 * Passed to setPreviewApproximateSize and never changed here.
	 */
	private int previewHeight = 720;

	private boolean doubleMode = false;

	/**
	 * Set once a read succeeds. While it is true, onPreviewFrame drops frames and the button acts
	 * as a resume button instead of the torch switch.
	 */
	private boolean paused = false;

	/**
	 * ud records that a press began on the button, so an up event with no down before it does
	 * nothing. led mirrors the torch state so the icon can match it.
	 */
	private View.OnTouchListener btnListener = new View.OnTouchListener() {
		private boolean ud = false;
		private boolean led = false;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (paused) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					ud = true;
					btn_scan.setImageResource(R.drawable.scan_paused_pressed);
				}
				// Releasing while paused resumes reading, clears the message and restores the icon
				// that matches the current torch state.
				if (event.getAction() == MotionEvent.ACTION_UP && ud) {
					paused = false;
					if (led) {
						btn_scan.setImageResource(R.drawable.lighting_selected);
					} else {
						btn_scan.setImageResource(R.drawable.lighting_up);
					}
					showMessage("");
					if (readThread != null) {
						readThread.reStartReading();
					}
				}
			} else {
				// the button toggles the torch while scanning
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					ud = true;
					btn_scan.setImageResource(R.drawable.lighting_down);
					tvmsg.setText("");
				}
				if (event.getAction() == MotionEvent.ACTION_UP && ud == true) {
					ud = false;
					if (led) {
						led = false;
						btn_scan.setImageResource(R.drawable.lighting_up);
						if (cameraManager != null)
							cameraManager.setTorch(false);
					} else {
						led = true;
						btn_scan.setImageResource(R.drawable.lighting_selected);
						if (cameraManager != null)
							cameraManager.setTorch(true);
					}
				}
			}
			return true;
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen ends the activity rather than keeping the camera open in the
		// background.
		finish();

	}

	/**
	 * A null message is shown as empty text. Any exception, such as views not yet bound, is only
	 * printed.
	 */
	private void showMessage(String msg) {
		try {
			tvmsg.setTextColor(Color.RED);
			tvmsg.setBackgroundColor(Color.TRANSPARENT);
			String tmp = "";
			if (msg != null) {
				tmp = msg;
			}

			tvmsg.setText(tmp);

			bkg.setBackgroundResource(R.drawable.finder);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the answer under the "value" extra with the caller's resultCode, then closes the
	 * screen.
	 */
	private void showAnswer(Answer answer) {
		Intent intt = new Intent();
		intt.putExtra("value", answer);
		setResult(resultCode, intt);
		Utils.Loge(getClass(), resultCode + " | " + answer.getNumberString());
		finish();
	}

	/**
	 * Acts only while cameraManager is null, so repeated surfaceChanged or permission callbacks do
	 * not open the camera twice. It returns true only when it started. Any exception during setup
	 * is treated as a camera permission problem: the dialog is shown and the screen finishes.
	 */
	private boolean startCamera(int previewSize) {
		if (cameraManager == null) {
			try {

				cameraManager = new CameraManager();
				cameraManager.setPreviewApproximateSize(previewSize);
				cameraManager.setCameraManagerCallBack(this);
				cameraManager.open(sv.getHolder());
				cameraManager.setDisplayOrientation();
				cameraManager.startPreview();

				readThread = new ReadThread(callBackHandler);
				readThread.setDoubleMode(doubleMode);
				readThread.startReading();
				timer.start();

				showMessage("");
				return true;

			} catch (Exception e) {
				toSettingPermissionDialog(getResources().getString(R.string.requestPermissionFailure_camera));
				finish();
			}
		}
		return false;

	}

	/**
	 * The fields are nulled after release, so a second call does nothing more and a later
	 * startCamera can reopen the camera.
	 */
	private void stopCamera() {
		timer.stop();
		if (cameraManager != null) {
			cameraManager.stopPreview();
			cameraManager.close();
			cameraManager = null;
		}

		if (readThread != null) {
			readThread.stopReading();
			readThread = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		sv.setKeepScreenOn(true);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
		// Can run several times per surface. The null check in startCamera keeps each run from
		// reopening the camera.
		requestPermission(this, Manifest.permission.CAMERA, 256);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		stopCamera();
		sv.setKeepScreenOn(false);
	}

	@Override
	public void onReadThreadError(String error) {
		showMessage(error);
	}

	@Override
	public void onReadThreadReading() {
		showMessage("正在识别...");
	}

	@Override
	public void onReadThreadReaded(boolean OK, Answer answer) {
		if (!OK) {
			showMessage("识别失败！");
		} else {
			// Reading is paused before finishing so that no more frames reach the reader. This
			// assumes readThread is still set.
			paused = true;
			readThread.pauseReading();
			btn_scan.setImageResource(R.drawable.lighting_up);
			showAnswer(answer);
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// The preview size is read from the camera on every frame, so it always matches the data
		// buffer.
		int width = camera.getParameters().getPreviewSize().width;
		int height = camera.getParameters().getPreviewSize().height;
		if (data != null && !paused && readThread != null)
			readThread.postData(8, width, height, data);

	}
	
	
	
	/**
	 * The current top margin of the scan line, in pixels.
	 */
	private int ctop = 0;
	// moves the scan line down one pixel per tick, wrapping at the screen bottom
	@Override
	public void onTimer() {
		// With screenHeight 1920, ctop climbs to 1921 and that margin is applied once before ctop
		// resets to 0.
		FrameLayout.LayoutParams btnLp = (FrameLayout.LayoutParams) line.getLayoutParams();
		ctop++;
		btnLp.setMargins(0,ctop, line.getWidth(),line.getHeight());
		
		if(ctop > screenHeight){
			ctop = 0;
		}
		line.requestLayout();
	}
	
	
	
	public void initWeight(){
		sv = (SurfaceView) findViewById(R.id.sv);
		sv.getHolder().addCallback(this);
		sv.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		bkg = (LinearLayout) findViewById(R.id.bkg);
		tvmsg = (TextView) findViewById(R.id.tvmsg);
		btn_scan = (ImageView) findViewById(R.id.btn_take);
		line = (ImageView) findViewById(R.id.scan_line);
	}
	
	public void initData(){
		bkg.setBackgroundResource(R.drawable.finder);
		btn_scan.setImageResource(R.drawable.lighting_up);
		btn_scan.setOnTouchListener(btnListener);
		tvmsg.setTextColor(Color.BLACK);
		tvmsg.setBackgroundColor(Color.TRANSPARENT);

		Intent i = this.getIntent();
		if (i != null) {
			// "mod" selects the mode that startCamera passes to ReadThread.setDoubleMode.
			doubleMode = i.getBooleanExtra("mod", doubleMode);
			resultCode = i.getIntExtra("code", 0);
		}
		
		// Must exist before startCamera, which hands it to the new ReadThread.
		callBackHandler = new ReadThreadCallBackHandler(this);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;

	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.answer_show);
		// initWeight must run first, because initData uses the views it binds.
		initWeight();
		initData();
	}
	
	
	@Override
	public void onRequestPermissionSuccess(int requestPermissionCode) {
		super.onRequestPermissionSuccess(requestPermissionCode);
		switch (requestPermissionCode) {
		// Matches the request code used in surfaceChanged.
		case 256:
			startCamera(previewHeight);
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onRequestPermissionFailure(int requestPermissionCode) {
		super.onRequestPermissionFailure(requestPermissionCode);
		switch (requestPermissionCode) {
		case 256:
			toSettingPermissionDialog(getResources().getString(R.string.requestPermissionFailure_camera));
			break;

		default:
			break;
		}
	}
}
