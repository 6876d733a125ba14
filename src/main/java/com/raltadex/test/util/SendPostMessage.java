/*
 * Uploads a recorded audio file as a multipart POST and walks the caller's widgets through the
 * upload's life cycle. It can also write a score row to the local database. Each upload method
 * builds a query string and sets up a fresh HttpUtils with no retries. It cancels whatever request
 * the shared static uploadHandler still holds and stores the new handle there, so only the latest
 * upload is tracked. The callbacks show progress, read the reply's status after
 * CommonUtil.getRealJson, switch the views to a success or failure state and report the outcome to
 * one static listener. saveDataToDatabase stands apart and only forwards to DatabaseUtil.
 */
package com.raltadex.test.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.accentz2.util.CommonUtil;
import com.raltadex.accentz2.util.DatabaseUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.raltadex.kouyu.R;

import java.io.File;

import net.sourceforge.simcpux.MyLog;

import org.json.JSONException;
import org.json.JSONObject;

//发送语音功能
public class SendPostMessage {
    public static int sWavId = -1;
	public static String sSaveTime = "";
	/**
	 * Read by saveDataToDatabase as the stored path, which falls back to the lesson name while
	 * this is empty. The sendms parameters of the same name shadow it, so sendms never changes
	 * this field.
	 */
	public static String filePath = "";
	/**
	 * Holds the handle of the most recent request from any of the upload methods. Each new upload
	 * cancels the request held here before replacing it, and cancel() stops it and clears it.
	 */
	private static HttpHandler<String> uploadHandler;
	/**
	 * A single listener shared by every upload method. Registering again replaces it, so only the
	 * last registrant hears results.
	 */
	private static OnUpLoadSuccess mOnUpLoadListener;
	/**
	 * Passed to configRequestRetryCount in every method, so a failed request is reported once and
	 * is not sent again.
	 */
	public static final int RETRY_COUNT = 0;

    /**
     * Receives each upload's outcome: true with the cleaned reply JSON on success, false with an
     * empty string on failure.
     */
    public interface OnUpLoadSuccess {
        void isUpLoadSuccess(boolean flag, String res);
    }

	public static void setOnUpLoadSuccessListener(OnUpLoadSuccess upLoadListener) {
		mOnUpLoadListener = upLoadListener;
	}

	/**
	 * Clearing the field after cancelling makes a second cancel() a no-op. With nothing tracked it
	 * does nothing.
	 */
	public static void cancel() {
		if (uploadHandler != null) {
			uploadHandler.cancel();
			uploadHandler = null;
		}
	}

