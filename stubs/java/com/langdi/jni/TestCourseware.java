/*
 * Stand-in for the speech evaluator's scoring (com.langdi.jni, a native engine no registry
 * serves). Rule: the recording (16-bit PCM WAV) is cut into 20 ms frames; a frame counts as
 * spoken when its RMS is over 1000; the score is the share of spoken frames, 0 to 100. The
 * grammar file that FlexCourseware wrote must be in the grammar folder, else there is no result.
 */
package com.langdi.jni;

import com.langdi.jni.model.AnaResult;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

public class TestCourseware {

	/** The result for the recording wavPath against the grammar in grammarDir; null when either is missing. */
	public AnaResult playCourseware(String grammarDir, String wavPath, String text, int mode, String lang) {
		byte[] wav;
		try {
			if (!new File(grammarDir, FlexCourseware.GRAMMAR_FILE).isFile()) {
				return null;
			}
			wav = Files.readAllBytes(new File(wavPath).toPath());
		} catch (IOException e) {
			return null;
		}
		if (wav.length < 44) {
			return null;
		}
		ByteBuffer buf = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
		int channels = buf.getShort(22);
		int sampleRate = buf.getInt(24);
		int frame = Math.max(1, sampleRate * channels / 50);
		int samples = (wav.length - 44) / 2;
		int frames = 0, spoken = 0;
		for (int start = 0; start + frame <= samples; start += frame) {
			double sum = 0;
			for (int i = start; i < start + frame; i++) {
				double s = buf.getShort(44 + i * 2);
				sum += s * s;
			}
			frames++;
			if (Math.sqrt(sum / frame) > 1000) {
				spoken++;
			}
		}
		int score = frames == 0 ? 0 : spoken * 100 / frames;
		AnaResult result = new AnaResult();
		result.logstring = "{" + new File(wavPath).getName() + "|" + score + "}";
		return result;
	}
}
