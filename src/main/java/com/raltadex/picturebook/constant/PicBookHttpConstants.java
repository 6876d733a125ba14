/*
 * Holds the tag strings that name picture-book network requests; the home activity sends
 * TAG_GET_PICBOOK_LIST with its list request and matches the returned tag against it.
 */
package com.raltadex.picturebook.constant;

public class PicBookHttpConstants {
    /**获取绘本列表
     */
    public final static String TAG_GET_PICBOOK_LIST="getDepictLessonList";
    /**获取单本绘本详细信息
     */
    public final static String TAG_GET_PICBOOK_INFO="getDepictDetail";
    /**加入生词本
     */
    public final static String TAG_GET_PICBOOK_WORD_ADD="getJoinBookResult";
    /**  绘本口语记录分享
     */
    public final static String TAG_GET_PICBOOK_RECORD_SHARE="goPictureBookRecordShareToJson";

    /**
     *上传绘本口语记录
     */
    public final static String TAG_POST_PICBOOK_UPLOAD="uploadDepict.action";
}
