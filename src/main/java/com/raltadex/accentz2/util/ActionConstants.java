/*
 * Holds the action names the app puts into server requests, grouped by feature into nested classes
 * such as login, dubbing, word tests and contacts, plus HTML5 page paths with their query keys and
 * values. Every value is a compile-time constant, so the compiler copies it into each caller, and
 * editing a value reaches only callers that are recompiled. The nested classes are inner classes,
 * but their members are static and are read without an instance, e.g.
 * ActionConstants.DUBBING.GET_VIDEOINFO. A value ending in "?" is a path prefix that query pairs
 * are appended to, while a value without it is used whole.
 */
package com.raltadex.accentz2.util;

// 请求接口名统一放在这个类里面
public class ActionConstants {

    // -------------------------------------------
    // 系列用法相同接口的地址
    // -------------------------------------------
    public static final String ACTION_REPORT_EXAMQUIT = "quitListenExamScoreNoticeV3";
    /**
     * Both report actions are exact names that include their "V3" or "V2" suffix, so the whole
     * string must be kept as it is.
     */
    public static final String ACTION_REPORT_EXAMPROGRESS = "listenExamScoreProgressNoticeV2";

    /**
     * These word-assessment actions sit at top level rather than in TwoMinutes, where the related
     * book and word-list actions are.
     */
    public static final String w2mFinishAssessment = "w2mFinishAssessment";
    public static final String findW2mAssessmentWords = "findW2mAssessmentWords";
    /**
     * This names the same page as HTML5.GO_LEVEL_TASK but without the trailing "?", so nothing is
     * expected to be appended to it.
     */
    public static final String gotoWordLevel = "gotoWordLevel.action";

    /**
     * These codes are Strings, not ints, so they must be compared with equals: "2" never equals
     * the int 2.
     */
    public static final String  ACTION_REPORT_EXAMQUIT_2 = "2";//听力测试练完了
    public static final String  ACTION_REPORT_EXAMQUIT_3 = "3";//日常英语测试
    public static final String  ACTION_REPORT_EXAMQUIT_4 = "4";//听力出错报告
    public static final String  ACTION_REPORT_EXAMQUIT_5 = "5";//单词练习AE
    public static final String  ACTION_REPORT_EXAMQUIT_6 = "6";//单词练习BE和MY799
    public static final String  ACTION_REPORT_EXAMQUIT_7 = "7";//推荐音频时，选用，得分概念近似泛听和精听

    // 防止重复点击的最小间隔
    public static final int MIN_CLICK_DELAY_TIME = 3500;
    /**
     * These are shorter alternatives to MIN_CLICK_DELAY_TIME in the same unit, so a check using
     * 700 lets taps through far sooner than one using 3500.
     */
    public static final int MIN_CLICK_DELAY_TIME_BLACK = 700;
    public static final int MIN_CLICK_DELAY_TIME_BLACK2 = 1000;

    // 找回密码
    public class ForgetPassWord {
        // 发送短信验证码
        public static final String sendSmsVerifyCode = "sendSmsVerifyCodeV2";
    }

    // 小视频模块
    public class MICRO_VIDEO_IMAGE {
        // 获取小视频详情与作业状态
        public static final String GET_HOMEWROK = "getVideoHomeworkV2";
        // 通知服务器视频编码上传成功
        public static final String NOTIFICATION_UPLOAD_SUCCESS_URL = "finishVideoHomework";
    }

    /**
     * Its one constant names the action for this module's transcode notice.
     */
    public class FanShiTing {
        // 通知服务器返诗听编码上传成功
        public static final String VIDEO_TRANSCODE = "changeFstingVideoMp4";
    }

    public class LESSON {
        // 下载段落包
        public static final String DOWNLOAD_LESSON_ALL_BY_ID = "downloadEncryptedById";
    }

    /**
     * Suffixes such as "V2", "Co" and "ForPhone" are part of the exact action names, so copy them
     * exactly.
     */
    public class DUBBING {

        public static final String GET_VIDEOINFO = "showDubbingInfo";

        public static final String GET_DUBBING_BOOK = "showDubbingBook";
        // 筛选教材的内容，服务器返回所有教材的广博班级、出版社、主内容等信息
        public static final String DUBBING_MATERIAL_FILTRATE = "showScreeningDubbingBookInfo";
        public static final String GET_DUBBING_BOOKINFO = "showDubbingBookInfoV2";
        // 合作配音
        public static final String GET_DUBBING_BOOKINFO_CO = "showDubbingBookInfoCo";
        /**
         * A GET_ prefix here does not mean a read: GET_COOPERATION_ACCEPT_UPDATESTATE maps to
         * updateDubbingRecords, so go by the value, not the member name.
         */
        public static final String GET_COOPERATION_RECORD = "showMyParticipateDubbingRecordCo";
        public static final String GET_COOPERATION_ACCEPT_UPDATESTATE = "updateDubbingRecords";
        public static final String GET_COOPERATION_ACCEPT_COMPLETED_ROLES = "findHasDubbingActords";

