/*
 * Shows a WebView for server pages and connects them to native screens. initValue turns the
 * "intent_content" extra (or, when nothing matches, "intent_url") into urlString and rewrites the
 * auth cookies, and onCreate then loads that page. MyWebViewClient resets urlString each time a
 * page starts, so the title-bar buttons and the back and close rules always follow the current
 * page. Page scripts call JsInterface, which is registered as "AndroidWebView", and most of those
 * calls post to mHandler so their work runs on the main thread. Back and close often ask the page
 * first through a javascript: call and keep the pending choice in backType until the page answers.
 */
package com.raltadex.im;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.raltadex.accentz2.HomeWorkPCActivity;
import com.raltadex.accentz2.NotepadWordActivityT;
import com.raltadex.accentz2.PayTrainingCampActivity;
import com.raltadex.accentz2.TowMinutuesHomeAcitivity;
import com.raltadex.accentz2.WordDanciHomeWork;
import com.raltadex.accentz2.adapter.ListPopupWindowsAdapter;
import com.raltadex.accentz2.data.database.UserLogDBManage;
import com.raltadex.accentz2.data.result.LoginUser;
import com.raltadex.accentz2.dubbing.ShareUtil;
import com.raltadex.accentz2.http.CommHttpClientUtil;
import com.raltadex.accentz2.kazeik.bean.VoiceItem;
import com.raltadex.accentz2.model.EventBusMode;
import com.raltadex.accentz2.model.UserLog;
import com.raltadex.accentz2.model.WebShareModel;
import com.raltadex.accentz2.plaza.UserVoiceActivity;
import com.raltadex.accentz2.practice.AllActivity;
import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.accentz2.util.CommonUtil;
import com.raltadex.accentz2.util.Commutil;
import com.raltadex.accentz2.util.DatabaseUtil;
import com.raltadex.accentz2.util.QQShareListener;
import com.raltadex.accentz2.util.ShowDialogUtil;
import com.raltadex.accentz2.view.dialog.TopImagDialog;
import com.raltadex.im.model.CouserTaskMode;
import com.raltadex.im.utils.ADFilterTool;
import com.raltadex.im.utils.NetworkUtils;
import com.raltadex.im.utils.ToastUtils;
import com.raltadex.kouyu.AccentZApplication;
import com.raltadex.kouyu.AccentZBaseActivity;
import com.raltadex.kouyu.CoRecordActivity;
import com.raltadex.kouyu.R;
import com.raltadex.kouyu.TTApplication;
import com.raltadex.pps.controller.PPSZanController;
import com.raltadex.pps.model.Ppsitem;
import com.raltadex.pps.ui.MyPPSActivity;
import com.raltadex.pps.ui.PPSInfoActivity;
import com.raltadex.pps.ui.PaitSaidHomeAcitity;
import com.raltadex.test.HomeWatcher;
import com.raltadex.upload.StreamTool;
import com.raltadex.ycode.ui.DubbingActivity;
import com.raltadex.ycode.utils.DateTimeUtils;
import com.baidu.aip.asrwakeup3.core.util.BaiduRecogUtil;
import com.camare.ui.TakePhoteActivity;
import com.tencent.tauth.Tencent;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.sourceforge.simcpux.MyLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends AccentZBaseActivity and uses several members from it: gson, getDatabase,
 * requestPermission, toSettingPermissionDialog and the onRequestPermissionSuccess/Failure
 * callbacks.
 */
public class MyWebActivity extends AccentZBaseActivity {

