/*
 * Runs a dubbing screen: the sentences marked for dubbing become an ordered list of parts, each
 * shown as one pager page, and the video plays only the time span of the current part. A handler
 * loop polls the video position on 50 ms steps and, depending on WhatIsDoing, only watches,
 * records the microphone while the video is muted, or plays the saved take in step with the muted
 * video. When the span ends, stopYP stops recording, scores the take, marks the part recorded and
 * plays it back straight away. Setup runs in onCreate, the player is built on the first window
 * focus, and onPrepared starts the current part; once every part is recorded, the list goes to the
 * review screen.
 */
package com.raltadex.ycode.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raltadex.accentz2.util.CommonUtil;
import com.raltadex.accentz2.util.Commutil;
import com.raltadex.accentz2.util.CopyFileUtil;
import com.raltadex.accentz2.util.RecorderUtil;
import com.raltadex.accentz2.util.Utils;
import com.raltadex.base.RaltadexBaseActivity;
import com.raltadex.im.utils.ToastUtils;
import com.raltadex.kouyu.AccentZApplication;
import com.raltadex.kouyu.R;
import com.raltadex.kouyu.utils.DubbingSharedPreferencesUtil;
import com.raltadex.ljkplayer.media.DubbingIjkVideoView;
import com.raltadex.ycode.bean.Record;
import com.raltadex.ycode.bean.RecordPart;
import com.raltadex.ycode.bean.Sentence;
import com.raltadex.ycode.bean.VideoActiorBean;
import com.raltadex.ycode.bean.VideoPlayerBean;
import com.raltadex.ycode.constant.Constant;
import com.raltadex.ycode.utils.ClassUtil;
import com.raltadex.ycode.utils.DateTimeUtils;
import com.raltadex.ycode.utils.FileUtils;
import com.raltadex.ycode.widget.CustomViewPager;
import com.raltadex.ycode.widget.RecordProgress;
import com.langdi.jni.FlexCourseware;
import com.langdi.jni.TestCourseware;
import com.langdi.jni.model.AnaResult;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import net.sourceforge.simcpux.MyLog;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * class desc:学生配音界面
 */

public class RecordYPActivity extends RaltadexBaseActivity implements View.OnClickListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener, IMediaPlayer.OnSeekCompleteListener {

    public static final String TAG ="RecordYPActivity";

    /**
     * What code of the polling message that drives progress and end detection; it must differ from
     * the codes 1 and 2 that the handler also accepts.
     */
    protected final int SHOW_PROGRESS = 100;
    protected final int VEDIOPLAYING = 0;// 固定值0表示正常播放视频
    protected final int RECORDING = 1;// 固定值1表示录音状态
    protected final int PLAYRECORD = 2;// 固定值2表示回放录音
    /**
     * Picks the branch taken by the polling loop and by stopYP; setEnable switches on the literal
     * values 0, 1 and 2, so these three constants must keep those values.
     */
    protected int WhatIsDoing = VEDIOPLAYING;// 当前状态，默认播放视频状态
    /**
     * Set only in onPrepared; until then startVedio does nothing, so play, record and page changes
     * made earlier start no video.
     */
    protected boolean hasPrepared = false;// 视频文件是否已经准备完成，可以播放
    protected String vedioPath = "";// 视频路径
    protected String audioPath = "";// 音轨路径
    protected RecordPart mRecordPart = null;
    /**
     * Holds one entry per sentence whose select is 1, in the same order as the pages in viewList,
     * so a pager index is also an index into this list.
     */
    protected List<RecordPart> mPartList = new ArrayList<RecordPart>();// 当前配音材料
    /**
     * A per-date folder under the base path; deleteAllRecord removes the whole folder, so every
     * take of the session lives and dies together.
     */
    protected String recPath = "";// 录音文件保存路径
    /**
     * Take file of the current part: set when recording starts, reloaded from the part in
     * playNext, read by playRecord, and treated by onKeyDown as unsaved work whenever it is not
     * empty.
     */
    protected String FileName = "";// 当前录音路径
    /**
     * Index of the current part; kept equal to the selected pager page through playNext.
     */
    protected int mCurrentPosition = 0;// 当前播放句子的在list中的位置（表示第几句话）
    /**
     * Summary sent to the review screen; filled once in setRecordInfo.
     */
    protected Record mRecord = new Record();// 整个配音的实体

    private TestCourseware tc;
    private FlexCourseware tp;
    /**
     * Folder path set by getPlGrammer and passed by stopYP as the first argument of the scoring
     * call, so getPlGrammer must run first.
     */
    private String outgrimer;
    private DubbingSharedPreferencesUtil dubbingShared;

    private DubbingIjkVideoView mVideoView;// ijkplayer视频播放器(云媒)
    protected MediaPlayer mRecordPlayer;// 播放录音
    private RecorderUtil mVoiceRecorder;// 录音AudioRecord

    //顶部头布局
    private ImageView mBtnBack;// 返回键

    //底部布局
    private RecordProgress mProPlayer, mProRecord;// 播放、录制进度
    private ImageButton btn_record_start;// 开始录音
    private FrameLayout btn_play_record;// 试听录音
    private ImageView btnPlayRecord, mIvScore;// 录音、听录音
    private ImageButton image_finish;// 完成录制
    private TextView tvt_finish_nums, tvt_time_down, tvt_actors, tvt_tip1, btn_listener_rechoose, tvt_current_position;//  一共几句, 时间秒数, 配音的演员，句子序号
    private LinearLayout btn_finishLayout;// 完成录制
    private ProgressBar mProBar_lin;// 底部的横向进度条
    private CustomViewPager mViewPager;
    /**
     * Pages built in setRoleLines, one per part, handed to the pager adapter in initWeight.
     */
    private List<View> viewList = new ArrayList<View>();
    private ImageView btn_toleft, btn_toright;
    private RelativeLayout guide_map, guide_map_review;// 学生作品集指引页
    protected VideoPlayerBean playerBean; // 播放实体类
    public String actorNameStr = "";
    /**
     * Per-part take limit read from preferences; 0, the default, turns the limit off in
     * dubbingStartRecord.
     */
    private int record_count = 0;

