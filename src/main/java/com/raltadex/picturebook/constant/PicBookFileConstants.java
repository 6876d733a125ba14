/*
 * Picture book storage paths: one root under CommonUtil.BASE_PATH, with pic, audio, zip and
 * content subfolders.
 */
package com.raltadex.picturebook.constant;

import com.raltadex.accentz2.util.CommonUtil;

/**绘本文件目录
 */
public class PicBookFileConstants {
	/**
	 * Fixed once, when the class initializes.
	 */
	public final static String ROOT_PICBOOK = CommonUtil.BASE_PATH + "/raltadex/accentz/picbook";
	public final static String ROOT_PICBOOK_PIC = ROOT_PICBOOK + "/pic";
	public final static String ROOT_PICBOOK_AUDIO = ROOT_PICBOOK + "/audio";
	public final static String ROOT_PICBOOK_ZIP = ROOT_PICBOOK + "/zip";
	public final static String ROOT_PICBOOK_CONTENT = ROOT_PICBOOK + "/content";
}
