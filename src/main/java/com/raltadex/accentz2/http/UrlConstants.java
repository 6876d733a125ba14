/*
 * Holds the string constants the HTTP layer uses to reach the server: absolute endpoint and page
 * URLs, relative paths that must be joined to a base address, and bare action names that identify
 * a server method. None of them are computed. Callers combine them, for example by sending an
 * action name together with one of the webcall endpoints, and pass the result to the request code.
 * Two entries point at pages bundled in the app's assets rather than at the network.
 */
package com.raltadex.accentz2.http;

public class UrlConstants {

    /**
     * Starts with a slash, so it is appended to a host rather than used on its own.
     */
    public static final String ALIPAY_NOTIFY_URL = "/appCallback.action";

    /**
     * Ends with a slash, so a file name can be appended to form the download address.
     */
    public static final String DOWNLOG2 = "http://estore.oralapp.example/wavMetaLog/";
    public static final String KOUYU100_CUSTOMERSERVICE = "http://www23.53kf.com/m.php?kf_sign=KF_SIGN_PLACEHOLDER&arg=ARG_PLACEHOLDER&tfrom=55&style=1&cid=CID_PLACEHOLDER";
    /**
     * Holds the host and path of KOUYU100_CUSTOMERSERVICE without the scheme, so a substring check
     * can find it inside a loaded URL.
     */
    public static final String KOUYU100_CUSTOMERSERVICE_FLAG = "www23.53kf.com/m.php";
    public static final String KOUYU100_INTERNET_CONTROL = "http://www.oralapp.example/apphelp/page/monitoring/android.html";
    //用户协议
    public static final String KOUYU100_USER_AGREEMENT = "file:///android_asset/protocol.html";
    //隐私协议
    public static final String KOUYU100_SECRET = "file:///android_asset/privacy.html";
    /**
     * Values like this one carry no host; they name a server method that is sent together with one
     * of the webcall endpoints.
     */
    public static final String PHONE_HOMEWORRK_ONE = "getHomeWorks5PayV7";
    public static final String PHONE_HOMEWORRK_BLACK = "getLatestAndUnfinishedWorkV7";
    public static final String URL_WEIXIN = "http://weixin.oralapp.example/";
    public static final String CS_TEST_LESSON_DOWN = "getExamUrlV6";
    public static final String ACTION_GET_EXAM_MD5 = "getExamMD5V2";
    public static final String VERSION_UPDATA = "http://www.oralapp.example/xtgxjl/android.html";
    /**
     * Has the same value as WEBURL; WEBURLNEW differs only in lacking the estore path segment.
     */
    public static final String DOWNWEBURL = "http://estore.oralapp.example/estore/webinterface/webcall.action";
    /**
     * Ends with "?" so query parameters can be appended directly once it is joined to a base host.
     */
    public static final String NEWURL = "webinterface/webcall.action?";
    public static final String WEBURLNEW = "http://estore.oralapp.example/webinterface/webcall.action";
    //跟读录音上传
    public static final String WEBURLWAV = "http://estore.oralapp.example/estore/upload/upload!uploadWavRecord.action";
    public static final String WEBURL = "http://estore.oralapp.example/estore/webinterface/webcall.action";
    //mp3录音上传
    public static final String WEBURLMP3 = "http://estore.oralapp.example/estore/upload/upload!uploadMp3Record3.action";
    /**
     * WEBURL4 and WEBURL4_2 hold identical relative paths and must be joined to a base address.
     */
    public static final String WEBURL4 = "webinterface/webcall.action";
    public static final String WEBURL4_2 = "webinterface/webcall.action";
    public static final String REGISTERURL = "http://025.oralapp.example/";
    /**
     * Holds null rather than an address.
     */
    public static final String SCHOOL_URL_TEST = null;
    public static final String SPEAKER_UPLOAD_URL = "http://examscore.oralapp.example/kouyu100_examscore/SimplUploadFileServlet";
    public static final String PAITDAID_UP_URL = "http://img2txt.oralapp.example/Img2TxtService";
    public static final String APPID = "42";
    public static final String SHOOL_LOGO = "http://static2.oralapp.example/";
    public static final String GETLASTVERSION = "http://syntax_new.oralapp.example/estore/webinterface/webcall.action";
    public static final String Read_URL_REDUCE = "http://www.oralapp.example/referral4phone/read.html";
    public static final String Dication_URL_REDUCE = "http://www.oralapp.example/referral4phone/listen.html";
    public static final String PC_TASK = "http://www.oralapp.example/apphelp/page/pct/ct.html";
    /**
     * Unlike most entries it has no scheme, so a prefix must be added before it forms a full URL.
     */
    public static final String MV_URL = "choicenessvideo.oralapp.example/choicenessVideo";
    public static final String HELP = "http://www.oralapp.example/apphelp/page/index.html";
    public static final String WRANG_WORD = "gotoWrongBook.action";
    //微视频
    public static final String MICRO_VIDEO_UPLOAD_URL = "http://media.oralapp.example/video/uploadVideoAndTranscode.action";
    public static final String MICRO_TEXT_IMAGE_UPLOAD_URL = "http://media.oralapp.example/video/uploadFileToOss.action";
    //翻听
    public static final String FANTING_RECORD_UPLOAD = "http://media.oralapp.example/video/uploadFileToOssFST.action";
    //参加训练营教练
    public static final String WEBURL_TRAINING_CAMP_TEACHER = "http://www.oralapp.example/assistant/index.html";
    //参加训练营协议
    public static final String WEBURL_TRAINING_CAMP_AGREEMENT = "http://www.oralapp.example/userAgreement/agreement4assault.html";
    //训练营支付
    public static final String ACTION_PAY_TRAINING_GETPRODUCTS = "packageProduct";
    public static final String ACTION_PAY_TRAINING_CREATORDERS = "createAppOrderCourse";
    public static final String ACTION_PAY_TRAINING_WXPAY = "weixinPayV3";
    //训练营-获取我的课程列表
    public static final String ACTION_GET_SHUTTLE_LESSONS = "inquiryLessonV2";
    public static final String ACTION_GET_SHUTTLE_BOOKS = "etTheExerciseBookV2";//根据课程获取练习书本
    //获取训练营消息推送列表
    public static final String ACTION_GET_PUSH_MESSAGES = "getMessageInfoForPhoneV2";
    public static final String ACTION_GET_PK_MESSAGES = "findW2mDemandMessages";//查询W2M与M2W消息
    //更新训练营消息推送为已读状态
    public static final String ACTION_READ_PUSH_MESSAGES = "updateMessageReadStatusForPhone";
    /**
     * This entry and SETTING_MONITORING_REPORT_URL end with "?", so a query string is appended
     * directly.
     */
    public static final String SETTING_APPLICATION_EVALUATION_URL = "http://system.eduyun.cn/bmp-web/getSpAppDetail_index?";
    //系统监控统计信息
    public static final String SETTING_MONITORING_REPORT_URL = "http://system.eduyun.cn/bmp-web/sysAppReport/appReport?";
    /**
     * Scoring actions come in pairs whose second member carries Ctask in its name, as with
     * INTERF_MULTISCORE_COUSER_TASK just below.
     */
    public static final String INTERF_MULTISCORE = "multiScoreV9";
    public static final String INTERF_MULTISCORE_COUSER_TASK = "multiScoreCtaskV9";
    public static final String INTERT_DICTATION_UPLOAD = "listenScore_v2";// 听写整个录音上传方法
    public static final String INTERT_DICTATION_UPLOAD_COUSER_TASK = "listenScore_Ctaskv2";
    public static final String INTERF_LISTENSCORE = "listenScore3";
    public static final String INTERF_SHOWPICTURES = "showCarouselPictureV2";//试听界面获取轮播图接口方法
    public static final String ACTION_GET_TRAINING_INFO = "findCourseTask";//试听界面获取训练营通知、资料包、轮播图接口方法
    //退出训练营时候 更新网络消息状态
    public static final String ACTION_EXIT_PUSH_MESSAGES = "updateMessageSendTypeByExitStatus";
    //宝贝赞
    public static final String BEWORTH_PARENT_PRAISE = "http://www.oralapp.example/praisehelp/index.html";
    /**
     * From here on, field names are camel case and mostly match their values, unlike the
     * upper-case constants above.
     */
    public static final String findSpellingBettleWords = "findSpellingBettleWordsV2";//资料测试
    public static final String finishSpellingBettleWords = "finishSpellingBettleWordsV2";//词句测试
    //以下为教学注册系统的接口,上传的地址为mediaUrl
    public static final String getmyCousre = "getMyCourseV2"; // 学生获取我的课程
    public static final String getLesson = "getLessonsByBookIdByOrderV5";
    /**
     * Unlike its neighbours it ends in ".action", the suffix used by the full endpoint URLs above.
     */
    public static final String uploadDialogueZip = "uploadDialogueZip.action";
    public static final String checkParentBind = "checkParentBind";//家长是否绑定
    public static final String getAvgScoreFollow = "getAvgScoreFollow";//获取跟读均分得分方法
}
