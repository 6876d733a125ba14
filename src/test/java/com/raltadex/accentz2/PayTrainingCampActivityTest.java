/*
 * Tests the paid training-camp screen for a book id against the web service stub. open passes the
 * book id extra and waits until the first product name is filled in or a toast appears. In the
 * stub data, book 301 has two products and book 999 has none. The tests cover how the products and
 * the payable amount are shown and how clicking a product row moves the yellow highlight and the
 * amount. They also check that paying needs the agreement checkbox, then follow the order intent
 * to the pay screen and the result handling after it. The last test checks the web pages behind
 * two links.
 */
package com.raltadex.accentz2;

import static com.raltadex.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.android.AlixActivity;
import com.raltadex.accentz2.model.Product;
import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.im.MyWebActivity;
import com.raltadex.kouyu.R;
import com.raltadex.stub.WebServiceStub;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTrainingCampActivityTest {
	private WebServiceStub stub;
	private PayTrainingCampActivity act;

	@Before
	public void setUp() throws Exception {
		stub = WebServiceStub.start(0, new File("stubs/server/data"));
		Context ctx = RuntimeEnvironment.getApplication();
		AccentZSharedPreferences.setSchoolUrl(ctx, stub.schoolUrl());
		// Domain, alias and password give the product and order requests a signed-in user.
		AccentZSharedPreferences.setStringValue(ctx, "domain", "sy");
		AccentZSharedPreferences.setStringValue(ctx, "alias", "stu1");
		AccentZSharedPreferences.setStringValue(ctx, "userPwd", "123456");
	}

	@After
	public void tearDown() {
		stub.stop();
	}

	private void open(String bookId) throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayTrainingCampActivity.class)
				.putExtra(PayTrainingCampActivity.INTENT_KEY_BOOK_ID, bookId);
		act = Robolectric.buildActivity(PayTrainingCampActivity.class, intent).setup().get();
		// The wait ends on either a filled product name or any toast, so the no-product case, 999,
		// does not run the full 5 s.
		waitUntil(() -> !text(R.id.tv_pay_product_name_1).isEmpty() || ShadowToast.getTextOfLatestToast() != null);
	}

	private String text(int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	/**
	 * The yellow rounded background is recognised by the resource id it was created from. Exactly
	 * one of the two rows must carry it, so the assert fails on none or both.
	 */
	private int highlighted() {
		int yellow = R.drawable.round_rectangle_yellow_r5_b;
		boolean first = shadowOf(act.findViewById(R.id.rl_pay_product_1).getBackground()).getCreatedFromResId() == yellow;
		boolean second = shadowOf(act.findViewById(R.id.rl_pay_product_2).getBackground()).getCreatedFromResId() == yellow;
		assertTrue(first != second);
		return first ? 1 : 2;
	}

	@Test
	public void productsAreShownWithTheSecondSelected() throws Exception {
		open("301");
		assertEquals("暑期口语训练营", text(R.id.tv_pay_product_name_1));
		assertEquals("智能版", text(R.id.tv_pay_product_type_1));
		assertEquals("双师版（含助教服务）", text(R.id.tv_pay_product_type_2));
		assertEquals("价格：￥99", text(R.id.tv_pay_product_price_1));
		assertEquals("价格：￥199", text(R.id.tv_pay_product_price_2));
		// The second product is selected from the start, so the payable amount shows its price,
		// 199.
		assertEquals(2, highlighted());
		assertEquals("应付金额: ￥199", text(R.id.tv_yingfu_yuan));
	}

	@Test
	public void pickingARowMovesHighlightAndAmount() throws Exception {
		open("301");
		act.findViewById(R.id.rl_pay_product_1).performClick();
		assertEquals(1, highlighted());
		assertEquals("应付金额: ￥99", text(R.id.tv_yingfu_yuan));
		act.findViewById(R.id.rl_pay_product_2).performClick();
		assertEquals(2, highlighted());
		assertEquals("应付金额: ￥199", text(R.id.tv_yingfu_yuan));
	}

	@Test
	public void payWithoutAgreementOnlyAsksForIt() throws Exception {
		open("301");
		// With the checkbox unticked, the pay button only shows a toast and starts nothing.
		act.findViewById(R.id.pay_btn).performClick();
		assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(act).getNextStartedActivity());
	}

	@Test
	public void payCreatesAnOrderAndOpensThePayScreenUntilPaidByWechat() throws Exception {
		open("301");
		ShadowActivity shadow = shadowOf(act);
		((CheckBox) act.findViewById(R.id.userAgreement_checkBox)).setChecked(true);
		act.findViewById(R.id.pay_btn).performClick();
		// Creating the order goes over the network, so the test waits until an intent is queued;
		// peek leaves it in place for getNextStartedActivity.
		waitUntil(() -> shadow.peekNextStartedActivity() != null);
		Intent pay = shadow.getNextStartedActivity();
		assertEquals(AlixActivity.class.getName(), pay.getComponent().getClassName());
		// The pay intent carries the selected product (id 12), an order number beginning KC and
		// the server callback path.
		assertEquals(12, ((Product) pay.getSerializableExtra("orderInfo")).id);
		assertTrue(pay.getStringExtra("orderNumer").startsWith("KC"));
		assertEquals("/appCallback.action", pay.getStringExtra("notifyUrl_server"));

		// the Alipay stand-in answers unpaid: the page stays
		shadow.receiveResult(pay, Activity.RESULT_CANCELED, null);
		// A cancelled result leaves the screen open. Only the wxPayState broadcast with value 0
		// finishes it with RESULT_OK.
		assertFalse(act.isFinishing());
		// sendBroadcastSync delivers to receivers registered with the local manager before it
		// returns, so the finish can be checked right away.
		LocalBroadcastManager.getInstance(act).sendBroadcastSync(
				new Intent("com.raltadex.kazeik.wxPayState").putExtra("value", "0"));
		assertTrue(act.isFinishing());
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
	}

	@Test
	public void noProductShowsTheNetworkMessage() throws Exception {
		// For book 999 the network message toast shows, and the first product name stays empty.
		open("999");
		assertEquals("网络不佳，请稍后重试~", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(R.id.tv_pay_product_name_1));
	}

	@Test
	public void agreementAndAssistantLinksOpenTheWebScreen() throws Exception {
		open("301");
		ShadowActivity shadow = shadowOf(act);
		// The agreement text and the second product's type label both act as links; each opens the
		// web screen with its own page in intent_url.
		View[] links = { act.findViewById(R.id.userAgreement_tView), act.findViewById(R.id.tv_pay_product_type_2) };
		String[] urls = { "http://www.learning-app.example/userAgreement/agreement4assault.html",
				"http://www.learning-app.example/assistant/index.html" };
		for (int i = 0; i < 2; i++) {
			links[i].performClick();
			Intent web = shadow.getNextStartedActivity();
			assertEquals(MyWebActivity.class.getName(), web.getComponent().getClassName());
			assertEquals(urls[i], web.getStringExtra("intent_url"));
		}
	}
}
