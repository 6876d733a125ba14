/*
 * setVideoPath builds a fresh IjkMediaPlayer, hooks its callbacks and prepares it asynchronously,
 * while the SurfaceView callbacks attach and detach the display as the surface comes and goes. The
 * prepared flag is set in the player's prepared callback and cleared on reopen or error; it gates
 * seeking, starting, pausing and the position queries. Caller listeners run after the view's own
 * handling, and the play button shows on pause and at completion.
 */
package com.raltadex.ljkplayer.media;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The dubbing screen's video: a surface over an {@link IjkMediaPlayer} and a play button that
 * shows while the video stands still.
 */
public class DubbingIjkVideoView extends FrameLayout implements SurfaceHolder.Callback {
	private final SurfaceView surfaceView;
	private final Button playButton;
	/**
	 * Null until the surface exists and again after it is destroyed; openVideo attaches it only
	 * when present.
	 */
	private SurfaceHolder surfaceHolder;
	private IjkMediaPlayer player;
	private boolean prepared;
	/**
	 * Kept so that resume can reopen the same video.
	 */
	private String path;
	private IMediaPlayer.OnCompletionListener onCompletionListener;
	private IMediaPlayer.OnPreparedListener onPreparedListener;
	private IMediaPlayer.OnErrorListener onErrorListener;
	private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;

	public DubbingIjkVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.BLACK);
		surfaceView = new SurfaceView(context);
		surfaceView.getHolder().addCallback(this);
		// Added first, so the play button added after it draws on top of the surface.
		addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
		playButton = new Button(context);
		playButton.setText("播放");
		playButton.setVisibility(View.GONE);
		addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
		onCompletionListener = l;
	}

	public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
		onPreparedListener = l;
	}

	public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
		onErrorListener = l;
	}

	public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener l) {
		onSeekCompleteListener = l;
	}

	public void setIBPlayOnClickListener(View.OnClickListener l) {
		playButton.setOnClickListener(l);
	}

	/** Opens the video; a file the player cannot open throws. */
	public void setVideoPath(String path) {
		this.path = path;
		openVideo();
	}

	private void openVideo() {
		// Releases the previous player first, so each view holds at most one native player.
		if (player != null) {
			player.release();
		}
		// Reset before the new player exists, so calls made during preparation are ignored.
		prepared = false;
		player = new IjkMediaPlayer();
		player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(IMediaPlayer mp) {
				prepared = true;
				if (onPreparedListener != null) {
					onPreparedListener.onPrepared(mp);
				}
			}
		});
		player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(IMediaPlayer mp) {
				playButton.setVisibility(View.VISIBLE);
				if (onCompletionListener != null) {
					onCompletionListener.onCompletion(mp);
				}
			}
		});
		player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(IMediaPlayer mp, int what, int extra) {
				prepared = false;
				// Reports the error as unhandled (false) when no caller listener is set.
				return onErrorListener != null && onErrorListener.onError(mp, what, extra);
			}
		});
		player.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
			@Override
			public void onSeekComplete(IMediaPlayer mp) {
				if (onSeekCompleteListener != null) {
					onSeekCompleteListener.onSeekComplete(mp);
				}
			}
		});
		try {
			player.setDataSource(path);
		} catch (Exception e) {
			// A failed setDataSource leaves player null, so setVolume and the surface callbacks
			// skip it; the cause travels inside the IllegalArgumentException.
			player.release();
			player = null;
			throw new IllegalArgumentException("cannot open " + path, e);
		}
		// If the surface is not created yet, surfaceCreated attaches it later.
		if (surfaceHolder != null) {
			player.setDisplay(surfaceHolder);
		}
		// Returns at once; start has an effect only after onPrepared sets prepared.
		player.prepareAsync();
	}

	public void seekTo(int msec) {
		if (prepared) {
			player.seekTo(msec);
		}
	}

	public void start() {
		if (prepared) {
			player.start();
			playButton.setVisibility(View.GONE);
		}
	}

	public void pause() {
		if (prepared && player.isPlaying()) {
			player.pause();
		}
		// Shown whenever prepared, even when the video was not playing.
		if (prepared) {
			playButton.setVisibility(View.VISIBLE);
		}
	}

	/** Opens the video again after an error. */
	public void resume() {
		// There is nothing to reopen before the first setVideoPath.
		if (path == null) {
			return;
		}
		try {
			openVideo();
		} catch (IllegalArgumentException e) {
			// Here a reopen failure is only printed, whereas setVideoPath throws it to the caller.
			e.printStackTrace();
		}
	}

	public boolean isPlaying() {
		return prepared && player.isPlaying();
	}

	public int getCurrentPosition() {
		// Returns 0 until prepared; the player's long milliseconds are narrowed to int.
		return prepared ? (int) player.getCurrentPosition() : 0;
	}

	/** The length in milliseconds; -1 before the video is ready. */
	public int getDuration() {
		return prepared ? (int) player.getDuration() : -1;
	}

	public void setVolume(float left, float right) {
		// Guarded by player rather than prepared, so volume can be set while the video is still
		// preparing.
		if (player != null) {
			player.setVolume(left, right);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceHolder = holder;
		if (player != null) {
			player.setDisplay(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceHolder = null;
		if (player != null) {
			// Detaches the destroyed surface so that the player no longer renders to it.
			player.setDisplay(null);
		}
	}
}
