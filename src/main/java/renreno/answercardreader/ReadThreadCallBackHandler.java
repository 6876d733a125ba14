package renreno.answercardreader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import renreno.answercardreader.natives.Answer;

/** Hands what the ReadThread reports to the screen on the main thread. */
public class ReadThreadCallBackHandler extends Handler {
	public static final int ERROR = 0;
	public static final int READING = 1;
	/** obj: the Answer, or null when the frame could not be read */
	public static final int READED = 2;

	public interface OnReadThreadCallBack {
		void onReadThreadError(String error);

		void onReadThreadReading();

		void onReadThreadReaded(boolean OK, Answer answer);
	}

	private final OnReadThreadCallBack callBack;

	public ReadThreadCallBackHandler(OnReadThreadCallBack callBack) {
		super(Looper.getMainLooper());
		this.callBack = callBack;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case ERROR:
			callBack.onReadThreadError((String) msg.obj);
			break;
		case READING:
			callBack.onReadThreadReading();
			break;
		case READED:
			callBack.onReadThreadReaded(msg.obj != null, (Answer) msg.obj);
			break;
		}
	}
}