        /**
         * GET_MY_RECORD and GET_COMPLETED_INFO both name record lookups but are different actions,
         * so swapping them reaches a different endpoint.
         */
        public static final String GET_MY_RECORD = "showDubbingRecord";
        public static final String GET_HOMEWORKS = "findDubbingWorkList";
        public static final String GET_COMPLETED_INFO = "findDubbingRecordForPhoneV2";

        public static final String TELL_SHARE_CONTENT = "shareCount";
        public static final String VIDEO_TRANSCODING2PHONE = "dubbingTranscodingForPhone";

        // 获取本周最火作品列表
        public static final String GET_LastWeek_TopList = "dubbingHottestWeekV2";

        // 点赞接口
        public static final String DIANZHAN = "ifHasPraiseTodayForPhone";

        // 作品编码服务器是否完成
        public static final String DUBBING_UPLOAD_STATUS = "getUploadDubbingStatus";

        // 精品榜
        public static final String DubbingDsListBestForPhone = "dubbingDsListBestForPhoneV2";
        // 最新榜
        public static final String DsListNewestPageForPhone = "dsListNewestPageForPhoneV2";
        // 历史存档
        public static final String DubbingDsListHistoryForPhone = "dubbingDsListHistoryForPhoneV2";
        // 月榜
        public static final String DUBBINGDSLISTMONTHFORPHONE = "dubbingDsListMonthForPhoneV2";
    }

    /**
     * These four actions differ only in which contact sets they name, and
     * GET_MY_FRIENDS_AND_CLASSMATE covers in one action what GET_MY_FRIENDS and GET_MY_CLASSMATE
     * cover separately.
     */
    public class IM {
        // 搜索联系人
        public static final String SEARCH_FRIENDS = "findPersonByKeyV1";
        // 获取好友列表
        public static final String GET_MY_FRIENDS = "showMyFriends";
        // 同时获取好友与同学列表
        public static final String GET_MY_FRIENDS_AND_CLASSMATE = "showMyFriendsAndStudents";
        // 获取我的班级（分享作业需要的班级与老师的通讯录）
        public static final String GET_MY_CLASSMATE = "showClassesAndTeachers";
    }

    /**
     * SAVE_PK_INFO maps to getInviteResult despite its SAVE prefix, so the value decides which
     * action is called.
     */
    public class TwoMinutes {
        public static final String GET_BOOKS = "getW2mBookLists";

        public static final String GET_WORDS = "getWordListsV2";

        // 获取单词测试信息
        public static final String GET_WORD_TEST_INFO = "findAssessmentInit";

        // 保存单词评测信息
        public static final String SAVE_WORD_TEST_GRADE = "saveAssessmentGrade";
        // 获取测试报告信息
        public static final String FIND_ASSESSMENT_REPORT = "findAssessmentReport";

        // 保存PK信息
        public static final String SAVE_PK_INFO = "getInviteResult";

        //个人学习情况
        public static final String GET_PERSON_WORD_MESS="getPersonWordMess";
    }


    /**
     * BIND_PARENTS_PHONE and BIND_PARENTS_PHONE_PAY differ only in a V2 or V3 suffix, so picking
     * the wrong constant silently reaches the other action.
     */
    public class Login {
        /**
         * 获取学校列表
         */
        public static final String SEARCH_SCHOOLS = "getInformationBySchoolName";
        /**
         * 登录100
         */
        public static final String LOGIN = "kouyu100LoginV7";
        /**
         * 登录100(二维码登录)
         */
        public static final String LOGIN_QR = "kouyu100LoginQR";

        /**
         * 绑定家长手机号
         */
        public static final String BIND_PARENTS_PHONE = "bindParentsPhoneV2";

        // 按包绑定家长手机号
        public static final String BIND_PARENTS_PHONE_PAY = "bindParentsPhoneV3";

        /**
         * 获取城市信息
         */
        public static final String GET_CITIES = "getCities";
        /**
         * 获取区信息
         */
        public static final String GET_AREAS = "getDistrictByCity";
        /**
         * 获取学校信息
         */
        public static final String GET_SCHOOLS = "getDomainsByDistrict";

        /**
         * 获取验证码
         */
        public static final String REGISTER_GET_VERIFY_CODE = "registerSmsVerifyCode";