    /**
     * The init calls depend on their order: initBundleData sets recPath, playerBean and
     * dubbingShared; initData builds the parts and pages from playerBean; initWeight needs those
     * pages, actorNameStr and dubbingShared; setListener needs the views that initWeight found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.i(TAG ,"onCreate");
        initLayout();
        initBundleData();
        initData();
        initWeight();
        setListener();
        ClassUtil.saveActivity(RecordYPActivity.this);
    }

    /**
     * 1.初始化界面
     */
    public void initLayout() {
        setContentView(R.layout.activity_record_yp);
        // Keeps the screen on for the whole activity so long takes are not cut by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 2.获取上个界面传递过来的数据
     */
    public void initBundleData() {
        //配音文件地址
        if (Utils.isExitsSdcard()) {
            // Recordings go under the base path in a folder named by today's date, ending in "/"
            // so file names can be appended straight on.
            recPath = Constant.getBaseFilePath(this) + DateTimeUtils.getCurrentDate3() + "/";
        } else {
            ToastUtils.show(RecordYPActivity.this, getString(R.string.no_sdcard));
            finish();
        }
        // May be null; initData checks it and finishes the activity if it or its actor or sentence
        // lists are missing or empty.
        playerBean = (VideoPlayerBean) getIntent().getSerializableExtra("bean");
        dubbingShared = new DubbingSharedPreferencesUtil(RecordYPActivity.this);
        // Missing key gives 0, which means no take limit.
        record_count = dubbingShared.getIntValue("recordable_number", 0);
    }

    /**
     * 3.初始化数据
     */
    public void initData() {
        tp = new FlexCourseware();
        tc = new TestCourseware();

        // Without actors or sentences there is nothing to dub; returning leaves mPartList empty,
        // so initWeight later finds mRecordPart null, shows the error toast and finishes again.
        if (playerBean == null || playerBean.getActor() == null
                || playerBean.getActor().size() <= 0 || playerBean.getSentence() == null
                || playerBean.getSentence().size() <= 0) {
            finish();
            return;
        }
        vedioPath = playerBean.getVideoPath();// 读取视频资源
        audioPath = playerBean.getAudioPath();// 读取音轨
        // Order matters: setRoleLines fills mPartList and mRecordPart before setRecordInfo builds
        // the summary.
        setActorNameStr(playerBean);// 1.获取全部配音的角色
        setRoleLines(playerBean);// 2.角色台词封装
        setRecordInfo(playerBean);//3.播放界面实体转换为配音记录实体
    }

    /**
     * 1.获取全部配音的角色
     * @param playerBean
     */
    private void setActorNameStr(VideoPlayerBean playerBean) {
        // Builds the comma list of chosen actors shown in tvt_actors; select values 1 and 2 both
        // count. Example: A with 1, B with 0, C with 2 gives "A, C".
        if (playerBean == null || playerBean.getActor() == null) {
            return;
        }
        for (int i = 0; i < playerBean.getActor().size(); i++) {
            VideoActiorBean actor = playerBean.getActor().get(i);
            if (actor.getSelect() == 1 || actor.getSelect() == 2) {
                if (TextUtils.isEmpty(actorNameStr)) {
                    actorNameStr += actor.getActorEName();
                } else {
                    actorNameStr += ", " + actor.getActorEName();
                }
            }
        }
    }

    /**
     * 2.角色台词封装
     *
     * @param playerBean
     */
    private void setRoleLines(VideoPlayerBean playerBean) {
        // Turns each sentence whose select is exactly 1 into a RecordPart and a pager page; start
        // and end are parsed with Double.parseDouble, so a non-numeric value throws
        // NumberFormatException here.
        if (playerBean == null || playerBean.getSentence() == null
                || playerBean.getSentence().size() <= 0) {
            return;
        }
        getLayoutInflater();
        LayoutInflater lf = LayoutInflater.from(RecordYPActivity.this);

        for (Sentence s : playerBean.getSentence()) {
            if (s.getSelect() == 1) {
                RecordPart part = new RecordPart(playerBean.getDubbingId(), s.getActor(),
                        s.getIndex(), s.getText(), Double.parseDouble(s.getStart()), Double.parseDouble(s.getEnd()), s.getActorName());
                mPartList.add(part);
                // Page text is "actor:  sentence", e.g. "Tom:  Hello", and getSpanedSentence
                // colours the "Tom:" part.
                SpannableStringBuilder spb = getSpanedSentence(s.getActorName() + ":" + "  " + part.getText());
                setViewPage(lf, spb);
            }
        }
        // mPartList is created with the field, so only the size check matters; with no selected
        // sentence mRecordPart stays null and initWeight closes the screen.
        if (mPartList != null && mPartList.size() > 0) {
            mRecordPart = mPartList.get(0);// 记录第一句
        }
    }

    /**
     * Inflates one page whose TextView scrolls, so long lines stay readable, and appends it in
     * part order.
     */
    private void setViewPage(LayoutInflater lf, SpannableStringBuilder spb) {
        View view = lf.inflate(R.layout.layout_text, null);
        TextView tvt_ci = (TextView) view.findViewById(R.id.tvt_taici);
        tvt_ci.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvt_ci.setText(spb);
        viewList.add(view);
    }

    /**
     * Colours everything up to and including the first colon. For "Tom:  Hi", indexOf gives 3, so
     * span 0..4 covers "Tom:"; an actor name that itself holds a colon is coloured only up to that
     * first colon.
     */
    private SpannableStringBuilder getSpanedSentence(String original) {
        int endIndex = original.indexOf(":");
        SpannableStringBuilder spb = new SpannableStringBuilder(original);
        spb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bookDes)), 0, endIndex + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spb;
    }

    /**
     * 3.播放界面实体转换为配音记录实体
     *
     * @param playerBean
     */
    private void setRecordInfo(VideoPlayerBean playerBean) {
        // Copies player data into mRecord as the code pairs them: WavPath takes the audio track
        // path, Mp4Url takes the book id and WavUrl takes the local recording folder recPath.
        if (playerBean == null) {
            return;
        }
        mRecord.setMp4Path(playerBean.getVideoPath());
        mRecord.setWavPath(playerBean.getAudioPath());// 音轨url
        mRecord.setMp4Url(playerBean.getBookId_Id());
        mRecord.setRecordName(playerBean.getDubbingCName());
        mRecord.setImageUrl(playerBean.getImgUrl());
        mRecord.setDubbingId(playerBean.getDubbingId());
        mRecord.setWavUrl(recPath);
        mRecord.setRecordTime(DateTimeUtils.getCurrentDate5());
    }

    /**
     * 4.初始化布局
     */
    public void initWeight() {
        // Finds the views, sets up the pager and fills the counters for the first part; it
        // finishes the activity when no part was built.
        mBtnBack = (ImageView) findViewById(R.id.back_imgView);// 关闭按钮
        mProPlayer = (RecordProgress) findViewById(R.id.mPro_player);// 播放录音进度条
        btn_record_start = (ImageButton) findViewById(R.id.btn_record_start);// 录音(红点)
        mProRecord = (RecordProgress) findViewById(R.id.pro_record);// 录音进度条
        btn_play_record = (FrameLayout) findViewById(R.id.framelayout_play_record);
        btnPlayRecord = (ImageView) findViewById(R.id.btn_play_record);// 播放录音的图标
        mIvScore = (ImageView) findViewById(R.id.btn_record_score);// 评分标签
        image_finish = (ImageButton) findViewById(R.id.image_finish);// 完成按钮
        btn_finishLayout = (LinearLayout) findViewById(R.id.ibtn_finish_record);// 完成录制按钮
        tvt_finish_nums = (TextView) findViewById(R.id.tvt_finish_num);// 已完成的总数
        tvt_time_down = (TextView) findViewById(R.id.tvt_time_down);// 当前句子的总时长(剩余倒计时)
        tvt_actors = (TextView) findViewById(R.id.tvt_actors);// 角色
        tvt_tip1 = (TextView) findViewById(R.id.tvt_tip1);// 配音过程中的"切换角色"提示
        btn_listener_rechoose = (TextView) findViewById(R.id.btn_listener_rechoose);// 重新选择角色(开始按钮旁边的 重新选择句子)
        tvt_current_position = (TextView) findViewById(R.id.tvt_current_position); //当前句子的编号
        mProBar_lin = (ProgressBar) findViewById(R.id.my_progress);// 底部的横向进度条
        mViewPager = (CustomViewPager) findViewById(R.id.viewpager);// 中间的切换按钮
        guide_map = (RelativeLayout) findViewById(R.id.guide_map);// 新手攻略
        guide_map_review = (RelativeLayout) findViewById(R.id.guide_map_review);
        btn_toleft = (ImageView) findViewById(R.id.btn_toleft);// viewpager
        btn_toright = (ImageView) findViewById(R.id.btn_toright);// viewpager
        mVideoView = (DubbingIjkVideoView) findViewById(R.id.videoview);// 视频播放器
        showGuide();
        tvt_actors.setText(actorNameStr);
        // A stored role choice switches the tip text and hides the re-choose button.
        String roleIds = dubbingShared.getStringValue("roleIds", null);
        if (!TextUtils.isEmpty(roleIds)) {
            tvt_tip1.setText(getResources().getString(R.string.selected_actor));
            btn_listener_rechoose.setVisibility(View.GONE);
        }
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(viewList);
        mViewPager.setAdapter(adapter);
        // Each page selection goes to playNext, which makes that page the current part and plays
        // it.
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());// 左右滑动监听
        if (mRecordPart != null) {
            // Shows the first part's length, "0/N" takes done and "1/N" for the position, since
            // mCurrentPosition is still 0.
            tvt_time_down.setText((DateTimeUtils.timeTodates(mRecordPart.getEnd() - mRecordPart.getStart())) + "");
            tvt_finish_nums.setText("0/" + mPartList.size());
            tvt_current_position.setText((mCurrentPosition + 1) + "/" + mPartList.size());
        } else {
            ToastUtils.show(RecordYPActivity.this, getString(R.string.dubbingInfo_error));
            finish();
        }
    }

    /**
     * 5.监听器
     */
    private void setListener() {
        // Every listener is this activity, so onClick dispatches on the view id.
        MyLog.i(TAG,"setListener");
        btn_play_record.setOnClickListener(this);
        btn_record_start.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        btn_finishLayout.setOnClickListener(this);
        btn_listener_rechoose.setOnClickListener(this);
        guide_map.setOnClickListener(this);
        guide_map_review.setOnClickListener(this);
        image_finish.setOnClickListener(this);
        btn_toleft.setOnClickListener(this);
        btn_toright.setOnClickListener(this);
    }

    /**
     * Keeps initVideoPlayer to the first focus gain; later focus changes, such as after a dialog
     * closes, do not rebuild the player.
     */
    private boolean fristOpen = true;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MyLog.i(TAG,"onWindowFocusChanged   hasFocus="+hasFocus);
        if (hasFocus && fristOpen) {
            fristOpen = false;
            // 初始化视频播放器
            initVideoPlayer();
        }
    }

    @Override
    protected void onPause() {
        // Leaving the screen drops any take in progress: releasePlayer frees the recorder without
        // marking the part recorded, and the state returns to plain video with controls enabled.
        super.onPause();
        MyLog.e(TAG ,"onPause()");
        releasePlayer();
        WhatIsDoing = VEDIOPLAYING;
        setEnable(WhatIsDoing);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLog.e(TAG,"onResume()");
        // Only seeks back to the current part's start; playback waits for the play button or a new
        // page selection.
        if (hasPrepared) {// 初始化完成才可播放
            if (mVideoView != null && mRecordPart != null) {
                mVideoView.seekTo(mRecordPart.getIntStart());
            }

        }
    }

    // (播放指定的part片段)
    protected void startVedio(RecordPart recordPart) {
        // Plays the given part from its start: the bottom bar's max becomes the part length, and
        // the SHOW_PROGRESS loop is restarted so one loop watches for the part's end.
        MyLog.i(TAG ,"startVedio()");
        if (hasPrepared) {
            setView();
            MyLog.i(TAG,"recordPart.getIntEnd="+recordPart.getIntEnd());
            MyLog.i(TAG,"recordPart.getIntStart="+recordPart.getIntStart());
            mProBar_lin.setMax((int) recordPart.getLong());
            mVideoView.seekTo(recordPart.getIntStart());
            mVideoView.start();
            mVideoView.setKeepScreenOn(true);
            handler.removeMessages(SHOW_PROGRESS);// 只留一个进度循环
            handler.sendEmptyMessage(SHOW_PROGRESS);
        }
    }

    /**
     * 视频播放器初始化.
     */
    public void initVideoPlayer() {
        // Loads the native player libraries, registers this activity for completion, prepare,
        // error and seek events and sets the video path; playback starts later from onPrepared.
        MyLog.i(TAG,"initVideoPlayer()");
        try {
            if (!TextUtils.isEmpty(vedioPath)) {
                IjkMediaPlayer.loadLibrariesOnce(null);
                IjkMediaPlayer.native_profileBegin("libijkplayer.so");
                // The view takes no taps itself; the play button listener below is the only manual
                // way to restart the part.
                mVideoView.setEnabled(false);
                mVideoView.setClickable(false);
                mVideoView.setOnCompletionListener(this);
                mVideoView.setOnPreparedListener(this);
                mVideoView.setOnErrorListener(this);
                mVideoView.setOnSeekCompleteListener(this);
                mVideoView.setIBPlayOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Replays the current part as plain video at full volume, but only while
                        // nothing is playing, so a tap during a take or playback is ignored.
                        if (mVideoView == null || !mVideoView.isPlaying()) {
                            WhatIsDoing = VEDIOPLAYING;
                            mVideoView.setVolume(1.0f, 1.0f);
                            startVedio(mRecordPart);
                        }
                    }
                });
                mVideoView.setVideoPath(vedioPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any setup exception shows a toast and closes the screen.
            ToastUtils.show(RecordYPActivity.this , "初始化视频播放器错误,请检查视频文件是否存在。");
            finish();
        }
    }

    /**
     * The current part ends once the player position reaches its end in milliseconds; e.g. end
     * 5200 with position 5210 returns true.
     */
    private boolean isEnd(int currentPosition) {
        MyLog.i(TAG,"mRecordPart.getIntEnd(): " + mRecordPart.getIntEnd());
        MyLog.i(TAG,"currentPosition: " + currentPosition);
        if (currentPosition >= mRecordPart.getIntEnd()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Message 1 jumps back to the first page, message 2 reselects the current page, and
     * SHOW_PROGRESS runs the polling loop that detects the part's end and drives progress.
     */
    final Handler handler = new Handler() {
        // Counts idle ticks: while the video is not playing, the loop retries once a second up to
        // five times, then stops until startVedio restarts it; a playing tick resets it.
        int showProgressCount = 0;
        public void handleMessage(Message msg) {
            MyLog.d(TAG,"handleMessage() called with: msg = [" + msg + "]");
            switch (msg.what) {
                case 1:
                    mCurrentPosition = 0;
                    mViewPager.setCurrentItem(mCurrentPosition);
                    break;
                case 2:
                    MyLog.e(TAG , "---mCurrentPosition---" + mCurrentPosition);
                    mViewPager.setCurrentItem(mCurrentPosition);
                    break;
                case SHOW_PROGRESS:
                    Log.i(TAG, " mVideoView="+ mVideoView);
                    if(mVideoView == null || !mVideoView.isPlaying()){
                        Log.i(TAG, "showProgressCount="+ showProgressCount);
                        if(showProgressCount < 5){
                            showProgressCount++;
                            sendMessageDelayed(obtainMessage(SHOW_PROGRESS), 1000);
                        }
                        return;
                    }
                    MyLog.i(TAG,"SHOW_PROGRESS:true");
                    showProgressCount = 0;
                    int pos = mVideoView.getCurrentPosition();
                    // Reaching the end stops the loop, since no further message is posted, and
                    // stopYP decides what follows from the state.
                    if (isEnd(pos)) {// 结束了
                        stopYP();// 判断播放句子是否播完，超过切换状态，进行播放
                        return;
                    }
                    //每隔50毫秒发送一次
                    sendMessageDelayed(obtainMessage(SHOW_PROGRESS), 50 - (pos % 50));
                    // Despite its name this is the time elapsed in the part; position 3200 with a
                    // start of 2000 gives 1200.
                    int millisUntilFinished = mVideoView.getCurrentPosition() - mRecordPart.getIntStart();

                    switch (WhatIsDoing) {
                        case VEDIOPLAYING: // 默认情况下，且正在播放视频
                            break;
                        case RECORDING:
                            // The recorder prepared in dubbingStartRecord is started on the first
                            // tick that sees the video playing, so capture begins when the video
                            // moves; later ticks only advance the progress views.
                            if (null == mVoiceRecorder || mVoiceRecorder.getState() != RecorderUtil.State.RECORDING) {
                                mVoiceRecorder.start();
                                MyLog.e(TAG,"录音开始");
                            } else {// 正在录
                                // Round progress uses a 0..360 scale, which stopYP sets to 360 at
                                // the end; 1200 elapsed in a 4800 part gives 90.
                                mProRecord.setProgress((int) (millisUntilFinished * 360 / mRecordPart.getLong()));
                                mProBar_lin.setProgress(millisUntilFinished);
                            }
                            break;
                        case PLAYRECORD:
                            // Playback of the prepared take starts on the first playing tick, so
                            // the take and the muted video start together.
                            if (!mRecordPlayer.isPlaying()) {
                                mRecordPlayer.setVolume(1f, 1f);
                                mRecordPlayer.start();
                            } else {
                                mProPlayer.setProgress((int) (millisUntilFinished * 360 / mRecordPart.getLong()));
                            }
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onCompletion(IMediaPlayer mp) {//视频播放完毕
        MyLog.i(TAG ,"onCompletion()");
        //播放完一句终止播放
        handler.removeMessages(SHOW_PROGRESS);
        stopYP();
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        MyLog.i(TAG ,"onPrepared()");
        hasPrepared = true;
        mVideoView.setVolume(1, 1);
        startVedio(mPartList.get(mCurrentPosition));// 根据传来的数据播放视频
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        MyLog.e(TAG,"IMediaPlayer onError()   what=" + what + "; extra=" + extra);
        if (mVideoView != null) {
            mVideoView.resume();
            MyLog.i(TAG ,"mVedioPlayer.reset()");
        }
        return false;
    }
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        MyLog.i(TAG ,"onInfo() i="+i+" , i1="+i1);
        return false;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        MyLog.i(TAG ,"MediaPlayer onError() what="+what+" , extra="+extra);
        return false;
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        MyLog.i(TAG ,"onSeekComplete: "+iMediaPlayer.getCurrentPosition());
    }

    /**
     * Creates the folder when list() returns null, as it does for a missing folder, then builds a
     * new recorder writing to FileName, which is also stored in the shared CommonUtil.FILE_RECORD.
     */
    public void initRecorder(String FilePath,String FileName) {
        File dir = new File(FilePath);
        if (dir.list() == null) {
            dir.mkdirs();
        }
        mVoiceRecorder = new RecorderUtil(true, 1, 22050,
                2, 2);
        CommonUtil.FILE_RECORD = FileName;
        mVoiceRecorder.setOutputFile(CommonUtil.FILE_RECORD);
    }

    /**
     * Returns to plain video mode after a take or playback: buttons and arrows are redrawn for the
     * current part and all controls enabled again.
     */
    private void refreshPlayView() {
        MyLog.e(TAG,"refreshPlayView()");
        setView();
        WhatIsDoing = VEDIOPLAYING;
        setEnable(WhatIsDoing);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_imgView:// 关闭
                // Asks before leaving only when some part has a take; otherwise the date folder is
                // deleted, the activities saved through ClassUtil are closed, and this one
                // finishes.
                boolean hasData = false;
                for (RecordPart part : mPartList) {
                    if (part.isHasRecorded()) {
                        hasData = true;
                        break;
                    }
                }
                if (hasData) {
                    giveupDialog();// 放弃配音提示
                } else {
                    deleteAllRecord();
                    ClassUtil.deleteAllActivity();
                    finish();
                }
                break;

            case R.id.btn_start_play:// 开始试听
                mVideoView.setVolume(1, 1);
                startVedio(mRecordPart);
                break;
            case R.id.btn_listener_rechoose: // 重新选择开始角色
                // Same check as the back button, but without ClassUtil.deleteAllActivity, so only
                // this screen closes and the one before it stays.
                boolean flag = false;
                for (RecordPart part : mPartList) {
                    if (part.isHasRecorded()) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    resetDialog();
                } else {
                    deleteAllRecord();
                    finish();
                }
                break;
            case R.id.btn_toright:// 切换到下一句
                // The pager handles the move and, on a real page change, onPageSelected calls
                // playNext; an index past either end is clamped by ViewPager.
                int right = mCurrentPosition + 1;
                mViewPager.setCurrentItem(right);
                break;
            case R.id.btn_toleft:// 切换到上一句
                int left = mCurrentPosition - 1;
                mViewPager.setCurrentItem(left);
                break;
            case R.id.btn_record_start:// 点击开始录制
                // Recording starts only after permission is granted; 272 ties this request to the
                // callbacks below.
                requestPermission(RecordYPActivity.this, Manifest.permission.RECORD_AUDIO, 272);
                break;
            case R.id.framelayout_play_record:// 点击播放/停止播放
                playRecord();
                break;
            case R.id.ibtn_finish_record:// 跳转到最后完成配音的界面
                if (isPYFinish()) {// 是否完成配音
                    finishRecord();
                } else {
                    // 跳转到下一句，最后一句时回到第一句
                    if (mCurrentPosition == mPartList.size() - 1) {
                        mCurrentPosition = -1;
                    }
                    mViewPager.setCurrentItem(mCurrentPosition + 1);
                    if (mCurrentPosition == -1) {
                        mCurrentPosition = 0;
                    }
                }
                break;
            case R.id.image_finish:
                // finishRecord checks itself that every part is done, so this button is harmless
                // while parts are still missing.
                finishRecord();
                // 跳转到最后完成配音的界面
                break;
            case R.id.guide_map:
                Animation animation = AnimationUtils.loadAnimation(this,
                        R.anim.guide_fade_out);
                guide_map.startAnimation(animation);
                guide_map.setVisibility(View.GONE);
                break;
            case R.id.guide_map_review:
                Animation animation1 = AnimationUtils.loadAnimation(this,
                        R.anim.guide_fade_out);
                guide_map_review.startAnimation(animation1);
                guide_map_review.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    /**
     * Take count of the current part; playNext reloads it from the part, so the count follows each
     * part.
     */
    private int counts = 0;

    // 开始配音(录音)
    private void dubbingStartRecord() {
        // Counts the take first, so with record_count 3 the fourth attempt on a part only shows
        // the limit toast; an allowed take stops all playback, prepares a new file, mutes the
        // video and replays the part while the polling loop starts the recorder.
        counts++;
        mPartList.get(mCurrentPosition).setRecount(counts);
        if (record_count != 0 && mRecordPart.getRecount() > record_count) {
            Toast.makeText(getApplicationContext(), "根据比赛要求，每句台词只能录音" + record_count + "次", Toast.LENGTH_SHORT).show();
        } else {
            releasePlayer();
            // Each take gets a new file in the date folder, named by DateTimeUtils.getRecordName
            // for the part.
            FileName = recPath + DateTimeUtils.getRecordName(this, mRecordPart);
            initRecorder(recPath, FileName);
            mVoiceRecorder.prepare();
            WhatIsDoing = RECORDING;// 正在录音
            mVideoView.setVolume(0, 0);
            startVedio(mRecordPart);
            setEnable(WhatIsDoing);
            btn_record_start.setImageDrawable(getResources().getDrawable(R.drawable.record_recording));
            mProRecord.setProgress(0);
            mProRecord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionSuccess(int requestPermissionCode) {
        super.onRequestPermissionSuccess(requestPermissionCode);
        switch (requestPermissionCode) {
            case 272: //申请录音权限申请成功
                // Only reached with the same request code as the record button, so a grant starts
                // the take at once.
                dubbingStartRecord();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionFailure(int requestPermissionCode) {
        super.onRequestPermissionFailure(requestPermissionCode);
        switch (requestPermissionCode) {
            case 272: //申请录音权限失败
                // A denied microphone permission leads to a dialog that points the user to the
                // settings.
                toSettingPermissionDialog(getResources().getString(R.string.requestPermissionFailure_record_audio));
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new MediaPlayer on FileName and prepares it synchronously; the state changes only
     * after prepare succeeds, so a missing or empty file shows a toast and leaves the screen in
     * its prior mode. Playback itself starts in the polling loop, in step with the muted video.
     */
    private void playRecord() {// 开始试听录音
        // 实例化一个播放器
        mRecordPlayer = new MediaPlayer();
        // 设置声音文件
        try {
            MyLog.i(TAG,"playRecord()      FileName=" + FileName);
            mRecordPlayer.setDataSource(FileName);
            // 准备
            mRecordPlayer.prepare();
            mRecordPlayer.setOnErrorListener(this);
            WhatIsDoing = PLAYRECORD;
            setEnable(WhatIsDoing);
            //视频静音
            mVideoView.setVolume(0,0);
            startVedio(mRecordPart);
            MyLog.i(TAG,"---click---播放录音" + mRecordPart.getIntStart());
            btnPlayRecord.setBackgroundResource(R.drawable.play_playing);
            mProPlayer.setProgress(0);
            mProPlayer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ToastUtils.show(RecordYPActivity.this, getString(R.string.play_record_failed));
        }

    }

    /**
     * Value 0 enables every control; 1 and 2 disable them all so nothing can switch parts mid-take
     * or mid-playback, and 1 also hides the score and playback button through hindView.
     */
    private void setEnable(int whatDoing) {
        MyLog.i(TAG ,"setEnable()     whatDoing="+whatDoing);
        switch (whatDoing) {
            case 0:// 读视频
                btn_record_start.setClickable(true);
                btn_play_record.setClickable(true);
                btn_finishLayout.setClickable(true);
                btn_listener_rechoose.setClickable(true);
                mViewPager.setScanScroll(true);
                btn_toleft.setClickable(true);
                btn_toright.setClickable(true);
                break;
            case 1:// 录音
                btn_record_start.setClickable(false);
                btn_play_record.setClickable(false);
                btn_finishLayout.setClickable(false);
                btn_listener_rechoose.setClickable(false);
                mViewPager.setScanScroll(false);
                btn_toleft.setClickable(false);
                btn_toright.setClickable(false);
                hindView();
                break;
            case 2:// 播放录音
                btn_record_start.setClickable(false);
                btn_play_record.setClickable(false);
                btn_finishLayout.setClickable(false);
                btn_listener_rechoose.setClickable(false);
                mViewPager.setScanScroll(false);
                btn_toleft.setClickable(false);
                btn_toright.setClickable(false);
                break;
            default:
                break;
        }
    }

    /**
     * The only entry point for changing the current part: it resets the mode, rejects an index
     * past the list with a toast, and then loads the part's state before replaying it at full
     * volume.
     */
    protected void playNext(int position) {// 监听播放下一句
        WhatIsDoing = VEDIOPLAYING;// 读的视频
        setEnable(WhatIsDoing);
        if (position >= mPartList.size()) {
            ToastUtils.show(this, getString(R.string.toast_the_last));
            return;
        } else if (position == mPartList.size() - 1) {
        }
        mCurrentPosition = position;
        setView();// 设置按钮状态
        mRecordPart = mPartList.get(mCurrentPosition);
        // Clips a part that runs past the video, since the end would otherwise never be reached;
        // with a duration of 61500 the end becomes 61, as integer division drops the rest.
        if (mRecordPart.getIntEnd() > mVideoView.getDuration()) {
            mRecordPart.setEnd((mVideoView.getDuration()) / 1000);
        }
        // Take count and file come from the part, so the take limit and playback follow the page,
        // not the last part recorded.
        counts = mRecordPart.getRecount();
        FileName = mRecordPart.getFilePath();
        MyLog.e("QPN", "类名===RecordYPActivity===方法名===playNext: ===" + counts);

        // A recorder left from the previous part is paused with the video and released before the
        // new part plays.
        if (null != mVoiceRecorder) {
            mVideoView.pause();
            mVoiceRecorder.release();
            mVoiceRecorder = null;// 用null来清空对象
        }
        mVideoView.setVolume(1, 1);// 设置声音
        startVedio(mRecordPart);// 播放视频
        mProBar_lin.setProgress(0);
        tvt_time_down.setText(DateTimeUtils.timeTodates(mRecordPart.getEnd() - mRecordPart.getStart()));
    }

    /**
     * Redraws the labels for mCurrentPosition: position text, the finish button and review guide
     * once every part has a take, arrow images dimmed at either end, and playback controls shown
     * only when this part has a take.
     */
    private void setView() {
        tvt_current_position.setText((mCurrentPosition + 1) + "/" + mPartList.size());
        int count = 0;
        for (int i = 0; i < mPartList.size(); i++) {
            if (mPartList.get(i).isHasRecorded()) {
                count += 1;// 展示完成录音的数目
            }
        }
        if (count == mPartList.size()) {
            //所有的台词已经配音完成
            image_finish.setVisibility(View.VISIBLE);
            showGuideView();
        }
        if (mCurrentPosition == 0) {
            btn_toleft.setImageDrawable(getResources().getDrawable(R.drawable.arrow_left_off));
        } else {
            btn_toleft.setImageDrawable(getResources().getDrawable(R.drawable.arrow_left_on));
        }

        if (mCurrentPosition == mPartList.size() - 1) {
            btn_toright.setImageDrawable(getResources().getDrawable(R.drawable.arrow_right_off));
        } else {
            btn_toright.setImageDrawable(getResources().getDrawable(R.drawable.arrow_right_on));
        }

        if (mPartList.get(mCurrentPosition).isHasRecorded()) {// 当前页有录音，听录音可用
            showView();
        } else {// 当前录音按钮可用
            hindView();
        }
    }

    /**
     * Shows the score tag and playback button for a part that already has a take, and refreshes
     * the done count.
     */
    private void showView() {

        showmIvScore();// 展示评分标签
        btn_play_record.setVisibility(View.VISIBLE);
        btn_play_record.setEnabled(true);
        setNums();

    }

    /**
     * Score 0 leaves the image as it was and only makes it visible; otherwise 75 and up is great,
     * 56 to 74 is ok, and 55 or less, including the fallback scores 10 and 20, asks for another
     * try.
     */
    private void showmIvScore() {
        mIvScore.setVisibility(View.VISIBLE);
        int haokuStar = mPartList.get(mCurrentPosition).score;
        // 根据得分显示不同的评分标签
        if (haokuStar != 0) {
            if (haokuStar >= 75) {
                mIvScore.setImageResource(R.drawable.score_great);
            } else if (haokuStar > 55 && haokuStar < 75) {
                mIvScore.setImageResource(R.drawable.score_ok);
            } else {
                mIvScore.setImageResource(R.drawable.score_again);
            }
        }
    }

    /**
     * Counts parts with a take, e.g. 2 of 5 shows "2/5".
     */
    private void setNums() {
        int count = 0;
        for (int i = 0; i < mPartList.size(); i++) {
            if (mPartList.get(i).isHasRecorded()) {
                count += 1;
            }
        }
        tvt_finish_nums.setText(count + "/" + mPartList.size());
    }

    /**
     * True only when every part has a take; an empty list also yields true.
     */
    private boolean isPYFinish() {
        boolean isFinish = true;
        for (RecordPart part : mPartList) {
            if (!part.isHasRecorded()) {
                isFinish = false;
            }
        }
        return isFinish;
    }

    /**
     * Hides the score and disables playback for a part with no take yet, and refreshes the done
     * count.
     */
    private void hindView() {
        mIvScore.setVisibility(View.INVISIBLE);
        btn_play_record.setVisibility(View.INVISIBLE);
        btn_play_record.setEnabled(false);
        setNums();

    }

    /**
     * saveGuide is called whether or not the guide was shown, so ifShowGuide decides alone whether
     * this overlay appears.
     */
    @SuppressLint("NewApi")
    private void showGuide() {

        if (AccentZApplication.getInstance().ifShowGuide()) {
            guide_map.getBackground().setAlpha(200);
            guide_map.setVisibility(View.VISIBLE);
        }
        AccentZApplication.getInstance().saveGuide();
    }

    /**
     * Reached from setView once every part has a take; saveGuideReview is called in every case,
     * like saveGuide above.
     */
    @SuppressLint("NewApi")
    private void showGuideView() {
        if (AccentZApplication.getInstance().ifShowGuideReview()) {
            guide_map_review.getBackground().setAlpha(200);
            guide_map_review.setVisibility(View.VISIBLE);
        }
        AccentZApplication.getInstance().saveGuideReview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyLog.e(TAG,"onDestroy()");
        // Stops playback and recording so nothing runs on after the screen is gone.
        releasePlayer();
    }

    /**
     * Each branch stops one source and resets its own views: the video is paused with its loop
     * removed, and the take player and recorder are released and set to null so later checks see
     * them as gone.
     */
    private void releasePlayer() {
        MyLog.e(TAG,"releasePlayer()");
        if (null != mVideoView) {
            mVideoView.pause();// 停止vedio
            handler.removeMessages(SHOW_PROGRESS);
        }
        if (mRecordPlayer != null) {// 停止播放录音
            mRecordPlayer.release();
            mRecordPlayer = null;
            mProPlayer.setProgress(0);
            mProPlayer.setVisibility(View.GONE);
            btnPlayRecord.setBackgroundResource(R.drawable.play_idle);
        }
        if (mVoiceRecorder != null) {
            mVoiceRecorder.release();
            mVoiceRecorder = null;
            mProBar_lin.setProgress(0);
            mProRecord.setProgress(0);
            mProRecord.setVisibility(View.GONE);
            btn_record_start.setImageDrawable(getResources().getDrawable(R.drawable.record_idle));
            btn_record_start.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back first closes an open guide overlay; otherwise a part with a take or a non-empty
     * FileName asks for confirmation, and with neither the recordings are deleted and the screen
     * closes. Only the first back event is handled, and this method returns true for it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 返回键，点击返回键
        MyLog.i(TAG,"onKeyDown");
        boolean hasData = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {// 点击返回
            Animation animation;
            if (guide_map.getVisibility() == View.VISIBLE) {// 判断指引页是否显示
                animation = AnimationUtils.loadAnimation(this, R.anim.guide_fade_out);
                guide_map.startAnimation(animation);
                guide_map.setVisibility(View.GONE);
            } else if (guide_map_review.getVisibility() == View.VISIBLE) {// 判断指引页是否显示
                animation = AnimationUtils.loadAnimation(this, R.anim.guide_fade_out);
                guide_map_review.startAnimation(animation);
                guide_map_review.setVisibility(View.GONE);
            } else {
                for (RecordPart part : mPartList) {
                    if (part.isHasRecorded() || !TextUtils.isEmpty(FileName)) {
                        hasData = true;
                        break;
                    }
                }
                if (hasData) {// 判断是否配音
                    giveupDialog();// 放弃配音提示
                } else {
                    deleteAllRecord();
                    // 使界面不缓存
                    ClassUtil.deleteAllActivity();
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.i(TAG,"onActivityResult");
        // Request 0 is the review screen opened by finishRecord; an OK result returns to the first
        // page after 500 ms through handler message 1.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // 延迟发送
                    Timer timer = new Timer();
                    // The task runs on the Timer's own thread, so it posts to the handler, which
                    // runs the page change on the thread that owns the handler, and cancels the
                    // Timer after its one run.
                    TimerTask task = new TimerTask() {

                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                            timer.cancel();
                        }
                    };
                    timer.schedule(task, 500);

                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Ends the current mode when the part's span is over: a take is saved, scored and then played
     * back at once; a playback is stopped and freed; plain video only gets its controls redrawn.
     */
    private void stopYP() {// 判断播放句子是否播完，超过切换状态，进行播放
        MyLog.i(TAG ,"stopYP()     WhatIsDoing="+WhatIsDoing);
        mVideoView.pause();
        if (WhatIsDoing == RECORDING) {// 正在录音
            mProRecord.setProgress(360);// 录音进度条完成
            mProRecord.setVisibility(View.GONE);
            mProBar_lin.setProgress((int) mRecordPart.getLong());
            btn_record_start.setImageDrawable(getResources().getDrawable(R.drawable.record_idle));// 恢复默认样式
            if (null != mVoiceRecorder) {// 录音停止
                MyLog.e(TAG ,"录音结束");
                mVoiceRecorder.stop();
                mVoiceRecorder.release();
                mVoiceRecorder = null;
                // The part is marked recorded with its file before the size check, which unmarks
                // it when the file is 44 bytes or less and shows the failed-take dialog; scoring
                // and playback below still run.
                mPartList.get(mCurrentPosition).setHasRecorded(true);
                mPartList.get(mCurrentPosition).setFilePath(FileName);
                File file = new File(FileName);
                try {
                    if (file.length() <= 44) {
                        mPartList.get(mCurrentPosition).setHasRecorded(false);
                        recordFailedDialog(getString(R.string.dialog_record_failed),
                                getString(R.string.dialog_sure));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 记录当前页已经配音，生成语法并评分
                if (getPlGrammer(mPartList.get(mCurrentPosition).getText()) != 0) {
                    mPartList.get(mCurrentPosition).setScore(20);
                    File Data = new File(CommonUtil.BASE_PATH
                            + "/raltadex/accentz/Data");
                    if (!Data.exists()) {
                        CopyFileUtil.CopyAssets(this, "Data",
                                CommonUtil.SDCARD_GRAMMER_DATA_MODEL);
                    }
                } else {
                    if (!FileUtils
                            .checkYuFa(CommonUtil.SDCARD_GRAMMER_FILE)) {
                        CopyFileUtil.CopyAssets(this, "Data",
                                CommonUtil.SDCARD_GRAMMER_DATA_MODEL);// Assets

                    }
                    // Scoring reads the grammar written to outgrimer by getPlGrammer and the take
                    // at FileName; the grammar files are deleted afterwards so the next part
                    // writes its own.
                    this.resulttc = tc.playCourseware(outgrimer + File.separator, FileName, "", 0,
                            "");// 测评
                    FileUtils.delAllFileButFolder(CommonUtil.SDCARD_GRAMMER_FILE);// 删除语法文件
                    if (resulttc != null && !TextUtils.isEmpty(resulttc.logstring)) {
                        // The score is the text between the last "|" and the last "}", e.g.
                        // "...|87}" gives 87; an unparsable number or a missing marker gives 20,
                        // and an empty or missing result gives 10.
                        int start = resulttc.logstring.lastIndexOf("|");
                        int end = resulttc.logstring.lastIndexOf("}");

                        if (start > 0 && end > 0) {
                            String score = resulttc.logstring.substring(resulttc.logstring.lastIndexOf("|") + 1,
                                    resulttc.logstring.lastIndexOf("}")).trim();
                            try {
                                int tempScore = Integer.parseInt(score);
                                mPartList.get(mCurrentPosition).setScore(tempScore);
                            } catch (Exception e) {
                                mPartList.get(mCurrentPosition).setScore(20);
                            }
                        } else {
                            mPartList.get(mCurrentPosition).setScore(20);
                        }
                    } else {
                        mPartList.get(mCurrentPosition).setScore(10);
                    }
                }
            }
            // The state returns to plain video first, so playRecord can then switch it to playback
            // of the new take.
            refreshPlayView();// 界面内部处理
            playRecord();
        } else if (WhatIsDoing == PLAYRECORD) {// 正在播放录音
            // Playback done: the round bar is hidden and filled, and the take player is stopped
            // and freed so the next playRecord builds a new one.
            mProPlayer.setVisibility(View.GONE);
            mProPlayer.setProgress(360);
            btnPlayRecord.setBackgroundResource(R.drawable.play_idle);
            if (mRecordPlayer != null) {
                mRecordPlayer.stop();
                mRecordPlayer.release();
                mRecordPlayer = null;
            }
            refreshPlayView();
        } else {
            refreshPlayView();
        }
    }



    /**
     * Builds a grammar from the sentence: punctuation becomes spaces, the text is split on single
     * spaces, and input with more than seven pieces keeps the first seven plus " _FILL_E". Empty
     * pieces from double spaces count toward the seven: "Hello, world!" becomes "Hello  world",
     * which splits into three pieces.
     */
    private int getPlGrammer(String position) {
        int resultflex = 0;
        String regEx = "[_`~!@#$%^&*()+=|{}':;',//[//].<>~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？?-]";
        Pattern p = Pattern.compile(regEx);
        String grimerstring = null;
        grimerstring = p.matcher(position).replaceAll(" ").trim();
        String[] split = grimerstring.split(" ");
        for (int i = 0; i < split.length; i++) {
            if (Commutil.isAcronym(split[i])) {
                split[i] = Commutil.addPlace(split[i]);
            }
        }
        if (split.length > 7) {
            grimerstring = split[0] + " " + split[1] + " " + split[2] + " " +
                    split[3] + " " + split[4] + " " + split[5] + " " + split[6] +
                    " _FILL_E";
        }
        // Every lowercase "start" is upper-cased, e.g. "restart" becomes "reSTART", since "start"
        // opens the grammar line below.
        grimerstring = grimerstring.replaceAll("start", "START");
        String grimer = "start(_S). _S --->  " + grimerstring + " | _FILL.";

        File file = new File(CommonUtil.SDCARD_GRAMMER_FILE);
        if (!file.exists())
            file.mkdirs();
        // Stored in the field, as stopYP passes this folder to the scoring call.
        outgrimer = file.toString();

        File Data = new File(CommonUtil.BASE_PATH + "/raltadex/accentz/Data");

        if (!Data.exists()) {
            CopyFileUtil.CopyAssets(this, "Data",
                    CommonUtil.SDCARD_GRAMMER_DATA_MODEL);
        }
        // The return value of this call is the method's result; stopYP treats any non-zero value
        // as the fixed-score case.
        resultflex = tp.playCoursewareFlex(CommonUtil.BASE_PATH + "/raltadex/accentz/Data", grimer,
                outgrimer, 0, "Lang");// 语法
        return resultflex;
    }

    /**
     * Swaps the part after the last dot: "a/b.mp4" with ".wav" gives "a/b.wav". Null or empty
     * input comes back unchanged, and a string without a dot makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public String replaceShareUrlStr(String shareUrl, String str) {
        String urlStr = shareUrl;
        String shareurlStr;
        if (!TextUtils.isEmpty(urlStr)) {
            int index = urlStr.lastIndexOf(".");
            shareurlStr = urlStr.substring(0, index);
            urlStr = shareurlStr + str;
        }
        return urlStr;
    }

    /**
     * Latest scoring result, written and read only in stopYP.
     */
    private AnaResult resulttc = null;

    public void deleteAllRecord() {
        MyLog.i(TAG ,"deleteAllRecord()\t\trecPath:" + recPath);
        // Removes the whole date folder, so every take of this session goes, including those of
        // parts already scored.
        FileUtils.delFolder(recPath);
    }

    /**
     * Opens the review screen only when every part has a take, passing the parts, the record
     * summary and the player data; request code 0 brings the result back to onActivityResult.
     */
    protected void finishRecord() {
        MyLog.i(TAG ,"finishRecord()");
        // 跳转到完成录制的界面
        int count = 0;
        for (int j = 0; j < mPartList.size(); j++) {
            if (mPartList.get(j).isHasRecorded()) {// hasRecorded判读是否录好音
                count += 1;
            }
        }
        if (count == mPartList.size()) { // 已经完成全部配音
            Intent intent = new Intent(RecordYPActivity.this, ReviewRecordYPActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("my_record_list", (Serializable) mPartList);
            bundle.putSerializable("record", mRecord);
            bundle.putSerializable("playerBean", playerBean);
            intent.putExtras(bundle);
            intent.putExtra("imgurl", playerBean.getImgUrl());// 图片传递过去,配音回顾
            intent.putExtra("cname", playerBean.getDubbingCName());// 标题传递过去
            startActivityForResult(intent, 0);// 回顾
        } else {
            ToastUtils.show(RecordYPActivity.this, "您还没有完成配音！");
        }

    }

    /**
     * Confirm deletes all takes, closes the activities saved through ClassUtil and this one;
     * cancel only closes the dialog.
     */
    protected void giveupDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.dialog_giveup_record));
        builder.setTitle(getString(R.string.dialog_title));
        builder.setPositiveButton(getString(R.string.dialog_sure),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deleteAllRecord();
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                        }
                        ClassUtil.deleteAllActivity();
                        finish();
                    }
                });
        builder.setNegativeButton(getString(R.string.dialog_cancle),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
        // 美化
        Commutil.setDialogButtonCenter(dialog);
    }

    /**
     * The positive button deletes all takes and closes only this screen; the negative button only
     * closes the dialog.
     */
    protected void resetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("\u91cd\u65b0\u9009\u62e9\u89d2\u8272\u4f1a\u653e\u5f03\u5f53\u524d\u914d\u97f3\u8fdb\u5ea6\uff0c\u662f\u5426\u786e\u8ba4\u91cd\u9009\uff1f");
        builder.setTitle("\u63d0\u793a");
        builder.setPositiveButton("\u91cd\u9009",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            dialog.dismiss();
                            deleteAllRecord();
                            finish();
                        } catch (Exception e) {
                        }
                    }
                });
        builder.setNegativeButton("\u53d6\u6d88",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
        // 美化
        Commutil.setDialogButtonCenter(dialog);
    }

    /**
     * Shows a one-button notice; stopYP keeps running after showing it, so playback of the failed
     * take can start behind the dialog.
     */
    protected void recordFailedDialog(String content, String sure) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(content);
        builder.setPositiveButton(sure,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                        }

                    }
                });
        AlertDialog ad = builder.create();
        ad.show();

    }

    // 内部类，配合Viewpager使用
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Every page change, whether by swipe, arrow, finish button or the reset after review,
         * reaches playNext only through this callback.
         */
        @Override
        public void onPageSelected(int position) {
            playNext(position);
        }
    }

}
