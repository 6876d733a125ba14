/*
 * Stand-in for the answer-card reader renreno.answercardreader.natives (a native library that no
 * registry serves). Reading rule: the first width*height bytes of a format-8 frame are its
 * luminance, one byte a pixel. The frame is cut into ROWS equal rows (one a question) and each row
 * into four equal cells (choices 1 to 4). A row's mark is its darkest cell when that cell's mean
 * is at least MARK below the row's brightest cell; a row with no mark reads 0. A frame without any
 * mark is unreadable.
 */
package renreno.answercardreader.natives;

import java.io.Serializable;

public class Answer implements Serializable {
	public static final int ROWS = 5;
	private static final int MARK = 64;

	private final int[] marks;

	private Answer(int[] marks) {
		this.marks = marks;
	}

	/** The marks of a frame, or null when it holds none. */
	public static Answer read(int format, int width, int height, byte[] data) {
		if (format != 8 || data.length < width * height)
			throw new IllegalArgumentException("图像格式错误");
		int[] marks = new int[ROWS];
		boolean any = false;
		for (int r = 0; r < ROWS; r++) {
			long min = Long.MAX_VALUE, max = -1;
			int darkest = 0;
			for (int c = 0; c < 4; c++) {
				long mean = mean(data, width, c * width / 4, r * height / ROWS, (c + 1) * width / 4, (r + 1) * height / ROWS);
				if (mean < min) {
					min = mean;
					darkest = c + 1;
				}
				max = Math.max(max, mean);
			}
			if (max - min >= MARK) {
				marks[r] = darkest;
				any = true;
			}
		}
		return any ? new Answer(marks) : null;
	}

	private static long mean(byte[] data, int width, int x0, int y0, int x1, int y1) {
		long sum = 0;
		for (int y = y0; y < y1; y++)
			for (int x = x0; x < x1; x++)
				sum += data[y * width + x] & 0xFF;
		return sum / ((long) (x1 - x0) * (y1 - y0));
	}

	/** The marks as digits, one a row from the top: 1 to 4 for the marked cell, 0 for none. */
	public String getNumberString() {
		StringBuilder sb = new StringBuilder();
		for (int m : marks)
			sb.append(m);
		return sb.toString();
	}
}