        /**
         * 注册,
         */
        public static final String QUICK_REGISTER = "quickRegisterV2";
    }

    /**
     * HTML5的链接
     */
    public class HTML5 {
        // PK排行榜
        public static final String PK_RANKING_LIST = "gotoPkRankingH5.action?";
        // PK排行榜切换时间段
        public static final String PK_RANKING_LIST_BY_TIME = "orderTime";
        /**
         * These are the values for the orderTime key: for example, PK_RANKING_LIST +
         * PK_RANKING_LIST_BY_TIME + "=" + PK_RANKING_LIST_BY_TIME_MONTH gives
         * "gotoPkRankingH5.action?orderTime=1".
         */
        public static final String PK_RANKING_LIST_BY_TIME_All = "0";
        public static final String PK_RANKING_LIST_BY_TIME_MONTH = "1";
        // PK排行榜切换关卡类型（跟关卡数据一一对应）
        public static final String PK_RANKING_LIST_BY_TYPE = "orderType";
        /**
         * "-1" selects every type, while "0" and "1" must stay in step with the level data.
         */
        public static final String PK_RANKING_LIST_BY_TYPE_ALL = "-1";
        public static final String PK_RANKING_LIST_BY_TYPE_FOLLOW = "0";
        public static final String PK_RANKING_LIST_BY_TYPE_WORD = "1";

        // 等级任务
        // 关卡考核和自然拼读
        public static final String GO_LEVEL_TASK = "gotoWordLevel.action?";
        // 等级报告
        public static final String GO_LEVEL_REPORT = "gotoLevelReport.action?";
        // 全部报告，所有能力分析汇总所有关卡执行一遍的结果
        public static final String GO_ALL_REPORT = "gotoReport.action";

        // 我的单词书
        public static final String ELECTRONIC_DICTIONARY = "gotoWordsDictForH5.action";

        // pk帮助页面
        public static final String PK_HELP = "gotoPkHelpH5.action?";

        // 我的挑战
        public static final String MY_CHALLENGE = "gotoMyChallengeH5.action";

        // PK动态
        public static final String PK_DYNAMIC = "gotoPkMessageH5.action";

        // 挑战榜(qq红拳盟)
        public static final String GAUNTLET_RANKING_LIST = "gotoGauntletH5.action?";

        // 挑战榜(qq红拳盟)按类型排序
        public static final String GAUNTLET_RANKING_LIST_BY_TYPE = "gauntletType";
        /**
         * These use the same "-1", "0" and "1" scheme as the orderType values but are sent under
         * the gauntletType key, e.g. "gotoGauntletH5.action?gauntletType=-1".
         */
        public static final String GAUNTLET_RANKING_LIST_BY_TYPE_ALL = "-1";
        public static final String GAUNTLET_RANKING_LIST_BY_TYPE_FOLLOW = "0";
        public static final String GAUNTLET_RANKING_LIST_BY_TYPE_WORD = "1";

        // 挑战榜按接收、发起排序
        public static final String GAUNTLET_RANKING_LIST_BY_BEHAVIOR = "gauntletPage";
        // 接收
        public static final String GAUNTLET_RANKING_LIST_BY_BEHAVIOR_RECEIVE = "0";
        // 发起
        public static final String GAUNTLET_RANKING_LIST_BY_BEHAVIOR_SEND = "1";

        // vip会员详情
        public static final String VIP_DETAIL = "gotoVipDetailH5.action";

        // 点读
        public static final String READ_TEST_ANSWER = "gotoExamAnswerForH5.action";

        // 伴随测询问页面
        public static final String AIHomework_inside = "Chat.action";

        //优胜表扬
        public static final String BEWORTH_PARENT_PRAISE = "gotoBeWorthParentPraisePage.action";
        //家长签字
        public static final String PARENT_PRAISE = "gotoParentPraisePage.action";
        //导演作业列表
        public static final String DirectorHomework = "gotoDirectorHomeWork.action";
        //导演作业里面
        public static final String DirectorHomework_inside = "gotoDirectorCreativeRoom.action";
    }


    /**
     * This group has a single action, and the member name differs in case from its value.
     */
    public class Changle {
        // 切磋
        public static final String send_changle = "initChallengeForPhone";
    }

    /**
     * Each member here has the same name as its value except getClassStauts, whose value is
     * "getpreparetheclass".
     */
    public class Home {

        // 获取基本信息，碎片化课程里用
        public static final String getInformationForHome = "getInformationForHome";

        // 获取课程等级，碎片化课程里用
        public static final String getClassStauts = "getpreparetheclass";

        // 获取所有H5链接
        public static final String getH5NameList = "getH5NameList";
    }

}
