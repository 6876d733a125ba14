package com.raltadex.accentz2.util;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records PCM from the microphone ({@link AudioRecord}) into a WAV file: setOutputFile, prepare
 * (writes the header), start, stop (fills in the sizes), release.
 */
public class RecorderUtil {

	public enum State {
		INITIALIZING, READY, RECORDING, ERROR, STOPPED
	}

	private AudioRecord audioRecord;
	private volatile State state;
	private String filePath;
	private RandomAccessFile file;
	private Thread reader;
	private final int bufferSize;
	private final int sampleRate;
	private final short channels;
	private final short bits;
	private int payloadSize;

	/** uncompressed: WAV (the only kind recorded); audioSource, sampleRate, channelConfig, audioFormat as AudioRecord takes them. */
	public RecorderUtil(boolean uncompressed, int audioSource, int sampleRate, int channelConfig, int audioFormat) {
		this.sampleRate = sampleRate;
		channels = (short) (channelConfig == AudioFormat.CHANNEL_IN_STEREO
				|| channelConfig == AudioFormat.CHANNEL_CONFIGURATION_STEREO ? 2 : 1);
		bits = (short) (audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16);
		int min = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
		bufferSize = Math.max(min, sampleRate * channels * bits / 8 / 10);
		try {
			audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
			state = audioRecord.getState() == AudioRecord.STATE_INITIALIZED ? State.INITIALIZING : State.ERROR;
		} catch (Exception e) {
			state = State.ERROR;
		}
	}

	public State getState() {
		return state;
	}

	public void setOutputFile(String path) {
		if (state == State.INITIALIZING) {
			filePath = path;
		}
	}

	/** Opens the output file and writes a WAV header with empty sizes. */
	public void prepare() {
		if (state != State.INITIALIZING || filePath == null) {
			state = State.ERROR;
			return;
		}
		try {
			file = new RandomAccessFile(filePath, "rw");
			file.setLength(0);
			writeHeader();
			payloadSize = 0;
			state = State.READY;
		} catch (IOException e) {
			state = State.ERROR;
		}
	}

	/** Starts the microphone; a thread writes what it reads into the file. */
	public void start() {
		if (state != State.READY) {
			state = State.ERROR;
			return;
		}
		audioRecord.startRecording();
		state = State.RECORDING;
		reader = new Thread(new Runnable() {
			@Override
			public void run() {
				byte[] buffer = new byte[bufferSize];
				while (state == State.RECORDING) {
					int n = audioRecord.read(buffer, 0, buffer.length);
					if (n > 0) {
						try {
							file.write(buffer, 0, n);
							payloadSize += n;
						} catch (IOException e) {
							return;
						}
					}
				}
			}
		});
		reader.start();
	}

	/** Stops the microphone and completes the WAV header. */
	public void stop() {
		if (state != State.RECORDING) {
			state = State.ERROR;
			return;
		}
		state = State.STOPPED;
		try {
			reader.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		audioRecord.stop();
		try {
			writeHeader();
			file.close();
		} catch (IOException e) {
			state = State.ERROR;
		}
	}

	/** Stops a recording still running; drops a file that was prepared but never recorded. */
	public void release() {
		if (state == State.RECORDING) {
			stop();
		} else if (state == State.READY) {
			try {
				file.close();
			} catch (IOException e) {
			}
			new File(filePath).delete();
		}
		if (audioRecord != null) {
			audioRecord.release();
		}
	}

	private void writeHeader() throws IOException {
		int byteRate = sampleRate * channels * bits / 8;
		file.seek(0);
		file.writeBytes("RIFF");
		file.writeInt(Integer.reverseBytes(36 + payloadSize));
		file.writeBytes("WAVEfmt ");
		file.writeInt(Integer.reverseBytes(16));
		file.writeShort(Short.reverseBytes((short) 1));
		file.writeShort(Short.reverseBytes(channels));
		file.writeInt(Integer.reverseBytes(sampleRate));
		file.writeInt(Integer.reverseBytes(byteRate));
		file.writeShort(Short.reverseBytes((short) (channels * bits / 8)));
		file.writeShort(Short.reverseBytes(bits));
		file.writeBytes("data");
		file.writeInt(Integer.reverseBytes(payloadSize));
	}
}
