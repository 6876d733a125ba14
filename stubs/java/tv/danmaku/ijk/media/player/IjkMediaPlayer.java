/*
 * Stand-in for ijkplayer's IjkMediaPlayer (ijkplayer is not served by a registry): hands playback
 * on to android.media.MediaPlayer; the native-library calls do nothing.
 */
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
	private final MediaPlayer player = new MediaPlayer();

	/**
	 * Loads nothing in this stub, unlike ijkplayer, where it loads the native player libraries
	 * once.
	 */
	public static void loadLibrariesOnce(IjkLibLoader libLoader) {
	}

	public static void native_profileBegin(String libName) {
	}

	@Override
	public void setDisplay(SurfaceHolder sh) {
		player.setDisplay(sh);
	}

	@Override
	public void setDataSource(String path) throws IOException {
		player.setDataSource(path);
	}

	@Override
	public void prepareAsync() {
		player.prepareAsync();
	}

	@Override
	public void start() {
		player.start();
	}

	@Override
	public void pause() {
		player.pause();
	}

	@Override
	public void seekTo(long msec) {
		// MediaPlayer.seekTo takes an int, so positions past Integer.MAX_VALUE milliseconds are
		// cut by the cast, while ijkplayer passes the long on.
		player.seekTo((int) msec);
	}

	@Override
	public boolean isPlaying() {
		return player.isPlaying();
	}

	@Override
	public long getCurrentPosition() {
		return player.getCurrentPosition();
	}

	@Override
	public long getDuration() {
		return player.getDuration();
	}

	@Override
	public void setVolume(float left, float right) {
		player.setVolume(left, right);
	}

	@Override
	public void release() {
		player.release();
	}

	@Override
	public void setOnPreparedListener(final OnPreparedListener listener) {
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				listener.onPrepared(IjkMediaPlayer.this);
			}
		});
	}

	@Override
	public void setOnCompletionListener(final OnCompletionListener listener) {
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				listener.onCompletion(IjkMediaPlayer.this);
			}
		});
	}

	@Override
	public void setOnErrorListener(final OnErrorListener listener) {
		player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				return listener.onError(IjkMediaPlayer.this, what, extra);
			}
		});
	}

	@Override
	public void setOnSeekCompleteListener(final OnSeekCompleteListener listener) {
		player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
			@Override
			public void onSeekComplete(MediaPlayer mp) {
				listener.onSeekComplete(IjkMediaPlayer.this);
			}
		});
	}
}
