/*
 * Posts itself to a main-looper Handler and posts itself again after each onTimer call.
 */
package renreno.answercardreader;

import android.os.Handler;
import android.os.Looper;

/** Calls OnTimer.onTimer on the main thread every interval milliseconds from start() to stop(). */
public class Timer implements Runnable {
	public interface OnTimer {
		void onTimer();
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final OnTimer onTimer;
	private final long interval;

	public Timer(OnTimer onTimer, long interval) {
		this.onTimer = onTimer;
		this.interval = interval;
	}

	public void start() {
		// Dropping any pending run first makes a repeated start restart the delay instead of
		// running two chains of calls.
		handler.removeCallbacks(this);
		handler.postDelayed(this, interval);
	}

	public void stop() {
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		onTimer.onTimer();
		handler.postDelayed(this, interval);
	}
}