    /**
     * onPageStarted hides the title bar for the class-schedule page, while onPageFinished and the
     * error path in refreshActivity show it again.
     */
    protected RelativeLayout titlebar_layout;
    /**
     * refreshActivity shows close_imgView only while the WebView has history, and never on
     * getStdInfoH5 pages. setTitleBarRightView also reuses contactCustomer_imgView as a refresh
     * button for one page.
     */
    protected ImageView back_imgView, close_imgView,contactCustomer_imgView;
    protected TextView title_textView, more_textView;
    protected WebView myWebView;
    /**
     * Holds the newest token-retry dialog from getTokenDialog, and each call replaces it;
     * ldms_btn, vip_btn and tv_content below are its views.
     */
    protected Dialog dialog;
    protected Button ldms_btn, vip_btn;
    protected TextView tv_content;
    protected ImageButton ibShare;//分享按钮
    /**
     * Only the spell-picture entry in initValue sets this, and saveDatabastScore writes it into
     * every score row, so other entries store null.
     */
    String lesson_name;
    /**
     * Values of backType, which record whether the pending leave request came from back or close,
     * so the page's later answer ends in myBack or finish.
     */
    private static final String BACKTYPE_BACK = "type_back";
    private static final String BACKTYPE_CLOSE = "type_close";
    /**
     * What codes for mHandler. Codes 300 and 301 are also handled there without names; they carry
     * recognition results.
     */
    private static final int MSG_PAGE_TIMEOUT = 100;
    private static final int MSG_PAGE_BACK = 200;
    private static final int MSG_PAGE_CLOSE = 201;
    private static final int MSG_SHOW_SHARE_POPUP = 210;
    private static final int MSG_CLOSE_SHARE_POPUP = 211;
    private static final int MSG_SHARE = 212;
    private static final int MSG_WEB_ZOOM = 600;
    private TextView refresh_btn, error_textView;
    private ProgressBar progressbar;
    private ViewAnimator networkAnim;
    /**
     * The URL the rest of the class tests with substring checks. initValue, onPageStarted, request
     * 1602 in onActivityResult and the EventBus events overwrite it.
     */
    protected String urlString;
    /**
     * setErrorHint sets this and only the refresh button clears it. While it is true, back and
     * close skip the page's leave scripts and refreshActivity shows the error panel.
     */
    protected boolean loadError = false;
    /**
     * Each page load gets one timer, which is replaced in onPageStarted and cancelled in
     * onPageFinished and onDestroy.
     */
    private Timer timer;
    /**
     * Page-load timeout in milliseconds, so a page has 30 seconds to reach 100% progress.
     */
    private long timeout = 30000;
    /**
     * Stays null until the first back or close tap, which sets it before any page script is asked
     * to confirm leaving.
     */
    private String backType;
    private HomeWatcher mHomeWatcher;
    /**
     * The home watcher sets this, and onResume reads and clears it to undo what seeTheHome did to
     * the page.
     */
    public boolean isHome = false;
    //分享popup
    private PopupWindow mSharePopup;
    private TextView tvShareTite;
    private static final int SHARE_TYPE_QQ = 1;//分享方式-qq
    private static final int SHARE_TYPE_QQZONE = 2;
    private static final int SHARE_TYPE_WX = 3;
    private static final int SHARE_TYPE_WXQ = 4;
    /**
     * shareClick sets this, webShare sends it to the page, and gotoShare reads it again when the
     * page's answer comes back, so it must not change between those steps.
     */
    private int shareType;
    /**
     * Request code that ties the image chooser's result back to the pending upload callbacks.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * onCreate builds this for the AI-chat entries, and startRecord builds it on demand. It
     * reports results to mHandler as codes 300 and 301.
     */
    private BaiduRecogUtil baiduRecogUtil;
    /**
     * The single-Uri callback comes from the older openFileChooser hooks and the Uri[] callback
     * from onShowFileChooser. Each is set to null once a result is delivered.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private AlertDialog topImagDialog;
    /**
     * showTrainingPayDialog builds this once and shows it again on later calls.
     */
    private AlertDialog tpDialog;
    /**
     * Runs everything on the main thread. JsInterface methods arrive on the WebView's bridge
     * thread, so they post a what code here instead of touching views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAGE_TIMEOUT:
                    // The timeout only counts as a failure if the page has not finished loading; a
                    // page at 100% is left alone.
                    if (myWebView != null && myWebView.getProgress() < 100) {
                        myWebView.stopLoading();
                        setErrorHint();
                        // setErrorHint must run first, because refreshActivity picks the error
                        // panel only when loadError is true.
                        refreshActivity();
                    }
                    break;
                case MSG_PAGE_BACK:
                    Log.e("WXT", "类名===" + "MyWebActivity" + "===方法名===" + "onClick" + ": ===370");
                    myBack();
                    break;
                case MSG_PAGE_CLOSE:
                    finish();
                    break;
                case MSG_SHOW_SHARE_POPUP:
                    // openShare puts the popup title into obj; it may be empty, and then the
                    // previous title stays.
                    String title = (String) msg.obj;
                    showSharePopup(title);
                    break;
                case MSG_CLOSE_SHARE_POPUP:
                    if (mSharePopup != null) {
                        mSharePopup.dismiss();
                    }
                    break;
                case MSG_SHARE:
                    // Parses the model field, which onGetShareModel fills just before posting,
                    // rather than msg.obj. Both hold the same JSON.
                    WebShareModel webShareModel = gson.fromJson(model, WebShareModel.class);
                    gotoShare(webShareModel);
                    break;
                // Both codes carry a result string. startRecord also posts 301 with "" when the
                // recognizer cannot be built, so the page still gets a recordBack call.
                case 300:
                case 301:
                    String result = (String) msg.obj;
                    onRecogResult(result);
                    break;
                case MSG_WEB_ZOOM:
                    String type = (String) msg.obj;
                    // "0" turns zoom on and any other value turns it off.
                    enableZoom("0".equals(type));
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * The latest share JSON from the page, read by the MSG_SHARE case.
     */
    String model = "";
    /**
     * Set when the word notebook is opened from a course task (type 711), so that the next
     * onResume reloads the list.
     */
    boolean isReloadlist = false;
    /**
     * Comes from the "isNeedisCanback" extra or from a "xiayilianxi" event. When true, back sends
     * task pages to the gotoIndex, gotoTaskList or beforeunload scripts.
     */
    private boolean isNeedisCanback=false;
    /**
     * onActivityResult passes this to Tencent so that share results get reported.
     */
    private QQShareListener shareListener=new QQShareListener(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Keeps the screen on while the page is open, because some pages play audio or record.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initValue();
        initWeight();
        initListener();
        initWebViewSettings();
        initWebView();
        String stringExtral = getIntent().getStringExtra("intent_content");
        // The recognizer is built up front only for the three AI-chat entries. If that fails the
        // error is swallowed and the field stays null, so startRecord can try again later.
        if ("Chat.action?from=h5".equals(getIntent().getStringExtra("intent_content")) || (stringExtral != null && stringExtral.contains("gotoAIStudentH5.action")) || (stringExtral != null && stringExtral.contains("Chat.action?workFrom=null&from=h5&ver=v2&hwId="))) {
            MyLog.e("webview", "ai对话 baiduRecogUtil create");
            try {
                baiduRecogUtil = new BaiduRecogUtil(this, true, mHandler);
            }catch (Exception ex){

            }
        }
        // With no connection the page is never requested; the error panel appears straight away
        // with the text for the offline case.
        if (NetworkUtils.checkNetworkConnection(this)) {
            myWebView.loadUrl(urlString);
        } else {
            setErrorHint();
            refreshActivity();
        }
        seeTheHome();
        // Needed so that onEventMainThread receives the task-list and next-exercise events.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * 监听是否退出本程序，
     * 即进入后台或者切换到别的程序
     */
    private void seeTheHome() {
        // The pressed branches below stop sound or hide the page when the app goes to the
        // background, and onResume uses isHome to restore it.
        mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                isHome = true;
                String stringExtral = getIntent().getStringExtra("intent_content");
                // The spell-picture page locks itself, AI-chat pages pause audio, and every other
                // page except the writing room is replaced by about:blank.
                if ("intent_content_spell_pic_select".equals(getIntent().getStringExtra("intent_content"))) {
                    myWebView.loadUrl("javascript:lockScreen()");
                } else if ("Chat.action?from=h5".equals(getIntent().getStringExtra("intent_content")) || (stringExtral != null && stringExtral.contains("gotoAIStudentH5.action"))) {
                    myWebView.loadUrl("javascript:pauseAudio()");
                } else if (urlString == null || !urlString.contains("gotoWriteRoomH5.action")) {
                    //这个方法设置为空白页，界面上看到的webview会变成空白页，但其实当前网页并非真正空白
                    myWebView.loadUrl("about:blank");
                }


            }

            @Override
            public void onHomeLongPressed() {
            }
        });
        mHomeWatcher.startWatch();
    }

    @SuppressLint("WrongViewCast")
    public void initWeight() {
        back_imgView = (ImageView) findViewById(R.id.back_imgView);
        close_imgView = (ImageView) findViewById(R.id.close_imgView);
        contactCustomer_imgView= (ImageView) findViewById(R.id.contactCustomer_imgView);
        title_textView = (TextView) findViewById(R.id.title_textView);
        more_textView = (TextView) findViewById(R.id.more_textView);
        networkAnim = (ViewAnimator) findViewById(R.id.webView_ani);
        myWebView = (WebView) findViewById(R.id.myWebView);
        error_textView = (TextView) findViewById(R.id.error_textView);
        refresh_btn = (Button) findViewById(R.id.refresh_btn);
        progressbar = (ProgressBar) findViewById(R.id.progressBar1);
        ibShare = (ImageButton) findViewById(R.id.ib_h5_share);
        titlebar_layout = (RelativeLayout) findViewById(R.id.titlebar_layout);
    }

    /**
     * Returns true only for a non-empty URL that contains one of four action names. For example
     * ".../Chat.action?from=h5&ver=v2" gives true, and null or "" gives false. Together with
     * isNeedisCanback it sends back presses to beforeunload().
     */
    private boolean isFourTask(String urlString) {
        boolean isFourTask = false;
        if (!TextUtils.isEmpty(urlString)) {
            if (urlString.contains("gotoWordsDictForH5.action") || urlString.contains("gotoWordPracticeModeH5.action") || urlString.contains("Chat.action") || urlString.contains("gotoDirectorCreation.action")) {
                isFourTask = true;
            }
        }
        return isFourTask;
    }

    private void initListener() {
        // Back asks the page when it can answer. The page later calls showInfoFromBefore, exitAI
        // or backH5, which post MSG_PAGE_BACK and reach myBack.
        back_imgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Commutil.hideKey(MyWebActivity.this);
                backType = BACKTYPE_BACK;
                // The page is asked only when there is a connection, the URL is known, no load
                // error happened and the title is not an error title. Otherwise myBack runs
                // directly.
                if (NetworkUtils.checkNetworkConnection(MyWebActivity.this) && !TextUtils.isEmpty(urlString) && !loadError && !isErrorJs()) {
                    // Director creation always asks beforeunload(). The creative room asks only
                    // without isNeedisCanback; with it, the creative room falls through to the
                    // gotoTaskList branch below.
                    if ((urlString != null && urlString.contains("gotoDirectorCreation.action")) || ((urlString != null && urlString.contains("gotoDirectorCreativeRoom.action"))&&(!isNeedisCanback))) {
                        myWebView.loadUrl("javascript:beforeunload()");
                    } else if ((urlString != null && urlString.contains("Chat.action?from=h5")&&(!isNeedisCanback))) {
                        myWebView.loadUrl("javascript:beforeUnloadAI()");
                    } else if (urlString != null && urlString.contains("gotoDirectorH5Share.action")) {
                        // The share page asks the user in a dialog instead of asking the page.
                        // Confirming goes through sendMsgQuit with backType already set to back.
                        showTipDialog("是否放弃当前分享");
                    } else if (urlString != null && urlString.contains("getStdInfoH5.action")) {
                        // The student-info page finishes outright instead of stepping back through
                        // history.
                        finish();
                    } else if(isNeedisCanback&&isFourTask(urlString)){
                        myWebView.loadUrl("javascript:beforeunload()");
                    }else if(isNeedisCanback&&!TextUtils.isEmpty(urlString)&&urlString.contains("gotoWordLevel.action?")){
                        myWebView.loadUrl("javascript:gotoIndex()");
                    }else if(isNeedisCanback&&!TextUtils.isEmpty(urlString)&&needFanhuiRenwu(urlString)){
                        myWebView.loadUrl("javascript:gotoTaskList()");
                    }else if(!TextUtils.isEmpty(urlString)&&urlString.contains("gotoWordTraining.action")){
                        finish();
                    } else {
                        Log.e("WXT", "类名===" + "MyWebActivity" + "===方法名===" + "onClick" + ": ===370");

                        myBack();

                    }
                } else {
                    Log.e("WXT", "类名===" + "MyWebActivity" + "===方法名===" + "onClick" + ": ===344");
                    myBack();
                }
            }
        });
        // Like back but with fewer branches. backType is set to close, so a page that approves
        // leaving ends in finish instead of a history step.
        close_imgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Commutil.hideKey(MyWebActivity.this);
                backType = BACKTYPE_CLOSE;
                // Unlike back, this does not require a non-empty urlString; a null URL simply
                // fails every branch test and reaches finish.
                if (NetworkUtils.checkNetworkConnection(MyWebActivity.this) && !loadError && !isErrorJs()) {
                    if ((urlString != null && (urlString.contains("gotoDirectorCreation.action")||urlString.contains("gotoDirectorCreativeRoom.action")))&&!isNeedisCanback) {
                        myWebView.loadUrl("javascript:beforeunload()");
                    } else if ((urlString != null && urlString.contains("Chat.action?from=h5"))&&!isNeedisCanback) {
                        myWebView.loadUrl("javascript:beforeUnloadAI()");
                    } else if (urlString != null && urlString.contains("gotoDirectorH5Share.action")) {
                        showTipDialog("是否放弃当前分享");
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });

        // loadError is cleared before loading so that onPageFinished's refreshActivity shows the
        // page. A new failure sets it again through onReceivedError or the timeout.
        refresh_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadError = false;
                if (NetworkUtils.checkNetworkConnection(MyWebActivity.this)) {
                    myWebView.loadUrl(urlString);
                } else {
                    setErrorHint();
                    refreshActivity();
                }
            }
        });
    }

    /**
     * Returns true when a non-empty URL contains one of six task-page actions. For example
     * ".../gotoLevelReport.action?x=1" gives true and null gives false.
     */
    private boolean needFanhuiRenwu(String urlString){
        boolean need=false;
        if(!TextUtils.isEmpty(urlString)){
            if(urlString.contains("gotoWordsDictForH5.action")||urlString.contains("Chat.action")||urlString.contains("gotoDirectorCreativeRoom.action")||urlString.contains("gotoWordPracticeModeH5.action")||urlString.contains("gotoDirectorCreation.action")||urlString.contains("gotoLevelReport.action")){
                need=true;
            }

        }
        return need;
    }
    /**
     * onPageStarted calls this for every new URL. The first branch whose substring matches decides
     * which of more_textView, contactCustomer_imgView and ibShare are visible, and rebinds their
     * click listeners.
     */
    private void setTitleBarRightView(String urlString) {
        if (TextUtils.isEmpty(urlString))
            return;
        if (urlString.contains("gotoWordsDictForH5.action")) {
            more_textView.setText("单词本");
            more_textView.setVisibility(View.VISIBLE);
            contactCustomer_imgView.setVisibility(View.GONE);
            ibShare.setVisibility(View.GONE);
            // Each call sets a new listener, so the button always acts for the branch that matched
            // last.
            more_textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MyWebActivity.this, NotepadWordActivityT.class));
                }
            });
        } else if (urlString.contains("gotoWriteHomeH5.action")) {
            more_textView.setText("说明");
            more_textView.setVisibility(View.VISIBLE);
            contactCustomer_imgView.setVisibility(View.GONE);
            ibShare.setVisibility(View.GONE);
            more_textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the tips URL from the saved school URL and domain and loads it in
                    // this same WebView, which adds a history entry.
                    String url = AccentZSharedPreferences.getSchoolUrl(MyWebActivity.this) + AccentZSharedPreferences.getDomain(MyWebActivity.this) + "/gotoWriteTips.action";
                    myWebView.loadUrl(url);
                }
            });
        } else if (urlString.contains("Chat.action?from=h5")) {
            more_textView.setText("说明");
            more_textView.setVisibility(View.VISIBLE);
            contactCustomer_imgView.setVisibility(View.GONE);
            ibShare.setVisibility(View.GONE);
            more_textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a second copy of this activity; initValue matches "chatHelp.action"
                    // there and loads the help page without writing cookies.
                    Intent tempIntent = new Intent(MyWebActivity.this, MyWebActivity.class);
                    tempIntent.putExtra("intent_content", "chatHelp.action");
                    startActivity(tempIntent);
                }
            });
        } else if (urlString.contains("http://www.oralapp.example/apphelp/page/index.html")) {
            contactCustomer_imgView.setVisibility(View.VISIBLE);
            more_textView.setVisibility(View.GONE);
            ibShare.setVisibility(View.GONE);
            contactCustomer_imgView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped view anchors the customer-contact popup, which showPopWindow
                    // builds on first use.
                    showPopWindow(v);
                }
            });
        } else if (urlString.contains("http://www.oralapp.example/apphelp/page/pct/ct.html")) {
            more_textView.setVisibility(View.GONE);
            more_textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MyWebActivity.this, HomeWorkPCActivity.class));
                }
            });
        }   else if(urlString.contains("gotoBeWorthParentPraisePage.action")){
            more_textView.setVisibility(View.VISIBLE);
            more_textView.setText("说明");
            contactCustomer_imgView.setVisibility(View.GONE);
            ibShare.setVisibility(View.GONE);
            more_textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                     myWebView.loadUrl("http://www.oralapp.example/praisehelp/index.html");
                }
            });
        }else if(urlString.contains("gotoWordLevel.action?")){
            contactCustomer_imgView.setVisibility(View.GONE);
            more_textView.setVisibility(View.VISIBLE);
            more_textView.setText("过关标准");
            contactCustomer_imgView.setVisibility(View.GONE);
            ibShare.setVisibility(View.GONE);
            more_textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    myWebView.loadUrl("javascript:showLevelTips()");
                }
            });
        }  else if (urlString.contains("gotoSchoolList4H5.action")) {
            contactCustomer_imgView.setVisibility(View.GONE);
            more_textView.setVisibility(View.GONE);
            ibShare.setVisibility(View.VISIBLE);
            ibShare.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    myWebView.loadUrl("javascript:listShare()");
                }
            });
        } else if (urlString.contains("gotoRewardPageH5.action") || urlString.contains("gotoMedalPage.action")
                || urlString.contains("gotoPictureBookRecordInfo.action") || urlString.contains("gotoExamReportH5.action")) {
            contactCustomer_imgView.setVisibility(View.GONE);
            more_textView.setVisibility(View.GONE);
            // A medal page whose URL carries medalHide=true gets no share button. Every other URL
            // in this group shares through openShare.
            if (urlString.contains("gotoMedalPage.action") && urlString.contains("medalHide=true")) {
                ibShare.setVisibility(View.GONE);
            } else {
                ibShare.setVisibility(View.VISIBLE);
                ibShare.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openShare("分享至");
                    }
                });
            }
        }else if(urlString.contains("gotoWriteHomeWorkListH5.action")){
            contactCustomer_imgView.setVisibility(View.VISIBLE);
            more_textView.setVisibility(View.GONE);
            ibShare.setVisibility(View.GONE);
            // On the homework list the contact icon becomes a refresh icon that reloads the
            // current page.
            contactCustomer_imgView.setImageDrawable(getResources().getDrawable(R.drawable.titlebar_refresh_icon));
            contactCustomer_imgView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    myWebView.reload();
                }
            });
        }else {
            // Pages that match no branch get no right-side buttons.
            ibShare.setVisibility(View.GONE);
            contactCustomer_imgView.setVisibility(View.GONE);
            more_textView.setVisibility(View.GONE);
        }
    }

    /**
     * 公开分享对话框
     *
     * @param title 分享标题
     */
    private void openShare(String title) {
        // A saved preference can turn sharing off; then only a toast appears. Otherwise the popup
        // is posted to mHandler, because share() and getListTextModel call this from the bridge
        // thread.
        if (!AccentZSharedPreferences.getIsShare(getApplicationContext())) {
            ToastUtils.show(getApplicationContext(), getResources().getString(R.string.share_disable));
        } else {
            Message m = mHandler.obtainMessage();
            m.what = MSG_SHOW_SHARE_POPUP;
            m.obj = title;
            mHandler.sendMessage(m);
        }
    }

    /**
     * 关闭分享对话框
     */
    private void closeShare() {
        // Posted rather than dismissed directly, so it is safe from any thread. A popup that was
        // never built is ignored in the handler.
        Message m = mHandler.obtainMessage();
        m.what = MSG_CLOSE_SHARE_POPUP;
        mHandler.sendMessage(m);
    }

    /**
     * 显示分享Popup
     */
    private void showSharePopup(String title) {
        // Built once. Its four target rows share one listener that passes the tapped view id to
        // shareClick, and the cancel button only dismisses.
        if (mSharePopup == null) {
            View view = View.inflate(getApplicationContext(), R.layout.popup_web_share, null);
            mSharePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // The popup gets a fully transparent background.
            mSharePopup.setBackgroundDrawable(new ColorDrawable(0));
            mSharePopup.setTouchable(true);
            mSharePopup.setFocusable(true);
            mSharePopup.setOutsideTouchable(false);
            mSharePopup.setAnimationStyle(R.style.PopupAnimation_bottom);
            mSharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Undoes the 0.5 dimming applied when the popup was shown, however it gets
                    // dismissed.
                    backgroundAlpha(1f);
                }
            });
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareClick(v.getId());
                }
            };
            tvShareTite = (TextView) view.findViewById(R.id.tv_title_popup_share);
            tvShareTite.setText("分享至");
            view.findViewById(R.id.ll_share_qq).setOnClickListener(listener);
            view.findViewById(R.id.ll_share_qqzone).setOnClickListener(listener);
            view.findViewById(R.id.ll_share_weixin).setOnClickListener(listener);
            view.findViewById(R.id.ll_share_weixinquan).setOnClickListener(listener);
            view.findViewById(R.id.btn_share_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSharePopup.dismiss();
                }
            });
        }
        // A non-empty title replaces the heading; an empty or null one keeps the last heading,
        // which starts as the default set above.
        if (tvShareTite != null) {
            if (!TextUtils.isEmpty(title)) {
                tvShareTite.setText(title);
            }
        }
        // Skips a popup that is already showing, so a repeat request neither dims the window twice
        // nor shows the popup again.
        if (!mSharePopup.isShowing()) {
            backgroundAlpha(0.5f);
            mSharePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 背景透明度设置
     *
     * @param bgAlpha 窗口不透明度，1 为完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window. For example 0.5f shows it half
        // transparent behind the popup and 1f restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 分享点击事件
     */
    private void shareClick(int id) {
        // Nothing happens offline except the toast from checkNetWork. An id that matches no case
        // keeps the previous shareType but still calls webShare.
        if (checkNetWork()) {
            switch (id) {
                case R.id.ll_share_qq:
                    shareType = SHARE_TYPE_QQ;
                    break;
                case R.id.ll_share_qqzone:
                    shareType = SHARE_TYPE_QQZONE;
                    break;
                case R.id.ll_share_weixin:
                    shareType = SHARE_TYPE_WX;
                    break;
                case R.id.ll_share_weixinquan:
                    shareType = SHARE_TYPE_WXQ;
                    break;
            }
            webShare();
        }
    }

    private void onRecogResult(String result) {
        // The raw result is logged before escaping, so the log keeps the text as recognized.
        saveUserLog("语音识别：识别结束，识别结果:" + result);
        String result1 = "";
        // Escapes quotes and backslashes so the text fits inside a single-quoted JS string. For
        // example it's becomes it\'s and a\b becomes a\\b. Line breaks are not escaped here,
        // unlike the photo-text path in onActivityResult.
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            // 转义引号和反斜杠，使结果可放入JS字符串
            if (c == '\'' || c == '\\')
                result1 = result1 + "\\";

            result1 = result1 + c;
        }
        MyLog.e("wxt", "onRecogResult:" + result1);
        myWebView.loadUrl("javascript:recordBack('" + result1 + "')");
    }

    private void webShare() {
        // The page receives the type as text, for example getShareModel('3') for SHARE_TYPE_WX,
        // and answers through onGetShareModel. The progress dialog started here cannot be
        // cancelled and is closed in gotoShare.
        myWebView.loadUrl("javascript:getShareModel('" + shareType + "')");
        ShowDialogUtil.showProressNotCancel(this, "数据处理中", true);
    }

    private void gotoShare(final WebShareModel shareModel) {
        // Closes the target popup first, since the progress dialog from webShare is already
        // showing.
        closeShare();
        // Only the share-center page has its share URL rebuilt here: type "1" and type "2" each
        // get their own link format. All other pages use the shareurl the page sent.
        if (urlString != null && urlString.contains("gotoShareCenter.action")) {
            String domainId = AccentZSharedPreferences.getDomain(this);
            String schoolName = AccentZSharedPreferences.getSchoolName(this);
            String schoolUrl = AccentZSharedPreferences.getSchoolUrl(this).substring(7);
            if (schoolUrl.endsWith("/"))
                schoolUrl = schoolUrl.substring(0, schoolUrl.length() - 1);
            if ("1".equals(shareModel.type)) {
                shareModel.shareurl = "http://wx.oralapp.example/shareDubbingAction.action?reid=" + shareModel.urlId + "&domainUrl=" + schoolUrl + "&domainId=" + domainId;
                ShareUtil.tellShareContent(this, shareModel.urlId);
            } else if ("2".equals(shareModel.type)) {
                String format = "http://wx.oralapp.example/getPaipaiShare.action?recordId=%1$s&domain=%2$s&domainUrl=%3$s";
                shareModel.shareurl = String.format(format, "" + shareModel.urlId, domainId, schoolUrl);
            }
            MyLog.e("wxt", "分享中心 shareurl:" + shareModel.shareurl);
        }
        // Adds an image-processing query that asks for a 100x100 fill-cropped image.
        shareModel.imgurl += "?x-oss-process=image/resize,m_fill,w_100,h_100";
        // The two SHARE_TYPE_QQ paths pass the image URL along, so no download is needed and the
        // progress dialog closes at once.
        if (shareType == SHARE_TYPE_QQ) {
            ShowDialogUtil.closeProgress();
            com.raltadex.accentz2.util.ShareUtil.qqShare(this, shareModel.sharetitle, shareModel.sharecontent, shareModel.shareurl, shareModel.imgurl);
        } else if (shareType == SHARE_TYPE_QQZONE) {
            ShowDialogUtil.closeProgress();
            com.raltadex.accentz2.util.ShareUtil.qqZoneShare(this, shareModel.sharetitle, shareModel.sharecontent, shareModel.shareurl, shareModel.imgurl);
        } else {
            // The other two targets need a Bitmap. AsyncTask downloads it off the main thread, and
            // onPostExecute runs back on the main thread to close the dialog and share.
            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected Bitmap doInBackground(Void... params) {
                    return getShareBitmap(shareModel.imgurl);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    super.onPostExecute(bitmap);
                    ShowDialogUtil.closeProgress();
                    // A failed download shows a toast and shares nothing.
                    if (bitmap == null)
                        Toast.makeText(MyWebActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                    else {
                        if (shareType == SHARE_TYPE_WX) {
                            com.raltadex.accentz2.util.ShareUtil.wxShare(MyWebActivity.this, shareModel.sharetitle, shareModel.sharecontent, shareModel.shareurl, bitmap);
                        } else if (shareType == SHARE_TYPE_WXQ) {
                            com.raltadex.accentz2.util.ShareUtil.wxQuanShare(MyWebActivity.this, shareModel.sharetitle, shareModel.sharecontent, shareModel.shareurl, bitmap);
                        }
                    }
                }
            }.execute();
        }

    }

    /**
     * Runs on the AsyncTask's worker thread. It returns null when the URL is malformed or reading
     * the stream fails, which onPostExecute reports as a share failure.
     */
    private Bitmap getShareBitmap(String url) {

        URL fileUrl = null;
        Bitmap bitmap = null;

        try {
            fileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (fileUrl == null) {
            return bitmap;
        }

        try {
            byte[] data = PPSZanController.getBytes(fileUrl.openStream());
            bitmap = StreamTool.getBitmapByBytes(data);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Any negative network state counts as offline; it shows the offline toast and returns false.
     */
    private boolean checkNetWork() {
        boolean ret = true;
        int netState = NetworkUtils.getNetWorkState(this);
        if (netState < 0) {
            ret = false;
            ToastUtils.show(this, getResources().getString(R.string.error_network_tishi1));
        }
        return ret;
    }

    @Override
    public void onBackPressed() {
        backType = BACKTYPE_BACK;
        Commutil.hideKey(this);
        if (NetworkUtils.checkNetworkConnection(MyWebActivity.this) && !TextUtils.isEmpty(urlString) && !loadError && !isErrorJs()) {
            if (TextUtils.isEmpty(urlString)) {
                Log.e("WXT", "类名===" + "MyWebActivity" + "===方法名===" + "onClick" + ": ===370");
                myBack();
            }
            if ((urlString != null && urlString.contains("gotoDirectorCreation.action")) || ((urlString != null && urlString.contains("gotoDirectorCreativeRoom.action"))&&(!isNeedisCanback))) {
                backType = BACKTYPE_BACK;
                myWebView.loadUrl("javascript:beforeunload()");
            } else if ((urlString != null && urlString.contains("Chat.action?from=h5"))&&!isNeedisCanback) {
                myWebView.loadUrl("javascript:beforeUnloadAI()");
            } else if (urlString != null && urlString.contains("gotoDirectorH5Share.action")) {
                showTipDialog("是否放弃当前分享");
            } else if (urlString != null && urlString.contains("getStdInfoH5.action")) {
                // Hides the close button before finishing, as refreshActivity also does for this
                // page.
                close_imgView.setVisibility(View.INVISIBLE);
                finish();
            } else if(isNeedisCanback&&isFourTask(urlString)){
                myWebView.loadUrl("javascript:beforeunload()");
            } else if(isNeedisCanback&&!TextUtils.isEmpty(urlString)&&urlString.contains("gotoWordLevel.action?")){
                myWebView.loadUrl("javascript:gotoIndex()");
            } else if(isNeedisCanback&&!TextUtils.isEmpty(urlString)&&needFanhuiRenwu(urlString)){
                myWebView.loadUrl("javascript:gotoTaskList()");
            }else if(!TextUtils.isEmpty(urlString)&&urlString.contains("gotoWordTraining.action")){
                finish();
            }else {

                Log.e("WXT", "类名===" + "MyWebActivity" + "===方法名===" + "onClick" + ": ===370");

                myBack();
            }
        } else {
            Log.e("WXT", "类名===" + "MyWebActivity" + "===方法名===" + "onClick" + ": ===370");
            myBack();
        }
    }

    /**
     * Steps back through history unless the current URL ends with one of three entry actions;
     * those pages finish instead. For example ".../Chat.action?from=h5&ver=v2" finishes even with
     * history. Any exception is caught and printed, and the activity stays.
     */
    private void myBack() {
        try {
            if (myWebView.canGoBack() && !myWebView.getUrl().endsWith("saveVisitor4H5.action") && !myWebView.getUrl().endsWith("Chat.action?from=h5&ver=v2")&&!myWebView.getUrl().endsWith("gotoParentPraisePage.action")) {
                Log.e("WXT","类名===" + "MyWebActivity" + "===方法名===" + "myBack" + ": ===845"+"调用goback");
                myWebView.goBack();
            } else {
                this.finish();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * true turns on pinch zoom with the on-screen controls hidden. false turns zoom off and fixes
     * the initial scale at 100%. Both use a wide viewport with overview mode so pages fit the
     * screen width.
     */
    private void enableZoom(boolean enable) {
        if (enable) {
            myWebView.getSettings().setJavaScriptEnabled(true);
            myWebView.getSettings().setSupportZoom(true);
            myWebView.getSettings().setBuiltInZoomControls(true);
            myWebView.getSettings().setUseWideViewPort(true);
            // SINGLE_COLUMN layout is used only while zoom is on.
            myWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            //缩放至屏幕的大小
            myWebView.getSettings().setLoadWithOverviewMode(true);
            //取消内部系统缩放按钮
            myWebView.getSettings().setDisplayZoomControls(false);


        } else {
            myWebView.getSettings().setSupportZoom(false);
            myWebView.getSettings().setBuiltInZoomControls(false);
            myWebView.getSettings().setUseWideViewPort(true);
            //缩放至屏幕的大小
            myWebView.getSettings().setLoadWithOverviewMode(true);
            myWebView.setInitialScale(100);


        }
    }

    /**
     * Runs enableZoom(false) first, so every page starts unzoomed. Text zoom is pinned at 100 so
     * the system font size does not change page layout. Caching is turned off, so every load comes
     * from the network.
     */
    private void initWebViewSettings() {
        enableZoom(false);
        myWebView.getSettings().setAllowFileAccess(true);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        myWebView.getSettings().setAllowFileAccess(true);
        myWebView.getSettings().setAppCacheEnabled(true);
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.getSettings().setDatabaseEnabled(true);
        myWebView.getSettings().setBlockNetworkImage(false);
        myWebView.getSettings().setTextZoom(100);
        myWebView.getSettings().setSavePassword(false);
        // Both checks depend on the API level, because these setters exist only on newer WebView
        // versions; on older ones the default stays.
        if (Build.VERSION.SDK_INT >= 21) {
            myWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT > 17) {
            myWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // Resizes the window for the keyboard and keeps the keyboard hidden when the page opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void initWebView() {
        // Both clients are the inner classes below. Page scripts reach JsInterface as
        // window.AndroidWebView.
        myWebView.setWebViewClient(new MyWebViewClient());
        myWebView.setWebChromeClient(new WebChromeClient());
        myWebView.addJavascriptInterface(new JsInterface(this), "AndroidWebView");
    }
    private void showTrainingPayDialog(final CouserTaskMode taskModes) {
        // Built once with the taskModes of the first call, then only shown again when not already
        // visible.
        if(tpDialog==null) {
            tpDialog = TopImagDialog.showOneBtnWhithDelete(this,R.drawable.dialog_trainingcamp_top, getResources().getString(R.string.text_dialog_trainingcamp_pay), getResources().getString(R.string.btn_dialog_trainingcamp_pay), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tpDialog.dismiss();
                    gotoTrainingPayCenter(taskModes);
                }
            }, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tpDialog.dismiss();
                }
            });
        }
        if(!tpDialog.isShowing()) tpDialog.show();
    }

    private void gotoTrainingPayCenter(CouserTaskMode taskModes) {
        // Request code 789 comes back to onActivityResult, which reloads the page when the result
        // is RESULT_OK.
        Intent intentPay=new Intent(this, PayTrainingCampActivity.class);
        intentPay.putExtra("intent_bookid",taskModes.bookid);
        startActivityForResult(intentPay,789);
    }
    protected void onPause() {
        String stringExtral = getIntent().getStringExtra("intent_content");
        // Pauses page audio for both AI-chat entries whenever the activity leaves the foreground,
        // including when another screen covers it.
        if ("Chat.action?from=h5".equals(getIntent().getStringExtra("intent_content")) || (stringExtral != null && stringExtral.contains("gotoAIStudentH5.action"))) {
            myWebView.loadUrl("javascript:pauseAudio()");
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionSuccess(int requestPermissionCode) {
        super.onRequestPermissionSuccess(requestPermissionCode);
        // 256 is the camera request code used by goTakephoto. Success opens the photo screen with
        // request code 9, and onActivityResult passes that screen's text to the page.
        switch (requestPermissionCode) {
            case 256:
                Intent intent = new Intent(this, TakePhoteActivity.class);
                startActivityForResult(intent, 9);
                break;
        }
    }

    @Override
    public void onRequestPermissionFailure(int requestPermissionCode) {
        super.onRequestPermissionFailure(requestPermissionCode);
        switch (requestPermissionCode) {
            case 256:
                // A denied camera permission shows a dialog that points the user to the permission
                // settings.
                toSettingPermissionDialog(getResources().getString(R.string.requestPermissionFailure_camera));
                break;
        }
    }

    /**
     * 保存成绩到数据库
     *
     * @param msg 以@@分隔的成绩信息
     */
    private void saveDatabastScore(String msg) {
        // Expects at least eight "@@"-separated fields, and fields 0 and 1 must parse as long. For
        // example "12@@34@@80@@90@@x@@70@@60@@3" stores "80/70/60" with type "25". Field 4 is
        // never read. The call arrives on the bridge thread.
        String[] split = msg.split("@@");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time1 = sdf.format(Calendar.getInstance().getTime());
        MyLog.e("WXT", "类名===" + "MyWebActivity" + "===方法名===" + "saveDatabastScore" + ": " + split[0]);
        String bookname = DatabaseUtil.getbookname(getDatabase(), split[0]);
        MyLog.e("WXT", "类名===" + "MyWebActivity" + "===方法名===" + "saveDatabastScore" + ": " + lesson_name);
        String type;
        // Field 7 equal to "3" gives type "25"; any other value gives "26".
        if (split[7].equals("3")) {
            type = "25";
        } else {
            type = "26";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(split[2] + "/" + split[5] + "/" + split[6]);

        DatabaseUtil.saveStudentScore(getDatabase(), this, Long.parseLong(split[0]), Long.parseLong(split[1]), bookname, lesson_name, sb.toString(), 1, "SCORE:1;VOICE:ALL,0", "" + time1, type, split[2], String.valueOf(split[3])
                , AccentZSharedPreferences.getStuId(this) + "/" + AccentZSharedPreferences.getDomain(this), 1);
    }

    protected void initValue() {
        // The first matching branch wins, so order matters. The exact "Chat.action?from=h5" test
        // runs before the later generic Chat.action check. Every branch except chatHelp.action and
        // the final fallback also resets cookies through setToken2Cookie.
        String schoolUrl = AccentZSharedPreferences.getSchoolUrl(this);
        String domain = AccentZSharedPreferences.getDomain(this);
        String stringExtral = getIntent().getStringExtra("intent_content");
        // Read on every call, including the rerun after a token refresh.
        isNeedisCanback=getIntent().getBooleanExtra("isNeedisCanback",false);
        if ("intent_content_mySpace".equals(getIntent().getStringExtra("intent_content"))) {
            urlString = schoolUrl + domain + "/saveVisitor4H5.action";
            String clientVersion = String.valueOf(TTApplication.getInstance().getAppVersionCode());
            // The medals cookie is "42_" followed by the app version code, for example "42_57" for
            // code 57.
            String medalsCookie = "42_" + clientVersion;
            setToken2Cookie(schoolUrl, "2", medalsCookie);
        } else if (stringExtral != null && ("gotoWriteHomeH5.action".equals(stringExtral) || stringExtral.contains("gotoWriteRoomH5.action?homeworkId=")||stringExtral.equals("gotoWriteHomeWorkListH5.action")||stringExtral.equals("gotoWriteRoomH5.action")|| stringExtral.contains("gotoMyClassScheduleH5.action")||"gotoUserParentBindPage.action".equals(stringExtral)||"gotoAssistantH5Page.action".equals(stringExtral))) {
            urlString = schoolUrl + domain + "/" + getIntent().getStringExtra("intent_content");
            String clientVersion = String.valueOf(TTApplication.getInstance().getAppVersionCode());
            String medalsCookie = "42_" + clientVersion;
            setToken2Cookie(schoolUrl, "2", medalsCookie);
        } else if ("gotoLearningRecord4H5.action".equals(getIntent().getStringExtra("intent_content")) || "gotoRewardsByUserId.action#flowerId".equals(getIntent().getStringExtra("intent_content")) || "gotoRewardsByUserId.action#medalsId".equals(getIntent().getStringExtra("intent_content")) || "gotoRewardsByUserId.action#awardsId".equals(getIntent().getStringExtra("intent_content")) || "gotoUserFans4H5.action?visitId=".equals(getIntent().getStringExtra("intent_content")) || "gotoUserFriends4H5.action?visitId=".equals(getIntent().getStringExtra("intent_content")) || "gotoUserAgreement.action".equals(getIntent().getStringExtra("intent_content"))
                || "gotoPictureBookRecordH5.action".equals(getIntent().getStringExtra("intent_content"))) {
            urlString = schoolUrl + domain + "/" + getIntent().getStringExtra("intent_content");
            String clientVersion = String.valueOf(TTApplication.getInstance().getAppVersionCode());
            String medalsCookie = "42_" + clientVersion;
            setToken2Cookie(schoolUrl, "2", medalsCookie);
        } else if ("intent_content_myEvaluate".equals(getIntent().getStringExtra("intent_content"))) {
            urlString = schoolUrl + domain + "/gotoMyRating.action";
            setToken2Cookie(schoolUrl);
        } else if ("intent_content_myInfo".equals(getIntent().getStringExtra("intent_content"))) {
            urlString = schoolUrl + domain + "/gotoUserInfoH5.action";
            setToken2Cookie(schoolUrl);
        } else if ("intent_content_mySpace_leavemessage".equals(getIntent().getStringExtra("intent_content"))) {
            urlString = schoolUrl + domain + "/gotoMessageBoard.action";
            setToken2Cookie(schoolUrl, "2");
        } else if ("intent_content_myMessage".equals(getIntent().getStringExtra("intent_content"))) {
            urlString = schoolUrl + domain + "/gotoMessage.action";
            setToken2Cookie(schoolUrl);
        } else if ("intent_content_schoolList".equals(getIntent().getStringExtra("intent_content"))) {
            urlString = schoolUrl + domain + "/gotoSchoolList4H5.action";
            setToken2Cookie(schoolUrl);
        }else if ("intent_content_spell_pic_select".equals(getIntent().getStringExtra("intent_content"))) {
            String lesson_id = getIntent().getStringExtra("lessonid");
            String book_id = getIntent().getStringExtra("bookid");
            lesson_name = getIntent().getStringExtra("lesson_name");
            urlString = schoolUrl + domain + "/gotoWordPracticeH5.action?lessonId=" + lesson_id + "&bookId=" + book_id + "&mac=" + AccentZSharedPreferences.getMacAddress(this);
            setToken2Cookie(schoolUrl);
        }else if ("getStdInfoH5.action".equals(getIntent().getStringExtra("intent_content"))) {
            urlString = schoolUrl + domain + "/getStdInfoH5.action";
            setToken2Cookie(schoolUrl);
        }else if ("Chat.action?from=h5".equals(getIntent().getStringExtra("intent_content"))) {
            String clientVersion = String.valueOf(TTApplication.getInstance().getAppVersionCode());
            urlString = schoolUrl + domain + "/Chat.action?from=h5&ver=v2&code="+clientVersion;
            setToken2Cookie(schoolUrl);
        }else if ("chatHelp.action".equals(getIntent().getStringExtra("intent_content"))) {
            urlString = schoolUrl + domain + "/chatHelp.action";
        }else if ("action_lunbotu".equals(getIntent().getStringExtra("lun_bo_tu"))) {
            urlString = schoolUrl + domain + "/"+getIntent().getStringExtra("intent_content");
            String clientVersion = String.valueOf(TTApplication.getInstance().getAppVersionCode());
            String medalsCookie = "42_" + clientVersion;
            setToken2Cookie(schoolUrl, "2", medalsCookie);
        }else if ("gotoJoinClassH5.action".equals(getIntent().getStringExtra("intent_content"))) {
            urlString = schoolUrl + domain + "/gotoJoinClassH5.action";
            setToken2Cookie(schoolUrl);
        }else if ("gotoVipDetailH5.action".equals(getIntent().getStringExtra("intent_content"))) {
            urlString = schoolUrl + domain + "/"+getIntent().getStringExtra("intent_content");
            setToken2Cookie(schoolUrl);
        }else if ("gotoDirectorHomeWork.action".equals(getIntent().getStringExtra("intent_content"))) {
            urlString = schoolUrl + domain + "/"+getIntent().getStringExtra("intent_content");
            setToken2Cookie(schoolUrl);
        }else if ("gotoParentPraisePage.action".equals(getIntent().getStringExtra("intent_content"))) {
            urlString = schoolUrl + domain + "/"+getIntent().getStringExtra("intent_content");
            setToken2Cookie(schoolUrl);
        }else if (stringExtral != null && stringExtral.contains("gotoAIStudentH5.action")) {
            urlString = schoolUrl + domain + "/"+getIntent().getStringExtra("intent_content");
            setToken2Cookie(schoolUrl);
        }else if ("gotoShareCenter.action".equals(getIntent().getStringExtra("intent_content"))) {
            urlString = schoolUrl + domain + "/"+getIntent().getStringExtra("intent_content");
            setToken2Cookie(schoolUrl,"2");
        }else if (stringExtral != null && stringExtral.contains("gotoDirectorCreativeRoom.action")) {
            urlString = schoolUrl + domain + "/"+stringExtral;
            setToken2Cookie(schoolUrl);
        }else if (stringExtral != null && (stringExtral.contains("Chat.action"))) {
            urlString = schoolUrl + domain + "/"+stringExtral;
            setToken2Cookie(schoolUrl);
        }else if (stringExtral != null && (stringExtral.contains("gotoVisitor4H5.action?visitId="))) {
            urlString = schoolUrl + domain + "/"+getIntent().getStringExtra("intent_content");
            String clientVersion = String.valueOf(TTApplication.getInstance().getAppVersionCode());
            String medalsCookie = "42_" + clientVersion;
            setToken2Cookie(schoolUrl, "2", medalsCookie);
        }else if (stringExtral != null && (stringExtral.contains("gotoStudentsByUserId.action?visitId="))) {
            urlString = schoolUrl + domain + "/"+getIntent().getStringExtra("intent_content");
            String clientVersion = String.valueOf(TTApplication.getInstance().getAppVersionCode());
            String medalsCookie = "42_" + clientVersion;
            setToken2Cookie(schoolUrl, "2", medalsCookie);
        }else if (stringExtral != null && (stringExtral.contains("intent_content_schoolList"))) {
            urlString = schoolUrl + domain + "/"+stringExtral;
            setToken2Cookie(schoolUrl);
        }else if (stringExtral != null && (stringExtral.contains("saveVisitor4H5.action"))) {
            urlString = schoolUrl + domain + "/"+stringExtral;
            setToken2Cookie(schoolUrl);
        }else if ("gotoWrongBook.action".equals(stringExtral)) {//错题本
            urlString = schoolUrl + domain + "/" + stringExtral;
            String clientVersion = String.valueOf(TTApplication.getInstance().getAppVersionCode());
            String medalsCookie = "42_" + clientVersion;
            setToken2Cookie(schoolUrl, "2", medalsCookie);
        }else if ("gotoAutoDialogueRankingH5.action".equals(getIntent().getStringExtra("intent_content"))) {
            urlString = schoolUrl + domain + "/"+getIntent().getStringExtra("intent_content");
            setToken2Cookie(schoolUrl);
        }else if ("gotoModelExample.action".equals(getIntent().getStringExtra("intent_content"))) {
            String webLessonid = getIntent().getStringExtra("webLessonid");
            // The lesson id comes from the separate "webLessonid" extra.
            urlString = schoolUrl + domain + "/gotoModelExample.action?lessonId="+webLessonid;
            setToken2Cookie(schoolUrl);
        }else if ("gotoParentVipH5Page.action".equals(stringExtral)) {
            urlString = schoolUrl + domain + "/" + stringExtral;
            String clientVersion = String.valueOf(TTApplication.getInstance().getAppVersionCode());
            String medalsCookie = "42_" + clientVersion;
            setToken2Cookie(schoolUrl, "2", medalsCookie);
        }else if ("gotoWordTraining.action".equals(stringExtral)||"gotoReviseForH5.action?".equals(stringExtral)) {
            urlString = schoolUrl + domain + "/" + stringExtral;
            String clientVersion = String.valueOf(TTApplication.getInstance().getAppVersionCode());
            String medalsCookie = "42_" + clientVersion;
            String ver = "v2";
            String devicertype = "0";
            String clientVersion1 = String.valueOf(TTApplication.getInstance().getAppVersionCode());
            String mac = AccentZSharedPreferences.getMacAddress(this);
            // This entry also sends ver, devicertype, code and mac cookies. The code cookie
            // repeats the app version code.
            setToken2Cookie(schoolUrl, "2", medalsCookie, ver, devicertype, clientVersion1, mac);

        }else {
            // No match: the raw "intent_url" extra is loaded as is, with no cookies written.
            urlString = getIntent().getStringExtra("intent_url");
        }
        MyLog.e("WXT", "类名===" + "MyWebActivity" + "===方法名===" + "initValue" + ": ==" + urlString);
    }

    /**
     * Clears every cookie and then writes authToken for the school URL, so a stale token never
     * stays. The overloads below add version, medalsCookie and the device fields, one setCookie
     * call for each name=value pair. sync asks for the cookies to be persisted.
     */
    protected void setToken2Cookie(String schoolUrl) {
        removeCookie();
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(schoolUrl, String.format("authToken=%s", AccentZSharedPreferences.getToken(this)));
        CookieSyncManager.getInstance().sync();
    }

    private void setToken2Cookie(String schoolUrl, String version) {
        removeCookie();
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(schoolUrl, String.format("authToken=%s", AccentZSharedPreferences.getToken(this)));
        cookieManager.setCookie(schoolUrl, String.format("version=%s", version));
        CookieSyncManager.getInstance().sync();
    }

    private void setToken2Cookie(String schoolUrl, String version, String medalsCookie) {
        removeCookie();
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(schoolUrl, String.format("authToken=%s", AccentZSharedPreferences.getToken(this)));
        cookieManager.setCookie(schoolUrl, String.format("version=%s", version));
        cookieManager.setCookie(schoolUrl, String.format("medalsCookie=%s", medalsCookie));
        CookieSyncManager.getInstance().sync();
    }

    private void setToken2Cookie(String schoolUrl, String version, String medalsCookie, String ver, String devicertype, String code, String mac) {
        removeCookie();
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(schoolUrl, String.format("authToken=%s", AccentZSharedPreferences.getToken(this)));
        cookieManager.setCookie(schoolUrl, String.format("version=%s", version));
        cookieManager.setCookie(schoolUrl, String.format("medalsCookie=%s", medalsCookie));
        cookieManager.setCookie(schoolUrl, String.format("ver=%s", ver));
        cookieManager.setCookie(schoolUrl, String.format("devicertype=%s", devicertype));
        cookieManager.setCookie(schoolUrl, String.format("code=%s", code));
        cookieManager.setCookie(schoolUrl, String.format("mac=%s", mac));
        CookieSyncManager.getInstance().sync();
    }


    // 清除全部cookie
    private void removeCookie() {
        // From Lollipop on, removal runs asynchronously and reports through the callback; older
        // versions use the deprecated removeAllCookie.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    MyLog.i("清除结果：", value + "");
                }
            });
        } else {
            CookieManager.getInstance().removeAllCookie();
        }
    }

    protected void onResume() {
        // isHome is cleared first, so the restore happens once for each home press.
        if (isHome) {
            isHome = false;
            // The spell-picture page gets homeBack(), which pairs with lockScreen() in seeTheHome.
            if ("intent_content_spell_pic_select".equals(getIntent().getStringExtra("intent_content"))) {
                myWebView.loadUrl("javascript:homeBack()");
            } else if (urlString != null && !urlString.contains("Chat.action?from=h5") && !urlString.contains("gotoWriteRoomH5.action")) {
                // Leaves the about:blank entry that seeTheHome pushed. With course-task state set,
                // it steps back only when the title still reads "about:blank".
                if (myWebView.canGoBack() && (!AccentZSharedPreferences.getCourseTaskState(this))) {
                    Log.e("WXT", "类名===" + "MyWebActivity" + "===方法名===" + "onResume" + ": ===1537" + "== goback");
                    myWebView.goBack();
                }
                if (AccentZSharedPreferences.getCourseTaskState(this) && "about:blank".equals(title_textView.getText().toString())) {
                    if (myWebView.canGoBack()) {
                        myWebView.goBack();
                    }
                }
            }

        } else if ((urlString != null && urlString.contains("gotoShareCenter.action")) || isReloadlist) {
            isReloadlist = false;
            myWebView.reload();
        }

        super.onResume();
    }

    /**
     * True when the title equals one of the two fixed site titles or "about:blank". Back and close
     * then skip the page's leave scripts and go straight to myBack or finish.
     */
    public boolean isErrorJs() {
        boolean isErrorJs = false;
        String s = title_textView.getText().toString();
        if ("网络学习空间".equals(s) || "口语训练平台".equals(s) || "about:blank".equals(s)) {
            isErrorJs = true;
        }
        return isErrorJs;
    }

    private void openImageChooserActivity() {
        // Lets the user pick one openable image. The result returns under FILE_CHOOSER_RESULT_CODE
        // to the upload callbacks.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onDestroy() {
        // Releases the recognizer first, and a failure here does not stop the rest of the
        // teardown.
        if (baiduRecogUtil != null) {
            try {
                baiduRecogUtil.release();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        super.onDestroy();
        // Blanks the page so its scripts and media stop, then turns JavaScript off below.
        myWebView.loadUrl("about:blank");
        mHomeWatcher.stopWatch();

        EventBus.getDefault().unregister(this);
        // Cancels a pending load timeout so it cannot post to mHandler after teardown.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        if (myWebView != null) {
            myWebView.getSettings().setJavaScriptEnabled(false);

        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tracks each navigation: when a page starts, it updates urlString and the title bar and arms
     * the timeout. When a page finishes, it sets the title, cancels the timeout and switches
     * between the page and the error panel.
     */
    public class MyWebViewClient extends WebViewClient {


        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            System.out.println("onReceivedError");
            // Only marks the error; the error panel appears when onPageFinished or the timeout
            // calls refreshActivity.
            setErrorHint();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning false lets the WebView load every link itself, so links never leave this
            // activity.
            return false;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("WXT","类名===" + "MyWebViewClient" + "===方法名===" + "onPageFinished" + ": ==" + url);
            String htmlTitle = view.getTitle();
            // The customer-service chat page gets a fixed string title instead of its own.
            if (url != null && url.contains("www23.53kf.com/m.php")) {
                title_textView.setText(getString(R.string.kouyu100_customeService));
            } else if (url != null && !url.contains("gotoMyClassScheduleH5.action")) {
                titlebar_layout.setVisibility(View.VISIBLE);
                title_textView.setText(htmlTitle);
            } else {
                title_textView.setText(htmlTitle);
            }
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            // Runs after the timer is cancelled, and decides between the page and the error panel
            // and whether close is visible.
            refreshActivity();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("WXT","类名===" + "MyWebViewClient" + "===方法名===" + "onPageStarted" + ": ===" + url);
            // Tracks the page that is now loading, so back, close and the right-side buttons
            // follow links clicked inside the page.
            urlString=url;
            setTitleBarRightView(urlString);
            if ((urlString != null && urlString.contains("getStdInfoH5.action"))) {
                close_imgView.setVisibility(View.INVISIBLE);}
            else if(url!=null&&url.contains("gotoMyClassScheduleH5.action")){
                titlebar_layout.setVisibility(View.GONE);
            }
            // Runs on the timer thread, so it only posts MSG_PAGE_TIMEOUT and leaves the views to
            // the handler.
            TimerTask tt = new TimerTask() {
                @Override
                public void run() {
                    Message m = mHandler.obtainMessage();
                    m.what = MSG_PAGE_TIMEOUT;
                    mHandler.sendMessage(m);
                    timer.cancel();
                    timer.purge();
                }
            };
            // The previous page's timer must not fire, or its task would cancel this one.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // Fires once, 30 seconds after the page starts, unless onPageFinished cancels it
            // first.
            timer.schedule(tt, timeout);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse response;
            if (!TextUtils.isEmpty(url)) {
                url = url.toLowerCase();
                if (!ADFilterTool.hasAd(MyWebActivity.this, url)) {
                    response = super.shouldInterceptRequest(view, url);
                } else {
                    response = new WebResourceResponse(null, null, null);
                }
            } else {
                response = new WebResourceResponse(null, null, null);
            }
            return response;
        }
    }

    /**
     * Drives the progress bar and the title, gets file-chooser requests from the page, and shows
     * the token-retry dialog for error titles.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The progress bar is hidden at 100 and shown with the current value below that.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgress(newProgress);
            }

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            title_textView.setText(title);
            // These two titles mean the page could not get the user's data, so the user is offered
            // a token refresh.
            if ("网络学习空间".equals(title) || "口语训练平台".equals(title)) {

                try {
                    getTokenDialog("个人信息获取失败，请尝试重新获取个人信息。", MyWebActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        /**
         * These three overloads are not overrides; older WebView versions find them by name and
         * pass a single-Uri callback.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        // For Android 5.0+
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }
    }

    private void refreshActivity() {
        // Child 1 of networkAnim is the error panel and child 0 the page. An error also makes the
        // title bar visible, so back and close can still be reached.
        if (loadError) {
            titlebar_layout.setVisibility(View.VISIBLE);
            networkAnim.setDisplayedChild(1);
        } else {
            networkAnim.setDisplayedChild(0);
        }
        if (myWebView.canGoBack()) {
            if (urlString != null && (urlString.contains("getStdInfoH5.action"))) {
                close_imgView.setVisibility(View.INVISIBLE);
            } else {
                close_imgView.setVisibility(View.VISIBLE);
            }
        } else {
            close_imgView.setVisibility(View.INVISIBLE);
        }
    }

    private void setErrorHint() {
        // Connected but failed shows error_network_tishi2; offline shows error_network_tishi1.
        // Either way loadError becomes true.
        if (NetworkUtils.checkNetworkConnection(this))
            error_textView.setText(getResources().getString(R.string.error_network_tishi2));
        else
            error_textView.setText(getResources().getString(R.string.error_network_tishi1));
        loadError = true;
    }

    public void getTokenDialog(String text, final Activity act) {
        // The first button dismisses and steps back through myBack. The second logs in again with
        // the saved credentials. It stores a new token on result 0, reruns initValue to rewrite
        // cookies and reloads; any other result shows this dialog again, until login succeeds or
        // the user declines.
        dialog = new Dialog(act, R.style.dialog);
        dialog.setContentView(R.layout.follow_pracitce_dialog);
        ldms_btn = (Button) dialog.findViewById(R.id.ldms_btn);
        vip_btn = (Button) dialog.findViewById(R.id.vip_btn);
        tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        tv_content.setText(text);
        ldms_btn.setText("稍后获取");
        vip_btn.setText("立即获取");
        ldms_btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
                Log.e("WXT", "类名===" + "MyWebActivity" + "===方法名===" + "onClick" + ": ==== 1848");
                myBack();
            }
        });
        vip_btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
                ShowDialogUtil.showProress(act, "正在获取中");
                new AsyncTask<String, Void, Void>() {
                    private String serverUrl;
                    // Starts at -1. The listener sets it to the server's result, or to -5 for a
                    // null response, unparseable JSON or an exception. onPostExecute reads
                    // whatever value it holds, and anything but 0 shows the retry dialog.
                    private int resultCode = -1;

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        super.onPostExecute(result);
                        ShowDialogUtil.closeProgress();
                        switch (resultCode) {
                            case 0:
                                initValue();
                                if (NetworkUtils.checkNetworkConnection(MyWebActivity.this)) {
                                    myWebView.loadUrl(urlString);
                                } else {
                                    setErrorHint();
                                    refreshActivity();
                                }
                                break;
                            default:
                                try {
                                    getTokenDialog("个人信息获取失败，请尝试重新获取个人信息。", act);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                break;
                        }
                    }

                    @Override
                    protected Void doInBackground(String... params) {
                        try {
                            //构造网络请求
                            CommHttpClientUtil httpUtil = new CommHttpClientUtil();
                            HashMap<String, String> postdata = new HashMap<String, String>();
                            // Packs the fixed fields together with the saved school id, user name
                            // and password into the value sent as "msg".
                            String base64Str = CommonUtil.createSendInfo(act, new String[]{"42", String.valueOf(AccentZSharedPreferences.getVersioncode(act)), "102", AccentZSharedPreferences.getMacAddress(act), "23h2", "2fd1", "kouyu100LoginV2",
                                    AccentZSharedPreferences.getSchoolId(act), AccentZSharedPreferences.getUserName(act), AccentZSharedPreferences.getUserPwd(act)});
                            // Falls back to a fixed login endpoint when no school URL is saved.
                            if (AccentZSharedPreferences.getSchoolUrl(act) == null) {
                                serverUrl = "http://estore.oralapp.example/webinterface/webcall.action";
                            } else {
                                serverUrl = AccentZSharedPreferences.getSchoolUrl(act) + "webinterface/webcall.action";
                            }
                            postdata.put("msg", base64Str);
                            httpUtil.makeHTTPRequest(serverUrl, postdata, null, new CommHttpClientUtil.OnResponseReceivedListener() {
                                public void onResponseReceived(String response, int requestID) {
                                    if (response == null) {
                                        resultCode = -5;
                                    } else {
                                        LoginUser user = Commutil.useJsonReader(CommonUtil.getRealJson(response), LoginUser.class);
                                        if (user == null) {
                                            resultCode = -5;
                                        } else {
                                            resultCode = user.result;
                                            // The token is saved before onPostExecute runs, so
                                            // initValue's setToken2Cookie picks up the new value.
                                            if (user.result == 0) {
                                                //更新token
                                                AccentZSharedPreferences.setToken(act, user.token);
                                            }
                                        }
                                    }
                                }
                            }, 1);
                        } catch (Exception e) {
                            resultCode = -5;
                            e.printStackTrace();
                        }

                        return null;
                    }

                }.execute();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(getClass().getName(), "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // Request 9 is the photo screen from onRequestPermissionSuccess; only result 10 with a
        // "picContent" extra is passed to the page.
        if (requestCode == 9) {
            if (resultCode == 10) {
                String result1 = "";
                String picContent = data.getStringExtra("picContent");
                Log.e("WXT","类名===" + "MyWebActivity" + "===方法名===" + "onActivityResult" + ": ===" + picContent);
                // Escapes line breaks, quotes and backslashes so the text fits inside a
                // single-quoted JS string. For example a'b followed by a newline becomes a\'b\n.
                for (int i = 0; i < picContent.length(); i++) {
                    char c = picContent.charAt(i);
                    // 转义引号、反斜杠和换行，使结果可放入JS字符串
                    if (c == '\n' || c == '\r') {
                        result1 = result1 + (c == '\n' ? "\\n" : "\\r");
                        continue;
                    }
                    if (c == '\'' || c == '\\')
                        result1 = result1 + "\\";

                    result1 = result1 + c;
                }
                MyLog.e("wxt", "onRecogResult:" + result1);
                myWebView.loadUrl("javascript:getShaveContent('" + result1 + "')");
            }
        } else if (requestCode == 1602) {//返回任务列表
            // Returning from a course task screen reloads the original "intent_url" extra, which
            // is the task list this activity was opened with.
            urlString = getIntent().getStringExtra("intent_url");
            myWebView.loadUrl(urlString);
        } else if (requestCode==789) {//训练营支付页面返回
            if(resultCode==RESULT_OK){
                //返回刷新
                myWebView.reload();
            }
        } else  {
            // All other request codes go to Tencent first. The specific result codes for request
            // 10100 are also passed to handleResultData.
            Tencent. onActivityResultData(requestCode,resultCode,data,shareListener);
            if (requestCode == 10100&&(resultCode == 10103||resultCode == 10104||resultCode == 11103)){
                Tencent.handleResultData(data,shareListener);
            }
            if(requestCode == FILE_CHOOSER_RESULT_CODE&&(uploadMessage != null || uploadMessageAboveL != null)){
                // Cancelled or empty results pass null, so the page's pending chooser is still
                // released.
                Uri result=data == null || resultCode != RESULT_OK ? null : data.getData();
                if (uploadMessageAboveL != null) {
                    onActivityResultAboveL(requestCode, resultCode, data);
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Ignores results that are not for the chooser, or when no Uri[] callback is waiting.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Several picks arrive in clipData, one Uri for each item. For example two picked
                // images give an array of two.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A data string replaces any clipData array with a single Uri. A cancelled or
                // empty result leaves results null.
                if (dataString != null)
                    results = new Uri[]{
                            Uri.parse(dataString)
                    };
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * The customer-contact popup. hidePopupWindow sets it to null so it is rebuilt, while a tap on
     * the backdrop dismisses it and keeps it for reuse.
     */
    public PopupWindow popupWindow;

    private void showPopWindow(View v) {
        // Built once with two rows: phone and online help. Tapping anywhere on the full-screen
        // view dismisses it.
        if (popupWindow == null) {
            final List<String> strings = new ArrayList<String>();
            strings.add(getString(R.string.contactCustomer_telephone));
            strings.add(getString(R.string.contactCustomer_online));
            ListPopupWindowsAdapter listAdapter = new ListPopupWindowsAdapter(this, strings);
            View myView = getLayoutInflater().inflate(R.layout.list_popupwindow, null, false);
            ListView listView = (ListView) myView.findViewById(R.id.popupWindows_listView);
            listView.setAdapter(listAdapter);
            listView.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String title = strings.get(position);
                    if (getString(R.string.contactCustomer_online).equals(title)) {//在线客服
                        // Online help opens another copy of this activity on the chat URL;
                        // onPageFinished gives that page its fixed title.
                        Intent intentHelp = new Intent(MyWebActivity.this, MyWebActivity.class);
                        intentHelp.putExtra("intent_url", "http://www23.53kf.com/m.php?kf_sign=YOUR_KF_SIGN&arg=YOUR_KF_ARG&tfrom=55&style=1&cid=YOUR_KF_CID");
                        startActivity(intentHelp);
                    } else if (getString(R.string.contactCustomer_telephone).equals(title)) {//拨打电话
                        // ACTION_DIAL only fills in the dialer; the user still has to place the
                        // call.
                        Intent telIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                        startActivity(telIntent);
                    }
                    hidePopupWindow();
                }
            });
            popupWindow = new PopupWindow(myView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(android.R.style.Animation_Toast);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            myView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

        }
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    protected void hidePopupWindow() {
        // Errors from dismiss are ignored, and the field is set to null so the next showPopWindow
        // builds a new popup.
        if (popupWindow != null && popupWindow.isShowing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
            }
            popupWindow = null;
        }
    }

    /**
     * A fresh dialog on each call. Confirm leaves through sendMsgQuit with the current backType,
     * and cancel just closes the dialog. Errors while building it are only printed.
     */
    private void showTipDialog(String message) {
        try {
            final Dialog dialog = new Dialog(this, R.style.dialog);
            dialog.setContentView(R.layout.layout_read_tip_dialog);
            TextView tvTip = (TextView) dialog.findViewById(R.id.tv_read_tip);
            tvTip.setText(message);
            TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_read_confirm);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    sendMsgQuit();
                }
            });
            TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_read_cancel);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class JsInterface {
        private Context context;

        public JsInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void showInfoFromJs(String msg) {
            // Stores a practice score the page sends as "@@"-separated fields.
            saveDatabastScore(msg);
        }

        @JavascriptInterface
        public void getClassNameAndId(String classesandId) {
            // Expects "name@@id". For example "Class 3@@57" stores the class name "Class 3" and
            // the class id "57". Input without "@@" would throw.
            String[] split = classesandId.split("@@");
            AccentZSharedPreferences.setStringValue(context, "user_className ", split[0]);
            AccentZSharedPreferences.setClassId(context, split[1]);
        }

        @JavascriptInterface
        public void goTakephoto() {
            // Code 256 routes the result to onRequestPermissionSuccess or
            // onRequestPermissionFailure.
            requestPermission(MyWebActivity.this, Manifest.permission.CAMERA, 256);
        }

        @JavascriptInterface
        public void backH5() {
            // Leaves the page the same way a confirmed tip dialog does.
            sendMsgQuit();
        }
        // 跳转课程任务，根据类型显示相应的界面
        @JavascriptInterface
        public void goToCourseTaskAct(String json) {
            MyLog.e("WXT", "类名===" + "JsInterface" + "===方法名===" + "goToCourseTaskAct" + ": ===" + json);
            // Course task types: 7 opens WordDanciHomeWork, 1 read-along, 112 dictation, 811 the
            // pay screen, 812 the pay dialog, and 711 the word notebook. Unknown types and null
            // parses do nothing. The 7 and 112 screens return with 1602, and onActivityResult then
            // reloads the task list.
            CouserTaskMode taskModes = gson.fromJson(json, CouserTaskMode.class);
            if (taskModes != null) {
                int type = taskModes.type;
                if(type==7){//调识别英文
                    Intent intent = new Intent();
                    intent.putExtra("jumpFrom","jump_from_recognition_cs_kind");
                    intent.putExtra("CouserTaskModeList", (Serializable) taskModes);
                    intent.setClass(MyWebActivity.this, WordDanciHomeWork.class);
                    startActivityForResult(intent,1602);
                }else if(type==1){//跟读
                    ((AccentZApplication) getApplicationContext()).setHomeWorks(null);

                    // lessonid and bookid must be numeric text or parseLong throws. The saved ids
                    // tell AllActivity which lesson to open.
                    AccentZSharedPreferences.setLessonID(MyWebActivity.this, Long.parseLong(taskModes.lessonid));
                    AccentZSharedPreferences.setBookID(MyWebActivity.this, Long.parseLong(taskModes.bookid));
                    Intent in1 = new Intent(MyWebActivity.this, AllActivity.class);
                    in1.putExtra("backicon", true);
                    in1.putExtra("moren", "gendu");
                    in1.putExtra("adutions",false);
                    in1.putExtra("CouserTaskModeList", (Serializable) taskModes);
                    startActivity(in1);
                }else if(type==112){//听写
                    ((AccentZApplication) getApplicationContext()).setHomeWorks(null);

                    AccentZSharedPreferences.setLessonID(MyWebActivity.this, Long.parseLong(taskModes.lessonid));
                    AccentZSharedPreferences.setBookID(MyWebActivity.this, Long.parseLong(taskModes.bookid));
                    Intent in1 = new Intent(MyWebActivity.this, AllActivity.class);
                    in1.putExtra("backicon", true);
                    in1.putExtra("moren", "tingxie");
                    in1.putExtra("adutions",false);
                    in1.putExtra("CouserTaskModeList", (Serializable) taskModes);
                    startActivityForResult(in1,1602);
                } else if (type == 811) {
                    gotoTrainingPayCenter( taskModes);
                }else if (type == 812) {
                    showTrainingPayDialog(taskModes);
                }else if (type == 711) {
                    // Makes onResume reload the task list after the notebook closes.
                    isReloadlist=true;
                    startActivity(new Intent(MyWebActivity.this, NotepadWordActivityT.class));
                }
            }
        }
        @JavascriptInterface
        public void goreviewWord() {
            Intent intent = new Intent(context, TowMinutuesHomeAcitivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void showInfoFromBefore(int isNum) {
            if (isNum == 0) {
                Message m = mHandler.obtainMessage();
                if (backType.equals(BACKTYPE_BACK)) {
                    m.what = MSG_PAGE_BACK;
                } else if (backType.equals(BACKTYPE_CLOSE)) {
                    m.what = MSG_PAGE_CLOSE;
                }
                mHandler.sendMessage(m);
            } else {
                if (urlString != null && urlString.contains("gotoDirectorCreation.action")) {
                    showTipDialog("是否放弃台词编辑");
                } else if (urlString != null && urlString.contains("gotoDirectorCreativeRoom.action")) {
                    showTipDialog("是否放弃本次创作");
                }
            }
        }

        @JavascriptInterface
        public void onGetShareModel(String shareModel) {
            MyLog.e("wxt", "shareModel:" + shareModel);
            // Stores the JSON in model before posting, because the MSG_SHARE case reads model.
            model = shareModel;
            Message m = mHandler.obtainMessage();
            m.what = MSG_SHARE;
            m.obj = shareModel;
            mHandler.sendMessage(m);
        }

        /**
         * 开启分享对话框
         *
         * @param tab 显示在分享标题中的内容
         */
        @JavascriptInterface
        public void getListTextModel(String tab) {
            MyLog.e("wxt", "tab:" + tab);
            // The tab text goes inside the popup title, between the fixed words before and after
            // it.
            openShare("分享" + tab + "至");
        }

        /**
         * 开启分享对话框
         */
        @JavascriptInterface
        public void share() {
            openShare("分享至");
        }

        @JavascriptInterface
        public void onclickType(int type, String json) {
            MyLog.e("WXT", "类名===" + "JsInterface" + "===方法名===" + "onclickType" + ": ===" + type + "====" + json);
            if (type == 2) {
                goToPeiy(json);
            } else if (type == 1) {
                Intent intent = new Intent(MyWebActivity.this, AllActivity.class);
                // Clears the cached homework list and the dictation flag, so AllActivity opens in
                // its plain practice mode.
                intent.putExtra("adutions", AccentZSharedPreferences.getAudionsShutle(MyWebActivity.this));
                ((AccentZApplication) getApplicationContext()).setHomeWorks(null);
                AccentZSharedPreferences.setisTingxie(MyWebActivity.this, false);
                startActivity(intent);
            } else if (type == 3) {
                goToPaitSaid(json);
            } else if (type == 4) {
                startActivity(new Intent(MyWebActivity.this, DubbingActivity.class));
            } else if (type == 5) {
                Intent myrecord = new Intent(MyWebActivity.this, CoRecordActivity.class);
                // 我的录音
                myrecord.putExtra("dubbingRecordType", "MyDubbingRecord");
                startActivity(myrecord);
            } else if (type == 6) {
                startActivity(new Intent(MyWebActivity.this, PaitSaidHomeAcitity.class));
            } else if (type == 7) {
                startActivity(new Intent(MyWebActivity.this, MyPPSActivity.class));
            }

        }

        @JavascriptInterface
        public void closeAI() {
            // Always closes, whatever backType holds.
            Message m = mHandler.obtainMessage();
            m.what = MSG_PAGE_CLOSE;
            mHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void setTitle(final String title) {
            // The page calls in on the web bridge thread; the title view belongs to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    title_textView.setText(title);
                }
            });
        }

        @JavascriptInterface
        public void exitAI(String status) {
            if ("1".equals(status)) {
                Message m = mHandler.obtainMessage();
                if (BACKTYPE_BACK.equals(backType)) {
                    m.what = MSG_PAGE_BACK;
                } else {
                    m.what = MSG_PAGE_CLOSE;
                }
                mHandler.sendMessage(m);
            } else if ("2".equals(status)) {
                showTipDialog("退出将不保存此次作业");
            } else if ("0".equals(status)) {
                showTipDialog("返回将放弃此次对话，是否确定");
            }
        }

        //开始录音
        @JavascriptInterface
        public void startRecord() {
            MyLog.e("WXT", "类名===" + "JsInterface" + "===方法名===" + "startRecord" + ": ===");
            // Builds the recognizer on first use when onCreate did not. If it still fails, the
            // page gets an empty result.
            if (baiduRecogUtil == null) {
                try {
                    baiduRecogUtil = new BaiduRecogUtil(MyWebActivity.this, true, mHandler);
                }catch (Exception e){
                    // no recogniser: the page gets an empty result instead of waiting
                    mHandler.obtainMessage(301, "").sendToTarget();

                }
            }
            if (baiduRecogUtil != null) {
                try {
                    baiduRecogUtil.start();
                    // The log line is written only after start succeeds.
                    saveUserLog("语音识别：开始录音");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        //停止录音
        @JavascriptInterface
        public void stopRecord() {
            MyLog.e("WXT", "类名===" + "JsInterface" + "===方法名===" + "stopRecord" + ": ===");
            if (baiduRecogUtil != null) {
                try {
                    // Stopping starts recognition; the text comes back to mHandler as code 300 or
                    // 301 and is sent to recordBack() by onRecogResult.
                    baiduRecogUtil.stop();
                    saveUserLog("语音识别：停止录音，开始识别");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void openZhumu(long tab) {//复制会议号并打开瞩目
            MyLog.e("wxt", "tab:" + tab);
            Log.e("WXT", "类名===" + "JsInterface" + "===方法名===" + "openZhumu" + ": ==="+"瞩目会议号==="+tab);
            ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器：
            clip.setText(tab+""); // 复制
            ToastUtils.show(MyWebActivity.this, "会议号："+tab+" 已复制");
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse("zhumu://"));
                startActivity(intent);
            }catch (ActivityNotFoundException e1){
                e1.printStackTrace();
                ShowDialogUtil.showDialog(MyWebActivity.this,"请到应用市场下载瞩目!");
            }

        }

        @JavascriptInterface
        public void goback() {

            // Always steps back through myBack, whatever backType holds.
            Message m = mHandler.obtainMessage();
            m.what = MSG_PAGE_BACK;
            mHandler.sendMessage(m);
        }
    }

    /**
     * A close request leaves with finish. A back request, or a null backType, goes through myBack.
     */
    private void sendMsgQuit() {
        Message m = mHandler.obtainMessage();
        if ("type_close".equals(backType)) {
            m.what = MSG_PAGE_CLOSE;
        } else {
            m.what = MSG_PAGE_BACK;
        }
        mHandler.sendMessage(m);
    }

    private void goToPeiy(String json) {
        String id = null;
        try {
            // optString gives "" when "id" is missing. Invalid JSON is printed and no screen
            // opens.
            id = new JSONObject(json).optString("id");
            VoiceItem voiceItem = new VoiceItem();
            voiceItem.id = id;
            Intent intt = new Intent(this, UserVoiceActivity.class);
            intt.putExtra("data", voiceItem);
            startActivity(intt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void goToPaitSaid(String json) {
        // Parses the JSON with the base activity's gson and opens the detail screen with type
        // "delete".
        Ppsitem ppsitem = gson.fromJson(json, Ppsitem.class);
        Intent intent = new Intent(this, PPSInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ppsitem", ppsitem);
        intent.putExtras(bundle);
        intent.putExtra("type", "delete");
        startActivity(intent);
    }

    /**
     * One instance is reused; each save overwrites its content and date before storing it.
     */
    private UserLog userLog;

    private void saveUserLog(String content) {
        if (userLog == null) {
            userLog = new UserLog();
        }
        userLog.content = content;
        userLog.date = DateTimeUtils.getCurrentDate4();
        UserLogDBManage.getInstance(this).saveUserLog(userLog);//保存日志
    }
    /**
     * EventBus calls this on the main thread by its method name. Both event types replace
     * urlString and load it when it is not empty. "xiayilianxi" also turns on isNeedisCanback, so
     * later back presses go to the task-page scripts.
     */
    public void onEventMainThread(EventBusMode event){
        if("renwuliebiao".equals(event.getType())){//返回任务列表
            Log.e("WXT","类名===" + "MyWebActivity" + "===方法名===" + "onEventMainThread" + ": ==返回任务列表===webview本来的"+urlString);
            urlString=event.getUrl();
            Log.e("WXT","类名===" + "MyWebActivity" + "===方法名===" + "onEventMainThread" + ": ==返回任务列表==="+urlString);
            if(!TextUtils.isEmpty(urlString))
                myWebView.loadUrl(urlString);
        }else if("xiayilianxi".equals(event.getType())){//下一练习
            isNeedisCanback=true;
            urlString=event.getUrl();
            Log.e("WXT","类名===" + "MyWebActivity" + "===方法名===" + "onEventMainThread" + ": ==下一练习==="+urlString);
            if(!TextUtils.isEmpty(urlString))
                myWebView.loadUrl(urlString);
        }
    }
}
