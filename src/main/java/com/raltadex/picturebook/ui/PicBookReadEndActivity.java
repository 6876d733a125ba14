/*
 * Shows the result of a picture-book reading session: score, duration, a cover image sized to its
 * drawable's aspect ratio, and buttons to read again, review key words, replay, share or exit.
 * Values come from intent extras in the init hooks, and initData asks the server for a share page
 * address that onNetSuccess keeps in shareH5Url. Before sharing, the screen's state is copied into
 * the application-wide stateMap and isShareing is set, so an instance created on return restores
 * that state and skips the request. onResume clears the flag one second after this activity is
 * seen on top of the task.
 */
package com.raltadex.picturebook.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.accentz2.util.Commutil;
import com.raltadex.accentz2.util.ShareUtil;
import com.raltadex.accentz2.util.ShowDialogUtil;
import com.raltadex.accentz2.view.CircleProgress;
import com.raltadex.im.utils.ToastUtils;
import com.raltadex.kouyu.AccentZApplication;
import com.raltadex.kouyu.R;
import com.raltadex.picturebook.model.PictureBookContent;
import com.lidroid.xutils.exception.HttpException;

import java.util.LinkedList;
import java.util.List;

import net.sourceforge.simcpux.MyLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PicBookReadEndActivity extends PicBookBaseActivity {

	public static final int SHOW_MSG = 1;

	@InjectView(R.id.iv_aryn) ImageView ivAryn;

	@InjectView(R.id.cp_picbook_speak_end_score) CircleProgress cpScore;
	@InjectView(R.id.tv_picbook_speak_end_score) TextView tvScore;
	@InjectView(R.id.tv_picbook_time) TextView tvTime;

	@InjectView(R.id.btn_picbook_speak_again) Button btnSpeakAgain;
	@InjectView(R.id.btn_picbook_speak_retrospectives) Button btnReImpWord;
	@InjectView(R.id.btn_picbook_speak_preview) Button btnPreview;
	@InjectView(R.id.btn_picbook_speak_share) Button btnShare;
	@InjectView(R.id.iv_picbook_read_quite) ImageView ivQuite;

	/**
	 * True selects the portrait layout and cover drawable. It is passed on to every activity
	 * started from here.
	 */
	private boolean isScreenP;

	private int ivArynWidth;
	private int ivArynHeight;

	int totalScore;
	/**
	 * Duration from the "timeP" long extra, cast to int and formatted by Commutil.calculateTime.
	 */
	private int timep;
	private String recordId; // 记录Id
	private PictureBookContent picBookContent;

	/**
	 * True from the moment a share is sent until clearShareRunnable runs. While it is true,
	 * initData sends no request.
	 */
	private boolean isShareing;// 专门用于记录分享之前状态的保存！

	/**
	 * Stays null until a server reply with result 1 arrives. gotoShare refuses to open the popup
	 * while it is null.
	 */
	private String shareH5Url;

	@Override
	public void initLayout() {
		// The extra key must match, spelling included, the key that callers put and that
		// onViewClick passes on.
		this.isScreenP = getIntent().getBooleanExtra("intnet_picbook_isscreenp", false);
		// Fullscreen is requested before setContentView inflates either layout.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (isScreenP) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			setContentView(R.layout.item_picbook_speak_end_p);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			setContentView(R.layout.item_picbook_speak_end_h);
		}
	}

	@Override
	public void initBundleData() {
		picBookContent = (PictureBookContent) getIntent()
				.getSerializableExtra("intnet_picbook_content");

		recordId = getIntent().getStringExtra("recordId");
		totalScore = getIntent().getIntExtra("totalScore", 0);
		timep = (int) getIntent().getLongExtra("timeP", 0);
		// Uses tvTime, so the views must already be injected when this hook runs.
		tvTime.setText("时长：" + Commutil.calculateTime(timep));

		MyLog.e("initBundleData :: totalScore : " + totalScore);
	}

	private int temp = 0;

	/** 封面图片适配 */
	private void judgeAryn(final ImageView image) {
		// Sizes the cover to the drawable's aspect ratio once layout gives the view a real size.
		// In portrait the width is kept and the height derived; in landscape the height is kept
		// and the width derived. The listener stays registered, resetting the params on each pass
		// until the size matches, and then removes itself.
		temp = 0;
		if (image == null) {
			MyLog.e("image == null" + "---------------judgeAryn--------------");
			return;
		}
		image.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						MyLog.e("===Aryn===" + "image.getWidth()====" + image.getWidth() + " : " + image.getHeight());
						// Early layout passes can report zero. Returning keeps the listener for
						// the next pass and avoids dividing by or scaling a zero size.
						if (image.getHeight() == 0 || image.getWidth() == 0) {
							return;
						}
						ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
						if (isScreenP) {
							Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.picbook_cover_p);
							int width = bitmap.getWidth();
							int height = bitmap.getHeight();
							// Example: a 600-wide view and a 400x300 drawable give h = 600 * 300 /
							// 400 = 450. Integer division truncates any fraction.
							int h = image.getWidth() * height / width;
							if (h > 0) {
								// Setting the new params triggers another layout. On that pass the
								// height equals h, so the listener is removed.
								if (image.getHeight() == h) {
									image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
								} else {
									ivArynHeight = h;
									layoutParams.height = h;
									image.setLayoutParams(layoutParams);
								}
							}
						} else {
							Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.picbook_cover_h);
							int width = bitmap.getWidth();
							int height = bitmap.getHeight();
							// Example: a 300-high view and a 400x300 drawable give w = 300 * 400 /
							// 300 = 400.
							int w = image.getHeight() * width / height;
							if (w > 0) {
								if (image.getWidth() == w) {
									image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
								} else {
									layoutParams.width = w;
									image.setLayoutParams(layoutParams);
								}
							}
						}
					}
				});
	}

	@Override
	public void initWeight() {
		// Needs ivAryn injected; judgeAryn only logs and returns if it is null.
		judgeAryn(ivAryn);
		tvScore.setText(totalScore + "");
		cpScore.setMainProgress(totalScore);
	}

	@Override
	public void initData() {
		// After a share the url and record id are restored from stateMap, so the request is
		// skipped.
		if ( !isShareing) {
			 // Values are added in a fixed order: student id, school id, record id, book id.
			 LinkedList<String> paramsList = new LinkedList<>();
			 paramsList.add(AccentZSharedPreferences.getStuId(PicBookReadEndActivity.this));
			 paramsList.add(AccentZSharedPreferences.getSchoolId(PicBookReadEndActivity.this));
			 paramsList.add(recordId);
			 paramsList.add(picBookContent.bookId);
		
			 // Non-cancellable; onNetSuccess and onNetError close it.
			 ShowDialogUtil.showProressNotCancel(this, "数据加载中...", false);
	         // The tag is what onNetSuccess matches to recognise this reply.
	         requestGetNetData("goPictureBookRecordShareToJson", paramsList, false);
		}
	}

	@Override
	public void onNetSuccess(String tag, String rString) {
		// The dialog is closed for every tag before parsing, because the one opened in initData
		// cannot be cancelled by the user.
		ShowDialogUtil.closeProgress();
		if ("goPictureBookRecordShareToJson".equals(tag)){
			try {
				JSONObject jobj = new JSONObject(rString);
				int result = jobj.getInt("result");
				// Only result 1 stores the url. Any other result, or unparseable JSON, leaves
				// shareH5Url null, so a later share shows the failure toast.
				if(result == 1 ){
					shareH5Url = jobj.getString("fileName");
		    		MyLog.e("shareH5Url" + shareH5Url);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onNetError(String tag, HttpException e, String rString) {
		// On error only the dialog closes; shareH5Url stays as it was.
		ShowDialogUtil.closeProgress();
	}
	
	@OnClick({ R.id.iv_picbook_read_quite,R.id.btn_picbook_speak_again, R.id.btn_picbook_speak_retrospectives, 
		R.id.btn_picbook_speak_preview, R.id.btn_picbook_speak_share })
	public void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.iv_picbook_read_quite:
			// Exiting drops the cached word data held in stateMap.
			app.stateMap.remove("PicbookWordAddall"); //退出的时候清除单词加载的数据
			finish();
			break;
		case R.id.btn_picbook_speak_again:
			Intent againIntent;
			// A book without key words goes straight back to reading; otherwise the session starts
			// again from word practice. This screen finishes so it does not stay under the new
			// session.
			if (picBookContent.keyWords == null || picBookContent.keyWords.size() == 0) {
				againIntent = new Intent(PicBookReadEndActivity.this, PicBookReadActivity.class);
			} else {
				againIntent = new Intent(PicBookReadEndActivity.this, PicBookWordActivity.class);
			}
			againIntent.putExtra("intnet_picbook_content", picBookContent);
			againIntent.putExtra("intnet_picbook_isscreenp", isScreenP);
			startActivity(againIntent);
			finish();
			break;

		case R.id.btn_picbook_speak_retrospectives:// 重点单词复习
			// Review opens word practice in review mode and leaves this screen open underneath.
			if (picBookContent.keyWords != null && picBookContent.keyWords.size() != 0) {
				Intent reimpwordIntent = new Intent(this, PicBookWordActivity.class);
				reimpwordIntent.putExtra("intnet_page_isretrospectives", true);
				reimpwordIntent.putExtra("intnet_picbook_content", picBookContent);
				reimpwordIntent.putExtra("intnet_picbook_isscreenp", isScreenP);
				startActivity(reimpwordIntent);
			} else {
				ToastUtils.show(getApplicationContext(), "此绘本没有重点单词");
			}
			break;
		case R.id.btn_picbook_speak_preview:// 回看
			// Replay opens the reader in preview mode and also keeps this screen open.
			Intent previewIntent = new Intent(this, PicBookReadActivity.class);
			previewIntent.putExtra("intnet_page_ispreview", true);
			previewIntent.putExtra("intnet_picbook_content", picBookContent);
			previewIntent.putExtra("intnet_picbook_isscreenp", isScreenP);
			startActivity(previewIntent);
			break;
		case R.id.btn_picbook_speak_share:// 分享
			gotoShare();
			break;
		}
	}

	/** 跳转分享页面 */
	private void gotoShare() {
		// When sharing is disabled in preferences, only a toast is shown.
		if ( !AccentZSharedPreferences.getIsShare(getApplicationContext())) {
			ToastUtils.show(getApplicationContext(), getResources().getString(R.string.share_disable));
			return;
		}

		// Both values are needed: recordId from the intent or stateMap, and shareH5Url from the
		// server reply.
		if (recordId == null  ||  shareH5Url == null) {
			ToastUtils.show(this, "分享失败");
			return;
		}
		showSharePopup("分享至");
	}

	private PopupWindow mSharePopup;

	private void showSharePopup(String title) {
		// The popup is built once and reused, so the title passed on later calls is not applied.
		if (mSharePopup == null) {
			View contentView = View.inflate(getApplicationContext(), R.layout.popup_web_share, null);
			mSharePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
			mSharePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			mSharePopup.setTouchable(true);
			mSharePopup.setFocusable(true);
			mSharePopup.setOutsideTouchable(false);
			mSharePopup.setAnimationStyle(R.style.PopupAnimation_bottom);
			// Undoes the 0.5 dimming applied before showing, however the popup is dismissed.
			mSharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					backgroundAlpha(PicBookReadEndActivity.this, 1.0f);
				}
			});
 			
			 // One listener serves the four share rows; shareClick picks the target by view id.
			 // shareH5Url is read at click time, not when the popup is built.
			 View.OnClickListener listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String name = AccentZSharedPreferences.getLoginName(PicBookReadEndActivity.this);
					String sharetitle =  "快来观看"+name+"的绘本阅读！"; 
					String sharecontent = "我在“口语100”完成了一次绘本阅读，大家来看一下吧"; 
					String imgurl = "http://static.share-cdn.example/images3/personspaceH5/career/logo.jpg";
					int id = v.getId();
					
					shareClick(id, sharetitle, sharecontent, shareH5Url, imgurl);
				}
			};

			TextView tvShareTite = (TextView) contentView.findViewById(R.id.tv_title_popup_share);
			tvShareTite.setText(title);
			contentView.findViewById(R.id.ll_share_qq).setOnClickListener(listener);
			contentView.findViewById(R.id.ll_share_qqzone).setOnClickListener(listener);
			contentView.findViewById(R.id.ll_share_weixin).setOnClickListener(listener);
			contentView.findViewById(R.id.ll_share_weixinquan).setOnClickListener(listener);

			contentView.findViewById(R.id.btn_share_cancle).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mSharePopup.dismiss();
				}
			});
		}
		// Prevents dimming and showing a second time while the popup is already up.
		if (!mSharePopup.isShowing()) {
			backgroundAlpha(PicBookReadEndActivity.this, 0.5f);
			mSharePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		}
	}

	/** 分享的几个按钮事件 */
	private void shareClick(int id, String title, String content, String shareUrl, String imagUrl) {
		// Without a network nothing happens and the popup stays open.
		if (checkNetWork()) {
			// The bundled logo bitmap is only used by the last two share targets; the other two
			// take the image url.
			Bitmap logoIcon = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
			switch (id) {
			case R.id.ll_share_qq:
				ShareUtil.qqShare(PicBookReadEndActivity.this, title, content, shareUrl, imagUrl);
				break;
			case R.id.ll_share_qqzone:
				
				ShareUtil.qqZoneShare(PicBookReadEndActivity.this, title, content, shareUrl, imagUrl);
				break;
			case R.id.ll_share_weixin:
				ShareUtil.wxShare(PicBookReadEndActivity.this, title, content, shareUrl, logoIcon);
				break;
			case R.id.ll_share_weixinquan:
				 
				ShareUtil.wxQuanShare(PicBookReadEndActivity.this, title,content , shareUrl, logoIcon);
				break;
			}
			// State is saved right after the share call hands over to another screen, so an
			// instance recreated on return can restore it.
			saveShareState(); // 保存分享状态
			if (mSharePopup != null && mSharePopup.isShowing()) {
				mSharePopup.dismiss();
			}
		}
	}
	 
	/**
	 * Copies the values that onCreate and onResume read back with casts. isScreenP and totalScore
	 * are stored boxed as Boolean and Integer, which those casts rely on. timep is not saved.
	 */
	private void saveShareState() {
		isShareing = true;
		app.stateMap.put("isShareing", "1");
		
		app.stateMap.put("picBookContent", picBookContent);
		app.stateMap.put("isScreenP", isScreenP);
		app.stateMap.put("totalScore", totalScore);
		
		app.stateMap.put("shareH5Url", shareH5Url);
		app.stateMap.put("recordId", recordId);
		
	}

	/**
	 * Only the flag is cleared; the other saved entries stay in stateMap.
	 */
	private Runnable clearShareRunnable = new Runnable() {
		@Override
		public void run() {
			MyLog.e("-----------启动，完成，清理缓存---------");
			isShareing = false;
			app.stateMap.remove("isShareing");

		}
	};
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		app = (AccentZApplication) getApplication();
		// The marker is the string "1" put by saveShareState; a missing entry reads as false.
		isShareing = "1".equals(app.stateMap.get("isShareing"));

		// app and isShareing are set before super.onCreate, so any hook the base class calls from
		// there already sees them.
		super.onCreate(savedInstanceState);

		MyLog.e("------------onCreate--------------" + " : " + isShareing);
		if (isShareing){
			picBookContent = (PictureBookContent) app.stateMap.get("picBookContent");
			// Unboxing needs these entries to exist. saveShareState always puts them together with
			// the "1" marker.
			isScreenP = (Boolean) app.stateMap.get("isScreenP");
			totalScore = (Integer) app.stateMap.get("totalScore");
			
			shareH5Url = (String) app.stateMap.get("shareH5Url");
			recordId = (String) app.stateMap.get("recordId");
			MyLog.e("---onCreate--" + " totalScore : " + totalScore);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyLog.e("------------onResume--------------");

		MyLog.e("getTopActivity(this) : " + getTopActivity(this));
		MyLog.e("this.toString(): " + this.getClass().getName());
 
		
		// Re-read on every resume while the flag is set, so the fields match the saved share
		// state.
		if(isShareing){
			picBookContent = (PictureBookContent) app.stateMap.get("picBookContent");
			isScreenP = (Boolean) app.stateMap.get("isScreenP");
			totalScore = (Integer) app.stateMap.get("totalScore");
			
			shareH5Url = (String) app.stateMap.get("shareH5Url");
			recordId = (String) app.stateMap.get("recordId");
			MyLog.e("---onResume--" + " totalScore : " + totalScore);
		}
 
		// Only when this class is the top activity again is the flag cleared, one second later.
		// removeCallbacks keeps repeated resumes from queuing several runs.
		if (isShareing &&  getTopActivity(this).equals(this.getClass().getName())) {
			MyLog.e("-----------分享以后又启动了---此时屏幕显示的是新控件------");
			handler.removeCallbacks(clearShareRunnable);
			handler.postDelayed(clearShareRunnable, 1000L);
		}
	}

	//获取任务栈中的最上层的activity名字
	public String getTopActivity(Context context) {
		// getRunningTasks(1) asks for at most one task, the current one, and its top activity's
		// class name is compared in onResume.
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);

		if (runningTaskInfos != null)
			return runningTaskInfos.get(0).topActivity.getClassName();
		else
			return null;
	}

    @Override
    protected void onStop() {
        // Only logs; the share state is not touched here.
        super.onStop();
        MyLog.e("------------onStop--------------");
    }
}