        /**
         * Posts fileWav under the body field "file" to action plus a query built from filePath
         * (sent as domain), filename, fileSize, ptClientVersion and scoreId. Progress shows in
         * tvUploadMsg and roundCornerProgressBar. isExercises picks the success text: 0 points to
         * the score page, greys button1 and reveals button, while 1 to 3 only set a text and
         * relabel button1. Any other value leaves the text alone yet still reports success.
         * Failures reveal agin so the user can try again.
         */
        public static void sendms(File fileWav, String filePath, String filename, String fileSize,
                              String action, final TextView tvUploadMsg,Button button1,RoundCornerProgressBar roundCornerProgressBar,Button agin,Button button,
                              final int isExercises,int ptClientVersion,String scoreId)  {
		RequestParams params = new RequestParams();
		params.addBodyParameter("file", fileWav);
		// The token is always the literal 1, and the other values are appended URL-encoded.
		String url = "?domain=" + Uri.encode(filePath) + "&token=" + 1 + "&filename="
				+ Uri.encode(filename) + "&fileSize=" + Uri.encode(fileSize) +"&clientVersion="+ptClientVersion+"&scoreId="+Uri.encode(scoreId);
		MyLog.e("WXT", "类名===SendPostMessage===方法名===sendms: 链接"+action+url);
		HttpUtils httpUtils = new HttpUtils();
		// A 5-second cache expiry for this client; the upload overloads below use 10 seconds.
		httpUtils.configCurrentHttpCacheExpiry(5 * 1000);
		httpUtils.configRequestRetryCount(RETRY_COUNT);
        // Cancelling first stops the earlier request, so its callbacks stop driving the views; the
        // old handle is then overwritten by the new one.
        if(uploadHandler!=null){
        	uploadHandler.cancel();
        }
		uploadHandler = httpUtils.send(HttpRequest.HttpMethod.POST, action
						+ url, params,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {

						tvUploadMsg.setText("正在准备上传...");
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
						MyLog.e("GAX", "total=" + total + "; current=" + current
								+ "; isUploading=" + isUploading);
                        // The maximum is reset on every progress tick from the reported total, so
                        // the bar's scale follows whatever length the library reports.
                        roundCornerProgressBar.setMax((int)total);
                        if(current<total){
                            // Only reached while current < total, so total is above zero here. The
                            // division stays in long: 512 of 2048 bytes gives 51200 / 2048 = 25,
                            // shown as "25%".
                            tvUploadMsg.setText("正在上传..."+current*100/total + "%");
                            roundCornerProgressBar.setProgress((int) current);
                        }else{
                            // Once current reaches total the bar is hidden. The text keeps its
                            // last percentage below 100 until onSuccess or showFailureView
                            // replaces it.
                            roundCornerProgressBar.setVisibility(View.GONE);
                        }

                     }

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						MyLog.i("成功","成功");
						System.out.println("测试功能听写上传成功的返回值:"+responseInfo.result);
                        try {
                            // getRealJson prepares the raw body before parsing. A body that still
                            // is not a JSON object throws JSONException and ends in the failure
                            // view.
                            JSONObject resultObject = new JSONObject(CommonUtil.getRealJson(responseInfo.result));
                            // optInt yields 0 when "status" is absent, so a JSON object without
                            // that key takes the success branch.
                            int status = resultObject.optInt("status");
                            if(status==0)
                            {if(isExercises==0){
                                tvUploadMsg.setText("上传成功，请到我的成绩页面查看成绩");
                                button1.setText("稍后查看");
                                button1.setTextColor(Color.parseColor("#666666"));
                                button.setVisibility(View.VISIBLE);
                            }else if (isExercises==1){
                                tvUploadMsg.setText("上传成功");
                                button1.setText("确定");
                            }else if (isExercises==2){
                               tvUploadMsg.setText("上传成功，预计半小时到一小时后显示成绩");
                                button1.setText("确定");
                            } else if(isExercises==3){
                                tvUploadMsg.setText("上传成功，请耐心等待老师批阅试卷后查看成绩");
                                button1.setText("确定");
                            }
							// Called without a null check, so a listener has to be registered
							// before this upload succeeds.
							mOnUpLoadListener.isUpLoadSuccess(true,
									CommonUtil.getRealJson(responseInfo.result));
                            }else{
                                // A non-zero status gets the same network-error view as a
                                // transport failure.
                                showFailureView();
                            }
						} catch (JSONException e) {
							e.printStackTrace();
                            showFailureView();
						}

					}

					@Override
					public void onFailure(HttpException error, String msg) {
                    showFailureView();
					}

                    // Shared by onFailure, a non-zero status and an unparsable reply. Only
                    // isExercises 0 mentions finishing the upload from the score page. The user
                    // gets agin to retry, and the listener always gets false with an empty string.
                    public void showFailureView(){
                        MyLog.i("失败","失败");
                        roundCornerProgressBar.setVisibility(View.GONE);
                        if(isExercises==0){
                            tvUploadMsg.setText("网络异常，请检查网络后重新上传，或者到我的成绩完成上传。");
                        }else {
                            tvUploadMsg.setText("网络异常，请检查网络后重新上传。");
                        }
                        tvUploadMsg.setVisibility(View.VISIBLE);
                        button1.setText("稍后上传");
                        agin.setVisibility(View.VISIBLE);
                        mOnUpLoadListener.isUpLoadSuccess(false,"");
                    }
				});
	}


    /**
     * Sends the same request and handles status the same way as the other sendms, but also drives
     * two ImageViews. ivHead and ivBg loop upload animations while sending, and at the end ivHead
     * switches to a success or failure animation. This overload also makes roundCornerProgressBar
     * visible in onStart and hides it on success, which the other one does not.
     */
    public static void sendms(File fileWav, String filePath, String filename, String fileSize,
                              String action, final TextView tvUploadMsg,Button button1,RoundCornerProgressBar roundCornerProgressBar,Button agin,Button button,
                              ImageView ivBg,ImageView ivHead,final int isExercises,int ptClientVersion,String scoreId)  {
        RequestParams params = new RequestParams();
        params.addBodyParameter("file", fileWav);
        String url = "?domain=" + Uri.encode(filePath) + "&token=" + 1 + "&filename="
                + Uri.encode(filename) + "&fileSize=" + Uri.encode(fileSize) +"&clientVersion="+ptClientVersion+"&scoreId="+Uri.encode(scoreId);
        MyLog.e("WXT", "类名===SendPostMessage===方法名===sendms: 链接"+action+url);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(5 * 1000);
        httpUtils.configRequestRetryCount(RETRY_COUNT);
        if(uploadHandler!=null){
            uploadHandler.cancel();
        }
        uploadHandler = httpUtils.send(HttpRequest.HttpMethod.POST, action
                        + url, params,
                new RequestCallBack<String>() {
                    // Kept per callback so onStart can stop animations from an earlier start, and
                    // so both end states can stop the head animation before swapping its image.
                    AnimationDrawable bgAnimation;
                    AnimationDrawable headAnimation;

                    @Override
                    public void onStart() {

                        tvUploadMsg.setText("正在准备上传...");
                        roundCornerProgressBar.setVisibility(View.VISIBLE);

                        // Both fields are null on the first onStart, so these checks only matter
                        // if onStart runs again on this same callback object.
                        if(headAnimation!=null){
                            headAnimation.stop();
                        }
                        if (bgAnimation!=null){
                            bgAnimation.stop();
                        }
                        // setImageResource then getDrawable returns the newly set drawable. The
                        // cast holds only if anim_upload_head and anim_upload_bg are
                        // animation-list drawables; otherwise it throws ClassCastException.
                        ivHead.setImageResource(R.drawable.anim_upload_head);
                        headAnimation= (AnimationDrawable) ivHead.getDrawable();
                        headAnimation.start();
                        ivBg.setImageResource(R.drawable.anim_upload_bg);
                        bgAnimation= (AnimationDrawable) ivBg.getDrawable();
                        bgAnimation.start();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                        MyLog.e("GAX", "total=" + total + "; current=" + current
                                + "; isUploading=" + isUploading);
                        roundCornerProgressBar.setMax((int)total);
                        if(current<total){
                            tvUploadMsg.setText("正在上传..."+current*100/total + "%");
                            roundCornerProgressBar.setProgress((int) current);
                        }else{
                            roundCornerProgressBar.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        MyLog.i("成功","成功");
                        System.out.println("测试功能听写上传成功的返回值:"+responseInfo.result);
                        try {
                            JSONObject resultObject = new JSONObject(CommonUtil.getRealJson(responseInfo.result));
                            int status = resultObject.optInt("status");
                            if(status==0)
                            {
                                // No null check here: headAnimation is set only in onStart, so
                                // this relies on onStart having run before the reply arrives. Only
                                // the head image changes; ivBg keeps playing its upload animation.
                                headAnimation.stop();
                                ivHead.setImageResource(R.drawable.anim_upload_success);
                                headAnimation= (AnimationDrawable) ivHead.getDrawable();
                                headAnimation.start();

                            if(isExercises==0){
                                tvUploadMsg.setText("上传成功，请到我的成绩页面查看成绩");
                                button1.setText("稍后查看");
                                button1.setTextColor(Color.parseColor("#666666"));
                                button.setVisibility(View.VISIBLE);
                            }else if (isExercises==1){
                                tvUploadMsg.setText("上传成功");
                                button1.setText("确定");
                            }else if (isExercises==2){
                                tvUploadMsg.setText("上传成功，预计半小时到一小时后显示成绩");
                                button1.setText("确定");
                            }else if(isExercises==3){
                                tvUploadMsg.setText("上传成功，请耐心等待老师批阅试卷后查看成绩");
                                button1.setText("确定");
                            }
                                // Hiding the bar here also covers replies that arrive before
                                // onLoading has seen current reach total.
                                roundCornerProgressBar.setVisibility(View.GONE);
                                // Not null-checked, as in the other sendms.
                                mOnUpLoadListener.isUpLoadSuccess(true,
                                        CommonUtil.getRealJson(responseInfo.result));
                            }else{
                                showFailureView();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showFailureView();
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        showFailureView();
                    }

                    // Stops the head animation only if one exists, then plays anim_upload_failure
                    // on ivHead. ivBg is not touched, so its upload animation keeps running.
                    public void showFailureView(){
                        if(headAnimation!=null){
                            headAnimation.stop();
                        }
                        ivHead.setImageResource(R.drawable.anim_upload_failure);
                        headAnimation= (AnimationDrawable) ivHead.getDrawable();
                        headAnimation.start();
                        MyLog.i("失败","失败");
                        roundCornerProgressBar.setVisibility(View.GONE);
                        if(isExercises==0){
                            tvUploadMsg.setText("网络异常，请检查网络后重新上传，或者到我的成绩完成上传。");
                        }else {
                            tvUploadMsg.setText("网络异常，请检查网络后重新上传。");
                        }
                        tvUploadMsg.setVisibility(View.VISIBLE);
                        button1.setText("稍后上传");
                        agin.setVisibility(View.VISIBLE);
                        mOnUpLoadListener.isUpLoadSuccess(false,"");
                    }
                });
    }
	/**
	 * @param action 上传路径 
	 * @param file 路径+名子
	 * @param mUploadIndictor 进度条
	 * @param mUploadedNumTv 文字
	 */
	public static void upload(final String action, final String file, String domain,
							  final String contentTitleCurrent, final String neirong,
							  final RoundCornerProgressBar mUploadIndictor,
							  final TextView mUploadedNumTv, final LinearLayout yinChuKaoShiEnter, final Button mNextCheckLevelBtn, final Button YinChuReUpload, final TextView yinchu_line,final boolean isMock,String resultMsg,int ptClientVersion,String scoreId) {

		// The recording is read from the path in file. domain, contentTitleCurrent (sent as
		// filename) and neirong (sent as fileSize) fill the query.
		RequestParams params = new RequestParams();
		File fileRe = new File(file);
		params.addBodyParameter("file", fileRe);
		String url = "?domain=" + Uri.encode(domain) + "&token=" + 1 + "&filename="
				+ Uri.encode(contentTitleCurrent) + "&fileSize=" + Uri.encode(neirong)+"&clientVersion="+ptClientVersion+"&scoreId="+Uri.encode(scoreId);
		MyLog.e("WXT", "类名===SendPostMessage===方法名===upload: ==链接=="+action+url);
		// Setting the uploading state before send shows it at once, and onStart sets it again when
		// the library starts the request.
		mUploadedNumTv.setText("上传中...");
		mUploadIndictor.setVisibility(View.VISIBLE);
		yinChuKaoShiEnter.setVisibility(View.VISIBLE);

		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configRequestRetryCount(RETRY_COUNT);
		// A 10-second cache expiry, twice the value used by sendms.
		httpUtils.configCurrentHttpCacheExpiry(10 * 1000);
        if(uploadHandler!=null){
            MyLog.e("WXT", "类名===SendPostMessage===方法名===upload: cancel掉上一个请求161");
            uploadHandler.cancel();
        }
		uploadHandler= httpUtils.send(HttpRequest.HttpMethod.POST, action
						+ url, params,
                new RequestCallBack<String>() {
                    // Only logs and defers to the base class. The views keep whatever state they
                    // had, and the listener is not told.
                    @Override
                    public void onCancelled() {
                        MyLog.e("WXT", "类名===SendPostMessage===方法名===onCancelled: 请求被cancle掉了168");
                        super.onCancelled();
                    }

                    @Override
					public void onStart() {
						mUploadedNumTv.setText("上传中...");
						mUploadIndictor.setVisibility(View.VISIBLE);
						yinChuKaoShiEnter.setVisibility(View.VISIBLE);
						// The next button stays hidden until a successful reply shows it again.
						mNextCheckLevelBtn.setVisibility(View.GONE);
                        yinchu_line.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
						// Float division avoids integer truncation to 0: 512 of 2048 bytes gives
						// 0.25 * 100 = 25. With a total of 0, 0 / 0f is NaN, which casts to 0.
						int progress = (int) ((current / (float) total) * 100);
						mUploadIndictor.setProgress(progress);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						System.out.println("测试功能听说上传成功的返回值:"+responseInfo.result);
						try {
							JSONObject resultObject = new JSONObject(
									CommonUtil.getRealJson(responseInfo.result));
							int status = resultObject.optInt("status");
                            // A non-empty resultMsg from the caller wins. Otherwise isMock picks
                            // between the wait-for-the-teacher text and the half-hour-to-an-hour
                            // text.
                            if(status==0)
                            {mUploadedNumTv.setText(TextUtils.isEmpty(resultMsg)?(isMock?"上传成功，请耐心等待老师批阅试卷后查看成绩":"上传成功，预计半小时到一小时后显示成绩"):resultMsg);
                                mNextCheckLevelBtn.setVisibility(View.VISIBLE);
                                yinChuKaoShiEnter.setVisibility(View.GONE);
								mUploadIndictor.setVisibility(View.GONE);
                                yinchu_line.setVisibility(View.VISIBLE);
								MyLog.i("upload","succeed");
								// Not null-checked, so a listener must be registered before this
								// upload succeeds.
								mOnUpLoadListener.isUpLoadSuccess(true,
										CommonUtil.getRealJson(responseInfo.result));
							}else{
                                // A non-zero status and an unparsable reply share showServerError,
                                // whose text differs from the network text used in onFailure.
                                showServerError();
							}
						} catch (JSONException e) {
							e.printStackTrace();
                            showServerError();
						}

					}

					@Override
					public void onFailure(HttpException error, String msg) {
                        System.out.println("测试功能听说上传失败的返回值:"
								+ error.getMessage() + "======" + msg);
                        // Shows the same view state as showServerError but with the network text.
                        // Both keep yinChuKaoShiEnter and YinChuReUpload visible so the user can
                        // retry.
                        mUploadedNumTv.setText("网络异常，请检查网络后重新上传。");
                        mUploadedNumTv.setVisibility(View.VISIBLE);
                        YinChuReUpload.setVisibility(View.VISIBLE);
                        mUploadIndictor.setVisibility(View.GONE);
                        mNextCheckLevelBtn.setVisibility(View.GONE);
                        yinChuKaoShiEnter.setVisibility(View.VISIBLE);
                        yinchu_line.setVisibility(View.VISIBLE);
                        MyLog.e("upload", error.getMessage() + ": " + msg);
                        mOnUpLoadListener.isUpLoadSuccess(false,"");
					}

                    // Reports false to the listener with no null check, like the success path
                    // above.
                    private void showServerError() {
                        mUploadedNumTv.setText("服务器异常，请尝试重新上传或稍后上传。");
                        mUploadedNumTv.setVisibility(View.VISIBLE);
                        YinChuReUpload.setVisibility(View.VISIBLE);
                        mUploadIndictor.setVisibility(View.GONE);
                        mNextCheckLevelBtn.setVisibility(View.GONE);
                        yinChuKaoShiEnter.setVisibility(View.VISIBLE);
                        yinchu_line.setVisibility(View.VISIBLE);
                        mOnUpLoadListener.isUpLoadSuccess(false,"");
                    }
                });
	}

    /**
     * Extends the previous overload with isMatch. A match upload hides yinChuKaoShiEnter while
     * sending and shows one fixed failure text whatever the cause. It offers btn_test_uploadAfter
     * instead of the cancel button and reports only success to the listener. Here the listener is
     * null-checked before each call.
     */
    public static void upload(final String action, final String file, String domain,
                              final String contentTitleCurrent, final String neirong,
                              final RoundCornerProgressBar mUploadIndictor,
                              final TextView mUploadedNumTv, final LinearLayout yinChuKaoShiEnter, final Button mNextCheckLevelBtn, final Button YinChuReUpload, final TextView yinchu_line, final boolean isMock, String resultMsg, final boolean isMatch, int ptClientVersion,String scoreId) {

        RequestParams params = new RequestParams();
        File fileRe = new File(file);
        params.addBodyParameter("file", fileRe);
        String url = "?domain=" + Uri.encode(domain) + "&token=" + 1 + "&filename="
                + Uri.encode(contentTitleCurrent) + "&fileSize=" + Uri.encode(neirong)+"&clientVersion="+ptClientVersion+"&scoreId="+Uri.encode(scoreId);
        MyLog.e("WXT", "类名===SendPostMessage===方法名===upload: 链接=="+action+url);
        mUploadedNumTv.setText("上传中...");
        mUploadIndictor.setVisibility(View.VISIBLE);
        yinChuKaoShiEnter.setVisibility(View.VISIBLE);
        // Hides a retry button left visible by an earlier failure before the new attempt starts.
        YinChuReUpload.setVisibility(View.GONE);
        // Both buttons are looked up inside yinChuKaoShiEnter, so that layout must contain these
        // ids. cancelBtn is used right away a few lines below.
        final Button uploadAfterBtn = (Button) yinChuKaoShiEnter.findViewById(R.id.btn_test_uploadAfter);
        final Button cancelBtn = (Button) yinChuKaoShiEnter.findViewById(R.id.btn_test_cancel);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configRequestRetryCount(RETRY_COUNT);
        httpUtils.configCurrentHttpCacheExpiry(10 * 1000);
        // onFail renames this button to "稍后上传" after a non-match failure, so every new upload
        // first puts its label back to "取消".
        cancelBtn.setText("取消");
        if(uploadHandler!=null){
            MyLog.e("WXT", "类名===SendPostMessage===方法名===upload: cancle掉了上一个请求");
            uploadHandler.cancel();
        }
        uploadHandler= httpUtils.send(HttpRequest.HttpMethod.POST, action
                        + url, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onCancelled() {
                        MyLog.e("WXT", "类名===SendPostMessage===方法名===onCancelled: 请求被cancle掉271");
                        super.onCancelled();
                    }

                    @Override
                    public void onStart() {
                        mUploadedNumTv.setText("上传中...");
                        mUploadIndictor.setVisibility(View.VISIBLE);
                        mNextCheckLevelBtn.setVisibility(View.GONE);
                        yinchu_line.setVisibility(View.VISIBLE);
                        // A match hides the whole yinChuKaoShiEnter block while sending; the next
                        // button is hidden in both cases.
                        if(isMatch){
                            yinChuKaoShiEnter.setVisibility(View.GONE);
                        }else{
                            yinChuKaoShiEnter.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                        int progress = (int) ((current / (float) total) * 100);
                        mUploadIndictor.setProgress(progress);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        MyLog.e("WXT", "类名===SendPostMessage===方法名===onSuccess: 成功返回值="+responseInfo.result);
                        try {
                            JSONObject resultObject = new JSONObject(
                                    CommonUtil.getRealJson(responseInfo.result));
                            int status = resultObject.optInt("status");
                            // Success text follows the same resultMsg and isMock rule as the
                            // previous overload.
                            if(status==0)
                            {mUploadedNumTv.setText(TextUtils.isEmpty(resultMsg)?(isMock?"上传成功，请耐心等待老师批阅试卷后查看成绩":"上传成功，预计半小时到一小时后显示成绩"):resultMsg);
                                mNextCheckLevelBtn.setVisibility(View.VISIBLE);
                                yinChuKaoShiEnter.setVisibility(View.GONE);
                                mUploadIndictor.setVisibility(View.GONE);
                                yinchu_line.setVisibility(View.VISIBLE);
                                MyLog.i("upload","succeed");
                                if(mOnUpLoadListener!=null)
                                    mOnUpLoadListener.isUpLoadSuccess(true,
                                            CommonUtil.getRealJson(responseInfo.result));
                            }else{
                                // Passes the server-error text, though for a match onFail replaces
                                // it with the match text.
                                onFail("服务器异常，请尝试重新上传或稍后上传。",uploadAfterBtn,cancelBtn);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onFail("服务器异常，请尝试重新上传或稍后上传。",uploadAfterBtn,cancelBtn);
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        MyLog.e("WXT", "类名===SendPostMessage===方法名===onFailure: 测试功能听说上传失败的返回值:"
                                + error.getMessage() + "======" + msg);
                        // This network text mentions the score page, which the previous overload's
                        // onFailure text does not.
                        onFail("网络异常，请检查网络后重新上传,或者到我的成绩完成上传",uploadAfterBtn,cancelBtn);
                    }

                    // msg is shown only when isMatch is false. A match shows uploadAfterBtn and
                    // hides cancelBtn; otherwise cancelBtn stays visible as "稍后上传" and
                    // uploadAfterBtn is hidden.
                    private void onFail(String msg, Button uploadAfterBtn, Button cancelBtn) {
                        String str;
                        if(isMatch){
                            str="上传失败，请检查网络重新上传或者到参赛情况处完成上传";
                        }else{
                            str=msg;
                        }
                        mUploadedNumTv.setText(str);
                        mUploadedNumTv.setVisibility(View.VISIBLE);
                        YinChuReUpload.setVisibility(View.VISIBLE);
                        mUploadIndictor.setVisibility(View.GONE);
                        mNextCheckLevelBtn.setVisibility(View.GONE);
                        yinChuKaoShiEnter.setVisibility(View.VISIBLE);
                        if(isMatch){
                            uploadAfterBtn.setVisibility(View.VISIBLE);
                            cancelBtn.setVisibility(View.GONE);
                        }else{
                            uploadAfterBtn.setVisibility(View.GONE);
                            cancelBtn.setVisibility(View.VISIBLE);
                            cancelBtn.setText("稍后上传");
                        }
                        yinchu_line.setVisibility(View.VISIBLE);
                        // A failed match is never reported, so a listener only ever hears true
                        // from match uploads, and only when the reply's status is 0.
                        if(!isMatch&&mOnUpLoadListener!=null) mOnUpLoadListener.isUpLoadSuccess(false,"");
                    }
                });
    }

    /**
     * Follows the isMatch overload, but finds the btn_dialog_ buttons in yinChuKaoShiEnter and
     * adds the head and background animations of the second sendms. It takes no line view, so none
     * is shown or hidden here.
     */
    public static void upload(final String action, final String file, String domain,
                              final String contentTitleCurrent, final String neirong,
                              final RoundCornerProgressBar mUploadIndictor,
                              final TextView mUploadedNumTv, final LinearLayout yinChuKaoShiEnter, final Button mNextCheckLevelBtn, final Button YinChuReUpload, final ImageView ivHead, final ImageView ivBg, final boolean isMock, String resultMsg, final boolean isMatch, int ptClientVersion,String scoreId) {

        RequestParams params = new RequestParams();
        File fileRe = new File(file);
        params.addBodyParameter("file", fileRe);
        String url = "?domain=" + Uri.encode(domain) + "&token=" + 1 + "&filename="
                + Uri.encode(contentTitleCurrent) + "&fileSize=" + Uri.encode(neirong)+"&clientVersion="+ptClientVersion+"&scoreId="+Uri.encode(scoreId);
        MyLog.e("WXT", "类名===SendPostMessage===方法名===upload: 链接=="+action+url);
        mUploadedNumTv.setText("上传中...");
        mUploadIndictor.setVisibility(View.VISIBLE);
        yinChuKaoShiEnter.setVisibility(View.VISIBLE);
        YinChuReUpload.setVisibility(View.GONE);
        // These ids must exist inside yinChuKaoShiEnter; cancelBtn is relabelled a few lines
        // below.
        final Button uploadAfterBtn = (Button) yinChuKaoShiEnter.findViewById(R.id.btn_dialog_uploadAfter);
        final Button cancelBtn = (Button) yinChuKaoShiEnter.findViewById(R.id.btn_dialog_cancel);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configRequestRetryCount(RETRY_COUNT);
        httpUtils.configCurrentHttpCacheExpiry(10 * 1000);
        cancelBtn.setText("取消");
        if(uploadHandler!=null){
            MyLog.e("WXT", "类名===SendPostMessage===方法名===upload: cancle掉了上一个请求");
            uploadHandler.cancel();
        }
        uploadHandler= httpUtils.send(HttpRequest.HttpMethod.POST, action
                        + url, params,
                new RequestCallBack<String>() {
                    // Set in onStart and swapped on success or failure; bgAnimation is only
                    // stopped by a later onStart.
                    AnimationDrawable headAnimation;
                    AnimationDrawable bgAnimation;

                    @Override
                    public void onCancelled() {
                        MyLog.e("WXT", "类名===SendPostMessage===方法名===onCancelled: 请求被cancle掉271");
                        super.onCancelled();
                    }

                    @Override
                    public void onStart() {
                        mUploadedNumTv.setText("上传中...");
                        mUploadIndictor.setVisibility(View.VISIBLE);
                        mNextCheckLevelBtn.setVisibility(View.GONE);
                        if(isMatch){
                            yinChuKaoShiEnter.setVisibility(View.GONE);
                        }else{
                            yinChuKaoShiEnter.setVisibility(View.VISIBLE);
                        }

                        // Null on the first start; stopping them only matters if this callback
                        // starts again.
                        if(headAnimation!=null){
                            headAnimation.stop();
                        }
                        if (bgAnimation!=null){
                            bgAnimation.stop();
                        }
                        // The casts require both resources to be animation-list drawables, as in
                        // the second sendms.
                        ivHead.setImageResource(R.drawable.anim_upload_head);
                        headAnimation= (AnimationDrawable) ivHead.getDrawable();
                        headAnimation.start();
                        ivBg.setImageResource(R.drawable.anim_upload_bg);
                        bgAnimation= (AnimationDrawable) ivBg.getDrawable();
                        bgAnimation.start();

                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                        int progress = (int) ((current / (float) total) * 100);
                        mUploadIndictor.setProgress(progress);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        MyLog.e("WXT", "类名===SendPostMessage===方法名===onSuccess: 成功返回值="+responseInfo.result);
                        try {
                            JSONObject resultObject = new JSONObject(
                                    CommonUtil.getRealJson(responseInfo.result));
                            int status = resultObject.optInt("status");
                            if(status==0)
                            {
                                // headAnimation is set only in onStart, so this stop depends on
                                // onStart having run before the reply. ivBg keeps its upload
                                // animation.
                                headAnimation.stop();
                                ivHead.setImageResource(R.drawable.anim_upload_success);
                                headAnimation= (AnimationDrawable) ivHead.getDrawable();
                                headAnimation.start();
                                // Success text follows the same resultMsg and isMock rule as the
                                // other upload overloads.
                                mUploadedNumTv.setText(TextUtils.isEmpty(resultMsg)?(isMock?"上传成功，请耐心等待老师批阅试卷后查看成绩":"上传成功，预计半小时到一小时后显示成绩"):resultMsg);
                                mNextCheckLevelBtn.setVisibility(View.VISIBLE);
                                yinChuKaoShiEnter.setVisibility(View.GONE);
                                mUploadIndictor.setVisibility(View.GONE);
                                MyLog.i("upload","succeed");
                                if(mOnUpLoadListener!=null)
                                    mOnUpLoadListener.isUpLoadSuccess(true,
                                            CommonUtil.getRealJson(responseInfo.result));
                            }else{
                                onFail("服务器异常，请尝试重新上传或稍后上传。",uploadAfterBtn,cancelBtn);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onFail("服务器异常，请尝试重新上传或稍后上传。",uploadAfterBtn,cancelBtn);
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        MyLog.e("WXT", "类名===SendPostMessage===方法名===onFailure: 测试功能听说上传失败的返回值:"
                                + error.getMessage() + "======" + msg);
                        onFail("网络异常，请检查网络后重新上传,或者到我的成绩完成上传",uploadAfterBtn,cancelBtn);
                    }


                    // Swaps ivHead to the failure animation first, stopping the old one only if it
                    // exists. It then applies the same text, button and listener rules as the
                    // isMatch overload's onFail, except that no line view is touched.
                    private void onFail(String msg, Button uploadAfterBtn, Button cancelBtn) {
                        if(headAnimation!=null){
                            headAnimation.stop();
                        }
                        ivHead.setImageResource(R.drawable.anim_upload_failure);
                        headAnimation= (AnimationDrawable) ivHead.getDrawable();
                        headAnimation.start();
                        String str;
                        if(isMatch){
                            str="上传失败，请检查网络重新上传或者到参赛情况处完成上传";
                        }else{
                            str=msg;
                        }
                        mUploadedNumTv.setText(str);
                        mUploadedNumTv.setVisibility(View.VISIBLE);
                        YinChuReUpload.setVisibility(View.VISIBLE);
                        mUploadIndictor.setVisibility(View.GONE);
                        mNextCheckLevelBtn.setVisibility(View.GONE);
                        yinChuKaoShiEnter.setVisibility(View.VISIBLE);
                        if(isMatch){
                            uploadAfterBtn.setVisibility(View.VISIBLE);
                            cancelBtn.setVisibility(View.GONE);
                        }else{
                            uploadAfterBtn.setVisibility(View.GONE);
                            cancelBtn.setVisibility(View.VISIBLE);
                            cancelBtn.setText("稍后上传");
                        }
                        if(!isMatch&&mOnUpLoadListener!=null) mOnUpLoadListener.isUpLoadSuccess(false,"");
                    }
                });
    }

    /**
     * 修改本地的成绩
     * @param database
     * @param context
     */
    public static void saveDataToDatabase(SQLiteDatabase database, Context context, boolean isUpdate, long bookId, long lessonId,
                                          String bookName, String lessonName, String scoreupdate,
                                          String resultType,String scoreId,String score,String time,String scid) {
        // Only the literal "none" skips both writes; a null or any other resultType goes on,
        // because the comparison is made on the literal.
        if(!"none".equals(resultType)){
            // isUpdate true saves a full row through saveStudentScore; false passes only
            // scoreupdate, time, scoreId and score to updateScoreFaile.
            if(isUpdate){
                // Stores the static filePath when it is set, else lessonName. The last key is the
                // student id and the domain from AccentZSharedPreferences joined by "/".
                DatabaseUtil.saveStudentScore(database, context, bookId, lessonId, bookName, lessonName,
                        "".equals(filePath)?lessonName:filePath, -1,  scoreupdate,
                        time, resultType, scoreId, score,AccentZSharedPreferences.getStuId(context)+"/"+AccentZSharedPreferences.getDomain(context),scid);
            }
            else {
                DatabaseUtil.updateScoreFaile(database, context,scoreupdate, time, scoreId, score);
            }
        }
    }

}
