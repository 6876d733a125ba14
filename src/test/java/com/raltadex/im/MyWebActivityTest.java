package com.raltadex.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.raltadex.accentz2.NotepadWordActivityT;
import com.raltadex.accentz2.PayTrainingCampActivity;
import com.raltadex.accentz2.TowMinutuesHomeAcitivity;
import com.raltadex.accentz2.WordDanciHomeWork;
import com.raltadex.accentz2.model.EventBusMode;
import com.raltadex.accentz2.plaza.UserVoiceActivity;
import com.raltadex.accentz2.practice.AllActivity;
import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.kouyu.CoRecordActivity;
import com.raltadex.kouyu.R;
import com.raltadex.pps.model.Ppsitem;
import com.raltadex.pps.ui.MyPPSActivity;
import com.raltadex.pps.ui.PPSInfoActivity;
import com.raltadex.pps.ui.PaitSaidHomeAcitity;
import com.raltadex.stub.WebServiceStub;
import com.raltadex.ycode.ui.DubbingActivity;
import com.camare.ui.TakePhoteActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MyWebActivityTest {
	private static final String BASE = "http://school.test/d1/";
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		AccentZSharedPreferences.setSchoolUrl(app, "http://school.test/");
		AccentZSharedPreferences.setStringValue(app, "domain", "d1");
		AccentZSharedPreferences.setToken(app, "t1");
	}

	private MyWebActivity start(String key, String value) {
		Intent i = new Intent(app, MyWebActivity.class).putExtra(key, value);
		return Robolectric.buildActivity(MyWebActivity.class, i).setup().get();
	}

	private static WebView view(MyWebActivity a) {
		return (WebView) a.findViewById(R.id.myWebView);
	}

	private static ShadowWebView web(MyWebActivity a) {
		return shadowOf(view(a));
	}

	private static String last(MyWebActivity a) {
		return web(a).getLastLoadedUrl();
	}

	/** The page follows a link to url, with the client's page callbacks. */
	private static void open(MyWebActivity a, String url) {
		web(a).performSuccessfulPageLoadClientCallbacks();
		view(a).loadUrl(url);
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Calls a method of the object the page sees as AndroidWebView. */
	private static void js(MyWebActivity a, String name, Object... args) throws Exception {
		Object bridge = web(a).getJavascriptInterface("AndroidWebView");
		for (Method m : bridge.getClass().getDeclaredMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == args.length) {
				m.setAccessible(true);
				m.invoke(bridge, args);
				idle();
				return;
			}
		}
		throw new NoSuchMethodException(name);
	}

	private static String started(MyWebActivity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName();
	}

	private static String dialogText(int id) {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	@Test
	public void eachKeyOpensItsAddressWithItsCookies() {
		CookieManager cookies = CookieManager.getInstance();
		assertEquals(BASE + "gotoUserInfoH5.action", last(start("intent_content", "intent_content_myInfo")));
		assertEquals("authToken=t1", cookies.getCookie("http://school.test/"));
		assertEquals(BASE + "saveVisitor4H5.action", last(start("intent_content", "intent_content_mySpace")));
		assertTrue(cookies.getCookie("http://school.test/").contains("version=2"));
		assertTrue(cookies.getCookie("http://school.test/").contains("medalsCookie=42_"));
		assertEquals("http://other.test/p.html", last(start("intent_url", "http://other.test/p.html")));
	}

	@Test
	public void offlineShowsTheErrorPageAndRefreshReloads() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		MyWebActivity a = start("intent_content", "intent_content_myInfo");
		assertNull(last(a));
		assertEquals(1, ((ViewAnimator) a.findViewById(R.id.webView_ani)).getDisplayedChild());
		assertEquals(a.getString(R.string.error_network_tishi1), ((TextView) a.findViewById(R.id.error_textView)).getText().toString());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		web(a).performSuccessfulPageLoadClientCallbacks();
		a.findViewById(R.id.refresh_btn).performClick();
		idle();
		assertEquals(BASE + "gotoUserInfoH5.action", last(a));
		assertEquals(0, ((ViewAnimator) a.findViewById(R.id.webView_ani)).getDisplayedChild());
	}

	@Test
	public void titleBarFollowsTheAddressAndThePage() {
		MyWebActivity a = start("intent_url", BASE + "start.action");
		open(a, BASE + "gotoWordsDictForH5.action");
		assertEquals(View.VISIBLE, a.more_textView.getVisibility());
		assertEquals("单词本", a.more_textView.getText().toString());
		a.more_textView.performClick();
		assertEquals(NotepadWordActivityT.class.getName(), started(a));
		assertEquals(View.INVISIBLE, a.close_imgView.getVisibility());
		web(a).setCanGoBack(true);
		open(a, BASE + "gotoSchoolList4H5.action");
		assertEquals(View.GONE, a.more_textView.getVisibility());
		assertEquals(View.VISIBLE, a.close_imgView.getVisibility());
		a.ibShare.performClick();
		assertEquals("javascript:listShare()", last(a));
		web(a).getWebChromeClient().onReceivedTitle(view(a), "我的信息");
		assertEquals("我的信息", a.title_textView.getText().toString());
	}

	@Test
	public void backAndCloseAskThePageOrLeave() throws Exception {
		MyWebActivity a = start("intent_url", BASE + "gotoDirectorCreation.action");
		a.back_imgView.performClick();
		assertEquals("javascript:beforeunload()", last(a));
		js(a, "showInfoFromBefore", 1);
		assertEquals("是否放弃台词编辑", dialogText(R.id.tv_read_tip));
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_read_confirm).performClick();
		idle();
		assertTrue(a.isFinishing());

		a = start("intent_content", "Chat.action?from=h5");
		a.close_imgView.performClick();
		assertEquals("javascript:beforeUnloadAI()", last(a));
		js(a, "exitAI", "0");
		assertEquals("返回将放弃此次对话，是否确定", dialogText(R.id.tv_read_tip));

		a = start("intent_url", BASE + "gotoDirectorH5Share.action");
		a.onBackPressed();
		assertEquals("是否放弃当前分享", dialogText(R.id.tv_read_tip));

		a = start("intent_url", BASE + "page.action");
		web(a).setCanGoBack(true);
		a.back_imgView.performClick();
		assertEquals(1, web(a).getGoBackInvocations());
		a.close_imgView.performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void shareAsksThePageForItsModelThenShares() throws Exception {
		MyWebActivity a = start("intent_url", BASE + "page.action");
		open(a, BASE + "gotoRewardPageH5.action");
		a.ibShare.performClick();
		idle();
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.ll_share_qq).performClick();
		assertEquals("javascript:getShareModel('1')", last(a));
		js(a, "onGetShareModel", "{\"sharetitle\":\"t\",\"sharecontent\":\"c\",\"shareurl\":\"http://s\",\"imgurl\":\"http://i\"}");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
		js(a, "getListTextModel", "作品");
		assertEquals("分享作品至", ((TextView) popup.getContentView().findViewById(R.id.tv_title_popup_share)).getText().toString());

		app.getSharedPreferences(AccentZSharedPreferences.PREFS_NAME, 0).edit().putBoolean("isShare", false).commit();
		js(a, "share");
		assertEquals(a.getString(R.string.share_disable), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tokenDialogLogsInAgainAndReloads() throws Exception {
		WebServiceStub stub = WebServiceStub.start(0, new File("stubs/server/data"));
		try {
			AccentZSharedPreferences.setSchoolUrl(app, stub.schoolUrl());
			AccentZSharedPreferences.setStringValue(app, "schoolId", "1");
			AccentZSharedPreferences.setStringValue(app, "userName", "stu1");
			AccentZSharedPreferences.setStringValue(app, "userPwd", "123456");
			MyWebActivity a = start("intent_content", "intent_content_myInfo");
			web(a).getWebChromeClient().onReceivedTitle(view(a), "口语训练平台");
			view(a).loadUrl("about:blank");
			ShadowDialog.getLatestDialog().findViewById(R.id.vip_btn).performClick();
			for (int i = 0; i < 100 && "t1".equals(AccentZSharedPreferences.getToken(app)); i++) {
				Thread.sleep(50);
				idle();
			}
			Thread.sleep(100);
			idle();
			String token = AccentZSharedPreferences.getToken(app);
			assertNotEquals("t1", token);
			assertTrue(CookieManager.getInstance().getCookie(stub.schoolUrl()).contains("authToken=" + token));
			assertEquals(stub.schoolUrl() + "d1/gotoUserInfoH5.action", last(a));

			AccentZSharedPreferences.setStringValue(app, "userPwd", "wrong");
			web(a).getWebChromeClient().onReceivedTitle(view(a), "口语训练平台");
			Dialog second = ShadowDialog.getLatestDialog();
			second.findViewById(R.id.vip_btn).performClick();
			for (int i = 0; i < 100 && (ShadowDialog.getLatestDialog() == second
					|| ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) == null); i++) {
				Thread.sleep(50);
				idle();
			}
			assertNotEquals(second, ShadowDialog.getLatestDialog());
			assertEquals("个人信息获取失败，请尝试重新获取个人信息。", dialogText(R.id.tv_content));
		} finally {
			stub.stop();
		}
	}
}
