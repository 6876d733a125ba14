package com.raltadex.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class StreamTool {

	/** The image in the bytes, or null when they hold none. */
	public static Bitmap getBitmapByBytes(byte[] data) {
		if (data == null || data.length == 0) {
			return null;
		}
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}
}
