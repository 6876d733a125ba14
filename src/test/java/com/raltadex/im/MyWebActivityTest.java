/*
 * Drives MyWebActivity, a screen that hosts a WebView, under Robolectric. The shadow WebView
 * records loaded URLs, back and reload calls, and the registered JavaScript interface. setUp
 * stores a school URL, domain d1 and token t1, so page addresses resolve under BASE. Tests start
 * the screen with a single intent extra and check the URL loaded, cookies, title bar state,
 * dialogs and started activities. They call the bridge exposed to pages as AndroidWebView by
 * reflection and idle the main looper afterwards, so work the bridge posts has run before the
 * asserts.
 */
package com.raltadex.im;

import static com.raltadex.TestSupport.waitUntil;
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
	/**
	 * The school URL, then the domain and a slash, matching the values stored in setUp.
	 */
	private static final String BASE = "http://school.test/d1/";
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		AccentZSharedPreferences.setSchoolUrl(app, "http://school.test/");
		AccentZSharedPreferences.setStringValue(app, "domain", "d1");
		AccentZSharedPreferences.setToken(app, "t1");
	}

	private MyWebActivity start(String key, String value) {
		// intent_content carries a page key or a relative action; intent_url carries a full
		// address that is loaded as given.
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
		// Arms the shadow so the following loadUrl fires the WebViewClient start and finish
		// callbacks, which are what update the title bar; a bare loadUrl would skip them.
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
			// The first declared method with this name and argument count is used. The arguments
			// must then fit its parameter types, or invoke throws.
			if (m.getName().equals(name) && m.getParameterCount() == args.length) {
				m.setAccessible(true);
				// Called on the test thread; a later test covers a call from another thread, as a
				// page would make it.
				m.invoke(bridge, args);
				idle();
				return;
			}
		}
		throw new NoSuchMethodException(name);
	}

	private static String started(MyWebActivity a) {
		// Removes the next started intent from the queue and returns null when none is left.
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName();
	}

	private static String dialogText(int id) {
		// Reads a TextView from the latest dialog; the id must exist in that dialog's layout.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	@Test
	public void eachKeyOpensItsAddressWithItsCookies() {
		CookieManager cookies = CookieManager.getInstance();
		// The myInfo key loads gotoUserInfoH5.action under BASE and sets the authToken cookie from
		// the stored token on the school URL.
		assertEquals(BASE + "gotoUserInfoH5.action", last(start("intent_content", "intent_content_myInfo")));
		assertEquals("authToken=t1", cookies.getCookie("http://school.test/"));
		// The mySpace key loads its own action and adds the version and medals cookies next to the
		// token.
		assertEquals(BASE + "saveVisitor4H5.action", last(start("intent_content", "intent_content_mySpace")));
		assertTrue(cookies.getCookie("http://school.test/").contains("version=2"));
		assertTrue(cookies.getCookie("http://school.test/").contains("medalsCookie=42_1"));
		assertEquals("http://other.test/p.html", last(start("intent_url", "http://other.test/p.html")));
	}

	@Test
	public void offlineShowsTheErrorPageAndRefreshReloads() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without an active network, nothing is loaded and the animator shows its error child at
		// index 1.
		shadowOf(cm).setActiveNetworkInfo(null);
		MyWebActivity a = start("intent_content", "intent_content_myInfo");
		assertNull(last(a));
		assertEquals(1, ((ViewAnimator) a.findViewById(R.id.webView_ani)).getDisplayedChild());
		assertEquals(a.getString(R.string.error_network_tishi1), ((TextView) a.findViewById(R.id.error_textView)).getText().toString());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// Needed so the reload fires the page callbacks that switch the animator back to the
		// WebView at index 0.
		web(a).performSuccessfulPageLoadClientCallbacks();
		a.findViewById(R.id.refresh_btn).performClick();
		idle();
		assertEquals(BASE + "gotoUserInfoH5.action", last(a));
		assertEquals(0, ((ViewAnimator) a.findViewById(R.id.webView_ani)).getDisplayedChild());
	}

	@Test
	public void titleBarFollowsTheAddressAndThePage() {
		// The word dictionary address shows the labelled "more" text, which opens
		// NotepadWordActivityT. The close icon stays invisible while the view cannot go back.
		MyWebActivity a = start("intent_url", BASE + "start.action");
		open(a, BASE + "gotoWordsDictForH5.action");
		assertEquals(View.VISIBLE, a.more_textView.getVisibility());
		assertEquals("单词本", a.more_textView.getText().toString());
		a.more_textView.performClick();
		assertEquals(NotepadWordActivityT.class.getName(), started(a));
		assertEquals(View.INVISIBLE, a.close_imgView.getVisibility());
		web(a).setCanGoBack(true);
		// Once the view can go back, the school list address hides "more" and shows close; its
		// share button calls the page's listShare().
		open(a, BASE + "gotoSchoolList4H5.action");
		assertEquals(View.GONE, a.more_textView.getVisibility());
		assertEquals(View.VISIBLE, a.close_imgView.getVisibility());
		a.ibShare.performClick();
		assertEquals("javascript:listShare()", last(a));
		// A title received from the page replaces the title text.
		web(a).getWebChromeClient().onReceivedTitle(view(a), "我的信息");
		assertEquals("我的信息", a.title_textView.getText().toString());
	}

	@Test
	public void backAndCloseAskThePageOrLeave() throws Exception {
		// On this address, back does not leave at once but asks the page through beforeunload().
		// The page's answer of 1 brings up the confirm dialog, and confirming finishes the screen.
		MyWebActivity a = start("intent_url", BASE + "gotoDirectorCreation.action");
		a.back_imgView.performClick();
		assertEquals("javascript:beforeunload()", last(a));
		js(a, "showInfoFromBefore", 1);
		assertEquals("是否放弃台词编辑", dialogText(R.id.tv_read_tip));
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_read_confirm).performClick();
		idle();
		assertTrue(a.isFinishing());

		a = start("intent_content", "Chat.action?from=h5");
		// For a chat page opened with from=h5, close asks beforeUnloadAI(), and exitAI("0") shows
		// its own confirm text.
		a.close_imgView.performClick();
		assertEquals("javascript:beforeUnloadAI()", last(a));
		js(a, "exitAI", "0");
		assertEquals("返回将放弃此次对话，是否确定", dialogText(R.id.tv_read_tip));

		a = start("intent_url", BASE + "gotoDirectorH5Share.action");
		// On the share address, the system back press asks before leaving.
		a.onBackPressed();
		assertEquals("是否放弃当前分享", dialogText(R.id.tv_read_tip));

		a = start("intent_url", BASE + "page.action");
		web(a).setCanGoBack(true);
		// On an ordinary page, back steps through the view's history when it can, and close
		// finishes the screen.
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
		// Choosing a target asks the page for its share model, passing the target's code '1'.
		popup.getContentView().findViewById(R.id.ll_share_qq).performClick();
		assertEquals("javascript:getShareModel('1')", last(a));
		// The model JSON is passed to the share call, and the toast asserted is its failure
		// message.
		js(a, "onGetShareModel", "{\"sharetitle\":\"t\",\"sharecontent\":\"c\",\"shareurl\":\"http://s\",\"imgurl\":\"http://i\"}");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
		// The word given by the page is placed into the popup title.
		js(a, "getListTextModel", "作品");
		assertEquals("分享作品至", ((TextView) popup.getContentView().findViewById(R.id.tv_title_popup_share)).getText().toString());

		// With isShare set to false, the bridge's share() only shows the share_disable toast.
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
			// Receiving this title while a page loads brings up a dialog whose vip_btn logs in
			// again with the stored school, user name and password.
			web(a).getWebChromeClient().onReceivedTitle(view(a), "口语训练平台");
			view(a).loadUrl("about:blank");
			ShadowDialog.getLatestDialog().findViewById(R.id.vip_btn).performClick();
			waitUntil(() -> !"t1".equals(AccentZSharedPreferences.getToken(app)));
			// The token is stored before the rest of the login handling finishes, so the test
			// waits briefly and idles until the cookie and the reload are done.
			Thread.sleep(100);
			idle();
			String token = AccentZSharedPreferences.getToken(app);
			assertNotEquals("t1", token);
			assertTrue(CookieManager.getInstance().getCookie(stub.schoolUrl()).contains("authToken=" + token));
			// The new token is set as a cookie and the original address is loaded again on the
			// stub's URL.
			assertEquals(stub.schoolUrl() + "d1/gotoUserInfoH5.action", last(a));

			// With a wrong password, the login fails and a different dialog with the failure text
			// replaces the old one.
			AccentZSharedPreferences.setStringValue(app, "userPwd", "wrong");
			web(a).getWebChromeClient().onReceivedTitle(view(a), "口语训练平台");
			Dialog second = ShadowDialog.getLatestDialog();
			second.findViewById(R.id.vip_btn).performClick();
			waitUntil(() -> ShadowDialog.getLatestDialog() != second
					&& ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
			assertNotEquals(second, ShadowDialog.getLatestDialog());
			assertEquals("个人信息获取失败，请尝试重新获取个人信息。", dialogText(R.id.tv_content));
		} finally {
			stub.stop();
		}
	}

	@Test
	public void bridgeSavesScoresAndClass() throws Exception {
		MyWebActivity a = start("intent_url", BASE + "page.action");
		// The bridge splits its argument on "@@" and saves a student_score row, found here by
		// scoreid s1, with bookid 11 and lessonid 22.
		js(a, "showInfoFromJs", "11@@22@@s1@@88@@x@@a@@b@@3");
		Cursor c = a.getDatabase().rawQuery("SELECT bookid, lessonid, name, type, score FROM student_score WHERE scoreid = 's1'", null);
		assertTrue(c.moveToFirst());
		assertEquals("11/22/s1/a/b/25/88", c.getLong(0) + "/" + c.getLong(1) + "/" + c.getString(2) + "/" + c.getString(3) + "/" + c.getString(4));
		c.close();
		// The argument is a class name and a class id joined by "@@"; the name is read back under
		// the exact key the screen writes, trailing space included.
		js(a, "getClassNameAndId", "三年级1班@@88");
		assertEquals("88", AccentZSharedPreferences.getClassId(a));
		assertEquals("三年级1班", AccentZSharedPreferences.getStringValue(a, "user_className "));
	}

	@Test
	public void goTakephotoOpensTheCameraAndSendsItsText() throws Exception {
		// With the camera permission granted, the bridge starts the camera screen at once with
		// request code 9.
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
		MyWebActivity a = start("intent_url", BASE + "page.action");
		js(a, "goTakephoto");
		ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(TakePhoteActivity.class.getName(), camera.intent.getComponent().getClassName());
		assertEquals(9, camera.requestCode);
		// Result code 10 with picContent sends the text to getShaveContent(), escaping the quote
		// so "it's" becomes 'it\'s' inside the script string.
		shadowOf(a).receiveResult(camera.intent, 10, new Intent().putExtra("picContent", "it's"));
		assertEquals("javascript:getShaveContent('it\\'s')", last(a));
	}

	@Test
	public void goToCourseTaskActOpensTheScreenOfEachType() throws Exception {
		MyWebActivity a = start("intent_url", BASE + "tasks.action");
		// Each call sends lessonid 22, bookid 11 and a type, and the type chooses the screen.
		String task = "{\"lessonid\":\"22\",\"bookid\":\"11\",\"type\":";
		// Type 7 opens WordDanciHomeWork for result with code 1602 and a jumpFrom extra.
		js(a, "goToCourseTaskAct", task + "7}");
		ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(WordDanciHomeWork.class.getName() + " 1602 jump_from_recognition_cs_kind", r.intent.getComponent().getClassName()
				+ " " + r.requestCode + " " + r.intent.getStringExtra("jumpFrom"));
		// Type 1 opens AllActivity in "gendu" mode and saves lesson id 22 in the shared
		// preferences.
		js(a, "goToCourseTaskAct", task + "1}");
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(AllActivity.class.getName() + " gendu", i.getComponent().getClassName() + " " + i.getStringExtra("moren"));
		assertEquals(22L, app.getSharedPreferences(AccentZSharedPreferences.PREFS_NAME, 0).getLong("lessonId", 0));
		js(a, "goToCourseTaskAct", task + "112}");
		r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals("tingxie 1602", r.intent.getStringExtra("moren") + " " + r.requestCode);
		// Type 811 opens the payment screen for result with code 789 and passes book id 11.
		js(a, "goToCourseTaskAct", task + "811}");
		r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(PayTrainingCampActivity.class.getName() + " 789 11", r.intent.getComponent().getClassName()
				+ " " + r.requestCode + " " + r.intent.getStringExtra("intent_bookid"));
		js(a, "goToCourseTaskAct", task + "812}");
		// Type 812 first shows a dialog, and its button opens the payment screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_one).performClick();
		assertEquals(PayTrainingCampActivity.class.getName(), started(a));
		js(a, "goToCourseTaskAct", task + "711}");
		assertEquals(NotepadWordActivityT.class.getName(), started(a));
		shadowOf(a).clearNextStartedActivities();
		// Type 5 and an empty string both start nothing.
		js(a, "goToCourseTaskAct", task + "5}");
		js(a, "goToCourseTaskAct", "");
		assertNull(started(a));
		// back from the task list screen and from the payment screen
		shadowOf(a).receiveResult(new Intent(a, WordDanciHomeWork.class), 0, null);
		assertEquals(BASE + "tasks.action", last(a));
		int reloads = web(a).getReloadInvocations();
		// RESULT_OK coming back for the payment request reloads the page exactly once.
		shadowOf(a).receiveResult(r.intent, MyWebActivity.RESULT_OK, null);
		assertEquals(reloads + 1, web(a).getReloadInvocations());
	}

	@Test
	public void onclickTypeOpensTheScreenOfEachType() throws Exception {
		MyWebActivity a = start("intent_url", BASE + "page.action");
		// Types 1 to 7 map in order to these screens, and the JSON's id travels with the intent.
		Class<?>[] screens = { AllActivity.class, UserVoiceActivity.class, PPSInfoActivity.class, DubbingActivity.class,
				CoRecordActivity.class, PaitSaidHomeAcitity.class, MyPPSActivity.class };
		for (int type = 1; type <= 7; type++) {
			js(a, "onclickType", type, "{\"id\":\"w9\"}");
			Intent i = shadowOf(a).getNextStartedActivity();
			assertEquals(screens[type - 1].getName(), i.getComponent().getClassName());
			if (type == 3) {
				// Type 3 passes the work as a Ppsitem with id w9 and the type "delete".
				assertEquals("w9 delete", ((Ppsitem) i.getParcelableExtra("ppsitem")).id + " " + i.getStringExtra("type"));
			} else if (type == 5) {
				assertEquals("MyDubbingRecord", i.getStringExtra("dubbingRecordType"));
			}
		}
		// A second argument that is not JSON starts nothing.
		js(a, "onclickType", 2, "not json");
		assertNull(started(a));
	}

	@Test
	public void pageHooksOpenGoBackOrClose() throws Exception {
		MyWebActivity a = start("intent_url", BASE + "page.action");
		js(a, "goreviewWord");
		assertEquals(TowMinutuesHomeAcitivity.class.getName(), started(a));
		// the page calls the bridge on the web bridge thread
		Object bridge = web(a).getJavascriptInterface("AndroidWebView");
		Method setTitle = bridge.getClass().getDeclaredMethod("setTitle", String.class);
		setTitle.setAccessible(true);
		Throwable[] failed = new Throwable[1];
		Thread page = new Thread(() -> {
			try {
				setTitle.invoke(bridge, "听写");
			} catch (ReflectiveOperationException e) {
				// An error thrown inside setTitle arrives as the cause of the reflective exception
				// and is kept for the assert.
				failed[0] = e.getCause();
			}
		});
		page.start();
		page.join();
		idle();
		assertNull(failed[0]);
		assertEquals("听写", a.title_textView.getText().toString());
		web(a).setCanGoBack(true);
		// goback calls the view's goBack once when history allows it.
		js(a, "goback");
		assertEquals(1, web(a).getGoBackInvocations());
		a.back_imgView.performClick();
		js(a, "showInfoFromBefore", 0);
		// The back tap and the page's answer of 0 together add two more goBack calls, 3 in all.
		assertEquals(3, web(a).getGoBackInvocations());
		js(a, "exitAI", "2");
		assertEquals("退出将不保存此次作业", dialogText(R.id.tv_read_tip));
		// closeAI finishes the screen without asking.
		js(a, "closeAI");
		assertTrue(a.isFinishing());
	}

	@Test
	public void recordingEndsInRecordBack() throws Exception {
		// The recognized text is read from the recognizer's preferences file.
		app.getSharedPreferences("baidu_recog", 0).edit().putString("text", "I'm ok").commit();
		MyWebActivity a = start("intent_content", "Chat.action?from=h5");
		js(a, "startRecord");
		js(a, "stopRecord");
		// stopRecord passes that text to recordBack(), escaping the apostrophe for the script
		// string; the recording steps leave 3 user_log rows.
		assertEquals("javascript:recordBack('I\\'m ok')", last(a));
		Cursor c = a.getDatabase().rawQuery("SELECT content FROM user_log", null);
		assertEquals(3, c.getCount());
		c.close();
	}

	@Test
	public void openZhumuCopiesTheNumberThenOpensTheApp() throws Exception {
		MyWebActivity a = start("intent_url", BASE + "page.action");
		js(a, "openZhumu", 123456L);
		assertEquals("123456", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		assertEquals("zhumu://", shadowOf(a).getNextStartedActivity().getDataString());
		// Once intents with no matching activity are checked, the same call fails to start the app
		// and shows a dialog instead.
		shadowOf(app).checkActivities(true);
		js(a, "openZhumu", 123456L);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void eventsLoadTheirAddress() {
		MyWebActivity a = start("intent_url", BASE + "page.action");
		// Only the renwuliebiao and xiayilianxi event types load the address they carry; any other
		// type is ignored.
		EventBus.getDefault().post(new EventBusMode("renwuliebiao", BASE + "list.action"));
		assertEquals(BASE + "list.action", last(a));
		EventBus.getDefault().post(new EventBusMode("xiayilianxi", BASE + "next.action"));
		assertEquals(BASE + "next.action", last(a));
		EventBus.getDefault().post(new EventBusMode("other", BASE + "x.action"));
		assertEquals(BASE + "next.action", last(a));
	}

	@Test
	public void helpPageOffersCallOrOnlineService() {
		MyWebActivity a = start("intent_url", BASE + "page.action");
		// The help page address shows the contact button; its popup lists 2 choices.
		open(a, "http://www.oralapp.example/apphelp/page/index.html");
		View contact = a.findViewById(R.id.contactCustomer_imgView);
		assertEquals(View.VISIBLE, contact.getVisibility());
		contact.performClick();
		ListView list = (ListView) a.popupWindow.getContentView().findViewById(R.id.popupWindows_listView);
		assertEquals(2, list.getCount());
		list.performItemClick(null, 0, 0);
		// The first choice dials a tel: URI, and the second opens a web screen whose intent_url
		// points at the online service.
		assertEquals("tel:4000000000", shadowOf(a).getNextStartedActivity().getDataString());
		contact.performClick();
		list = (ListView) a.popupWindow.getContentView().findViewById(R.id.popupWindows_listView);
		list.performItemClick(null, 1, 1);
		assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("intent_url").contains("53kf.com"));
	}

	@Test
	public void homeKeyBlanksThePageAndAdHostsAreSkipped() {
		MyWebActivity a = start("intent_url", BASE + "page.action");
		// A close-system-dialogs broadcast with reason homekey blanks the page and sets isHome.
		app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
		idle();
		assertEquals("about:blank", last(a));
		assertTrue(a.isHome);
		// Ordinary hosts get null, so the WebView loads them as usual.
		assertNull(web(a).getWebViewClient().shouldInterceptRequest(view(a), "http://school.test/a.js"));
		// A listed ad host gets a response with null data, so nothing is loaded from it.
		assertNull(web(a).getWebViewClient().shouldInterceptRequest(view(a), "http://pos.baidu.com/a.js").getData());
	}
}
