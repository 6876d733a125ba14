package renreno.answercardreader;

import renreno.answercardreader.natives.Answer;

/**
 * Reads answer cards from preview frames on its own thread. Only the newest posted frame waits;
 * frames that come while one is read replace it. In double mode an answer counts only when two
 * frames in a row read the same.
 */
public class ReadThread extends Thread {
	private final ReadThreadCallBackHandler handler;
	private boolean doubleMode = false;
	private boolean running = false;
	private boolean paused = false;
	private byte[] data = null;
	private int format, width, height;
	private String last = null;

	public ReadThread(ReadThreadCallBackHandler handler) {
		this.handler = handler;
	}

	public void setDoubleMode(boolean doubleMode) {
		this.doubleMode = doubleMode;
	}

	public void startReading() {
		running = true;
		start();
	}

	public synchronized void postData(int format, int width, int height, byte[] data) {
		if (paused)
			return;
		this.format = format;
		this.width = width;
		this.height = height;
		this.data = data;
		notify();
	}

	public synchronized void pauseReading() {
		paused = true;
		data = null;
	}

	public synchronized void reStartReading() {
		paused = false;
		last = null;
	}

	/** Ends the thread; nothing it reported is delivered afterwards. */
	public void stopReading() {
		synchronized (this) {
			running = false;
			notify();
		}
		try {
			join();
		} catch (InterruptedException e) {
		}
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void run() {
		while (true) {
			byte[] frame;
			int f, w, h;
			synchronized (this) {
				try {
					while (running && data == null)
						wait();
				} catch (InterruptedException e) {
					return;
				}
				if (!running)
					return;
				frame = data;
				data = null;
				f = format;
				w = width;
				h = height;
			}
			handler.obtainMessage(ReadThreadCallBackHandler.READING).sendToTarget();
			try {
				Answer answer = Answer.read(f, w, h, frame);
				String number = answer == null ? null : answer.getNumberString();
				boolean confirmed = !doubleMode || (number != null && number.equals(last));
				last = number;
				if (answer == null || confirmed)
					handler.obtainMessage(ReadThreadCallBackHandler.READED, answer).sendToTarget();
			} catch (RuntimeException e) {
				handler.obtainMessage(ReadThreadCallBackHandler.ERROR, e.getMessage()).sendToTarget();
			}
		}
	}
}
