package renreno.answercardreader.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/** The back camera: its preview on a SurfaceHolder, its frames to a callback, its torch. */
public class CameraManager {
	private Camera camera = null;
	private int previewSize = 0;
	private Camera.PreviewCallback callBack = null;

	/** On open the supported preview size whose height is nearest this one is taken. */
	public void setPreviewApproximateSize(int previewSize) {
		this.previewSize = previewSize;
	}

	public void setCameraManagerCallBack(Camera.PreviewCallback callBack) {
		this.callBack = callBack;
	}

	public void open(SurfaceHolder holder) throws IOException {
		camera = Camera.open();
		Camera.Parameters parameters = camera.getParameters();
		Camera.Size best = null;
		for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
			if (best == null || Math.abs(size.height - previewSize) < Math.abs(best.height - previewSize))
				best = size;
		}
		parameters.setPreviewSize(best.width, best.height);
		camera.setParameters(parameters);
		camera.setPreviewDisplay(holder);
		camera.setPreviewCallback(callBack);
	}

	/** The screen is portrait and a back camera is mounted landscape. */
	public void setDisplayOrientation() {
		camera.setDisplayOrientation(90);
	}

	public void startPreview() {
		camera.startPreview();
	}

	/** Stopping and closing also follow a failed open. */
	public void stopPreview() {
		if (camera != null)
			camera.stopPreview();
	}

	public void close() {
		if (camera != null)
			camera.release();
		camera = null;
	}

	public void setTorch(boolean on) {
		Camera.Parameters parameters = camera.getParameters();
		parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
		camera.setParameters(parameters);
	}
}
