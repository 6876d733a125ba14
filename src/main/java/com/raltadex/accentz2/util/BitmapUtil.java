package com.raltadex.accentz2.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.raltadex.pps.controller.PPSZanController;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtil {

	/** Downloads the image at url, scaled down by halves while it is still at least size pixels wide; null on failure. */
	public static Bitmap GetBitmap(String url, int size) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			byte[] data = PPSZanController.getBytes(conn.getInputStream());
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, opts);
			int sample = 1;
			while (opts.outWidth / (sample * 2) >= size) {
				sample *= 2;
			}
			opts.inJustDecodeBounds = false;
			opts.inSampleSize = sample;
			return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
		} catch (IOException e) {
			return null;
		}
	}
}
