/*
 * Holds app-wide int codes and one share text: network result flags, plus message codes used by
 * the download, payment, help and update flows. The codes are plain ints, so distinct meanings can
 * share a value, and a receiver that matches only on the number cannot tell them apart. All are
 * compile-time constants inlined into callers.
 */
package com.raltadex.accentz2.util;

/*******
 * 存放程序所用的公用常量
 ***************/
public class CommConstants {

    //分享的内容
    public static final String SHARE_CONTENT = "我正在使用【说说英语】软件练习口语发音，我现在听起来像老外:-！你也来试试)\nwww.share-app.example";

    // 网络错误标识
    public static final int NETWORK_ERROR = 0;
    // 网络请求成功
    public static final int RESULT_SUCCESS = 1;

    /**
     * Only RESULT_SUCCESS (1) means success, while 0 and -1 both mean failure, so success is
     * tested as == 1, not by ruling out one error value.
     */
    public static final int RESULT_IOERROR = -1; //一般情况下返回非1就是非成功

    // 下载提示的常量

    public static final int SERVER_FILE_NOTFOUND = 46;
    /**
     * These three share 46 with SERVER_FILE_NOTFOUND, so a test against any one of them also
     * matches the other three.
     */
    public static final int MalformedURLException = 46;
    public static final int ProtocolException = 46;
    public static final int IOException = 46;
    public static final int NO_SDCARD = 43;
    public static final int DOWNLOAD_PREINSTALL_PACKAGE = 45;// 下载预装包
    public static final int STORAGE_NOT_ENOUGH = 44;
    public static final int STOP_DOWNLOAD = 42;

    // 段落下载完成提示常量
    public static final int BACK_FROM_RESULT = 40;// 返回功能
    public static final int CLICK_MORE_RESULT = 41;// 点击更多

    // / ***************** 充值常量 *****************************////

    // 用户充值，选择充值方式的出口
    // 充值管理
    public static final int CHECK_PAY_ERROR = 39; // 充值消息 - 错误信息
    /**
     * The payment methods 1 to 4 overlap other codes here, e.g. PAY_ALIPAY equals RESULT_SUCCESS,
     * so compare them only against other payment methods.
     */
    public static final int PAY_ALIPAY = 1; // 充值方式
    public static final int PAY_MOBILE = 2; // 充值方式
    public static final int PAY_SN = 3; // 充值方式
    public static final int PAY_TIMECARD = 4;// 充值方式

    /**
     * The value 0 equals NETWORK_ERROR and is told apart only by the context it is read in.
     */
    public static final int PAY_MARKET_IAP = 0;//虚拟币支付

    public static final int BOOK_PAY = 33; // 购买教材出错
    public static final int BOOK_PAY_SUCCESS = 35; // 购买教材成功

    public static final int LESSON_PAY = 36; // 段落充值出口
    public static final int LESSON_NOT_PAY = 37; // 购买教材出错
    public static final int LESSON_NOT_CREATE = 38; // 段落为建立状态(未生成文件和系统解析)

    public static final int CREATE_ORDER_SUCCESS = 27; //正常生成订单
    public static final int CREATE_ORDER_ERROR = 28; //生成订单失败
    public static final int GET_PRODUCTLIST_SUCCESS = 29; //获取充值金额种类
    public static final int GET_PRODUCTLIST_ERROR = 30; //获取失败
    public static final int GET_TITTLE_SUCCESS = 31; //读题成功
    /**
     * At 4112, this lies far outside the -1 to 59 range of the other codes, so it matches no other
     * constant here.
     */
    public static final int GET_TITTLE_ERROR_SERVER = 4112; //段落错误,服务器过滤掉的专用标志
    public static final int GET_TITTLE_ERROR = 32; //段落错误

    // / ***************** 青蛙悠悠发音模式常量 *****************************////
    public static final int SELECT_NEWLESSON = 7; // 选择新课
    public static final int REFESH_DISPLAYMODEL = 8; // 更新视图

    // ////////////////////////////////////
    // 以下参数为app版本更新功能相关的参数

    public static final int MENU_ABOUT = 4;
    public static final int MENU_HELP = 5;
    public static final int MENU_UPDATE = 6;
    /**
     * BUY_MONTH_USER shares 5 with MENU_HELP, so the two are indistinguishable by value.
     */
    public static final int BUY_MONTH_USER = 5;

    public static final int HELP = 10;
    public static final int HELP_INTRODUCE = 11;
    public static final int HELP_ACTIVATE = 12;
    public static final int HELP_FUNCTION = 13;
    public static final int HELP_FUNCTION_1 = 14;
    public static final int HELP_FUNCTION_2 = 15;
    public static final int HELP_FUNCTION_3 = 16;
    public static final int USE_INTRODUCE = 17;
    public static final int BACK_HOME = 9;

    // 线程用到的常量
    public static final int DOWNLOAD_SUCCESS = 2;
    public static final int DOWNLOAD_ERROR = 3;

    // 下载文件
    public static final int DOWN_FILE_SUCCESS = 19;
    public static final int DOWN_FILE_ERROR = 20;
    public static final int UPDATE_DOWNLOAD_PROGRESS = 22;
    public static final int START_DOWNLOAD = 23;
    public static final int CHECK_DOWNLOAD = 24;
    public static final int CHECK_BREAKPOINT_DOWNLOAD = 25;
    public static final int CLOSE_PROGRESSDIALOG = 26;
    public static final int DOWN_FILE_DONE = 21;// 下载文件结束,刷新启动包
    public static final int DOWN_FILE_LONG_MODE_ERROR = 52;// 下载长程音频错误

    /**
     * This shares -1 with RESULT_IOERROR, so a check for either value also matches the other.
     */
    public static final int BREAKAUDITIONS = -1;

    public static final int LESSON_FILE_ERROR = 59;// 下载长程音频错误文件错

}
