/*
 * Recursively copies a folder of the app's assets into a folder on disk. An asset counts as a
 * folder when listing it returns entries, so it is copied by recursion; any other asset is
 * streamed through an 8 KB buffer into a file of the same name.
 */
package com.raltadex.accentz2.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyFileUtil {

	/** Copies the assets folder assetDir, with its sub-folders, into the folder dir. */
	public static void CopyAssets(Context context, String assetDir, String dir) {
		new File(dir).mkdirs();
		try {
			String[] names = context.getAssets().list(assetDir);
			for (String name : names) {
				// An empty assetDir means the assets root, so no leading slash is added.
				String asset = assetDir.length() == 0 ? name : assetDir + "/" + name;
				String[] children = context.getAssets().list(asset);
				if (children != null && children.length > 0) {
					CopyAssets(context, asset, dir + "/" + name);
					continue;
				}
				InputStream in = context.getAssets().open(asset);
				OutputStream out = new FileOutputStream(new File(dir, name));
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
				out.close();
				in.close();
			}
		} catch (IOException e) {
			// An IO failure ends the copy at this folder level, and files already written stay on
			// disk.
			e.printStackTrace();
		}
	}
}
