package com.raltadex.ycode.utils;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {

	/** Deletes a folder with everything in it. */
	public static void delFolder(String path) {
		delAllFileButFolder(path);
		new File(path).delete();
	}

	/** Deletes the files below a folder (or the file itself), keeping the folders. */
	public static void delAllFileButFolder(String path) {
		File file = new File(path);
		if (file.isFile()) {
			file.delete();
			return;
		}
		File[] children = file.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				delAllFileButFolder(child.getPath());
			} else {
				child.delete();
			}
		}
	}

	private static long sizeOf(File file) {
		if (!file.isDirectory()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += sizeOf(child);
			}
		}
		return size;
	}

	/** The size of a file or folder as text: "0B", "12B", "1.50KB", "3.00MB", "1.00GB". */
	public static String getAutoFileOrFilesSize(String path) {
		long size = sizeOf(new File(path));
		DecimalFormat df = new DecimalFormat("#.00");
		if (size == 0) {
			return "0B";
		} else if (size < 1024) {
			return size + "B";
		} else if (size < 1048576) {
			return df.format((double) size / 1024) + "KB";
		} else if (size < 1073741824) {
			return df.format((double) size / 1048576) + "MB";
		}
		return df.format((double) size / 1073741824) + "GB";
	}

	/** Whether the grammar folder holds a grammar file. */
	public static boolean checkYuFa(String path) {
		String[] names = new File(path).list();
		return names != null && names.length > 0;
	}
}
