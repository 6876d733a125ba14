/*
 * Shows a purchase screen offering two products for a book, lets the user pick one, creates an
 * order on the server and then opens the payment screen. Each resume reloads the product list in
 * the background and fills both product rows. It also fetches the avatar once per instance. The
 * shared fields payCenterInfo, selectProduct, orderNum, result and server_notify_url carry state
 * from loading to ordering to paying. Success reaches paySuccess either through the payment
 * screen's activity result or through a local broadcast, and paySuccess returns RESULT_OK and
 * closes the screen.
 */
package com.raltadex.accentz2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.AlixActivity;
import com.alipay.android.entity.ProductDetail;
import com.raltadex.accentz2.http.CommHttpClientUtil;
import com.raltadex.accentz2.http.CommHttpClientUtil.OnResponseReceivedListener;
import com.raltadex.accentz2.model.PayCenterInfo;
import com.raltadex.accentz2.model.Product;
import com.raltadex.accentz2.task.GetPaymentProductTask;
import com.raltadex.accentz2.task.OnTaskFinishListener;
import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.accentz2.util.BitmapUtil;
import com.raltadex.accentz2.util.CommonUtil;
import com.raltadex.accentz2.util.Commutil;
import com.raltadex.accentz2.util.ShowDialogUtil;
import com.raltadex.base.RaltadexBaseActivity;
import com.raltadex.im.MyWebActivity;
import com.raltadex.im.utils.ToastUtils;
import com.raltadex.kouyu.R;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;

import net.sourceforge.simcpux.MyLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PayTrainingCampActivity extends RaltadexBaseActivity implements OnClickListener{

	/**
	 * Intent extra key for the book id, which is read in onCreate and passed as the last argument
	 * of the product lookup task.
	 */
	public static final String INTENT_KEY_BOOK_ID = "intent_bookid";

	private CheckBox cbAgreement;
	/**
	 * 支付宝
	 */
	public final static int ALIPAY = 1;

	/**
	 * 微信
	 */
	public final static int WXPAY = 2;
	LocalBroadcastManager lbm;
	/**
	 * A new receiver is created on every resume and is only unregistered in onDestroy, so
	 * registerBroadCast must drop the previous one first.
	 */
	PayBroadCastReceiver pbcr;
	private String userid = "";
	private String domain = "";

	/**
	 * 头像地址
	 */
	private String headurl = "";
	private TextView person_name;
	private TextView person_sch;
	private RelativeLayout rlProduct1;
	private RelativeLayout rlProduct2;
	private TextView tvProductName1;
	private TextView tvProductType1;
	private TextView tvProductPrice1;
	private TextView tvProductName2;
	private TextView tvProductType2;
	private TextView tvProductPrice2;
	private PayCenterInfo payCenterInfo = null;
	private String mBookId;
	private GetPaymentProductTask getPaymentProductTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_activity);

		lbm = LocalBroadcastManager.getInstance(this);
		userid = AccentZSharedPreferences.getStuId(this);
		domain = AccentZSharedPreferences.getDomain(this);
		// The avatar address is built from the stored domain and student id, for example domain
		// "d1" and id "7" give ".../d1/7.jpg".
		headurl = "http://head.learning-app.example/" + domain + "/" + userid + ".jpg";
		mBookId = getIntent().getStringExtra(INTENT_KEY_BOOK_ID);
		// findView must run before initView, because initView sets text and listeners on views
		// that findView looks up.
		findView();
		initView();
	}

	/**
	 * 注册广播
	 */
	private void registerBroadCast() {
		// drop the receiver from an earlier resume so it is not registered twice
		if (pbcr != null) {
			lbm.unregisterReceiver(pbcr);
		}
		IntentFilter inf = new IntentFilter();
		pbcr = new PayBroadCastReceiver();
		// Only broadcasts with exactly this action reach PayBroadCastReceiver, so the sender must
		// use the same string.
		inf.addAction("com.raltadex.kazeik.wxPayState");
		lbm.registerReceiver(pbcr, inf);
	}

	private void unRegisterBroadCast(){
		lbm.unregisterReceiver(pbcr);
	}

	@Override
	public void onResume() {		
		super.onResume();
		registerBroadCast();

		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(this);

		// Products are reloaded on every resume, so returning to this screen refreshes prices and
		// resets the selection.
		initData();


		// The avatar thread is created at most once per instance; its bitmap is posted to handler
		// with what 0 so the ImageView is touched only on the main thread.
		if (bmpThread == null) {
			bmpThread = new Thread(new Runnable() {
				public void run() {
					Bitmap bmp = BitmapUtil.GetBitmap(headurl, 100);
					handler.obtainMessage(0, bmp).sendToTarget(); 
				}
			});
			bmpThread.start();
		}

	}

	public void onPause(){
		super.onPause();

		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);

		// Drops any pending avatar message while paused; because bmpThread is kept, a bitmap
		// dropped here is not fetched again on the next resume.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		unRegisterBroadCast();
	}

	private void initData() {
		// Asks an earlier lookup to cancel before a new one starts, so overlapping resumes do not
		// run two lookups.
		if (getPaymentProductTask != null) {
			getPaymentProductTask.cancel(true);
		}
		getPaymentProductTask = new GetPaymentProductTask(this, new OnTaskFinishListener(){
			@Override
			protected void onGetPaymentProductListResult(PayCenterInfo resultStr) {
				// The result is stored even when it is empty, so every later isProductNull check
				// reflects the latest response.
				payCenterInfo = resultStr;
				if (isProductNull()) { 
					ToastUtils.show(PayTrainingCampActivity.this, "网络不佳，请稍后重试~");
				}else {
					fillData();
				}
			}
		});
		// The task receives its arguments in this order: domain, alias, password, book id.
		getPaymentProductTask.execute(AccentZSharedPreferences.getDomain(this),
				AccentZSharedPreferences.getAlias(this),
				AccentZSharedPreferences.getUserPwd(this), mBookId);
	}

	private void fillData() {
		// An empty product list here closes the screen, because nothing can be shown or bought.
		if (isProductNull()) {
			ToastUtils.show(this, "未获取到支付包，请稍后重试");
			finish();
			return;
		}
		// Only indexes 0 and 1 are read, matching the two product rows. Type 0 is labelled as the
		// smart edition, and any other type gets the tutor label plus a link to the assistant
		// page.
		Product product1 = payCenterInfo.products.get(0);
		tvProductName1.setText(product1.name);
		if(product1.type == 0){
			tvProductType1.setText("智能版");
		}else{
			tvProductType1.setText("双师版（含助教服务）");
			Commutil.setSomeTextColor(tvProductType1, "助教服务", getResources().getColor(R.color.blue4), false);
			tvProductType1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					gotoTeacherUrl();
				}
			});
		}
		String price = "￥"+ product1.price;
		tvProductPrice1.setText("价格：" + price);
		// Colours only the price part, for example "￥99" inside "价格：￥99".
		Commutil.setSomeTextColor(tvProductPrice1, price + "", getResources().getColor(R.color.pay_item_tv_yellow), false);
		
		
		Product product2 = payCenterInfo.products.get(1);
		tvProductName2.setText(product2.name);
		if(product2.type == 0){
			tvProductType2.setText("智能版");
		}else{
			tvProductType2.setText("双师版（含助教服务）");
			Commutil.setSomeTextColor(tvProductType2, "助教服务", getResources().getColor(R.color.blue4), false);
			tvProductType2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					gotoTeacherUrl();
				}
			});
		}
		String price2 = "￥"+ product2.price;
		tvProductPrice2.setText("价格：" + price2);
		Commutil.setSomeTextColor(tvProductPrice2, price2 + "", getResources().getColor(R.color.pay_item_tv_yellow), false);
		// Every load resets the selection to the second product. The highlight and payable amount
		// are then redrawn to match it.
		selectProduct = 1;
		selectProduct();
		setShopMsg();
	}
	
	private void gotoTeacherUrl(){
		Intent intent = new Intent(this, MyWebActivity.class);
		intent.putExtra("intent_url",  "http://www.learning-app.example/assistant/index.html");
		startActivity(intent);
	}

	ImageView person_touxiang;
	Thread bmpThread;

	/**
	 * Only message 0, the avatar bitmap, is handled; other codes are ignored.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case 0:
				person_touxiang.setImageBitmap((Bitmap)msg.obj);
				break;
			}
		}

	};

	private void initView(){
		person_touxiang = (ImageView)findViewById(R.id.person_touxiang);
		person_name.setText(AccentZSharedPreferences.getStuName(this));
		person_sch.setText(AccentZSharedPreferences.getDomainName(this));

		tvAgreement.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PayTrainingCampActivity.this, MyWebActivity.class);
				intent.putExtra("intent_url",  "http://www.learning-app.example/userAgreement/agreement4assault.html");
				startActivity(intent);
			}
		});

		// Paying requires the agreement box to be ticked and a non-zero network state. payType is
		// only ever set to ALIPAY in this class.
		pay_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (!cbAgreement.isChecked()) {
					ToastUtils.show(getApplicationContext(), "请勾选用户协议");
				} else {
					if(Commutil.getNetWorkState(PayTrainingCampActivity.this) != 0){
					payType = ALIPAY;
					getOrderNumber();
					} else {
						ToastUtils.showBigToast(PayTrainingCampActivity.this, "支付失败，请检查网络");
					}
				}
			}
		});
	}
	

	/**
	 * True when the info, its list, or the list's contents are missing; every method that indexes
	 * products checks this first.
	 */
	private boolean isProductNull() {
		return payCenterInfo == null || payCenterInfo.products == null || payCenterInfo.products.size()<=0;
	}

	protected void getOrderNumber() {
		if (isProductNull()) {
			return;
		}
		// selectProduct is 0 or 1, set by fillData or onClick.
		Product product = payCenterInfo.products.get(selectProduct);
		if(Commutil.getNetWorkState(PayTrainingCampActivity.this) != 0){
			// Seven arguments go to the task: domain, alias, password, product id, price, the
			// fixed value 2, and product type.
			new CreateOrderTask().execute(AccentZSharedPreferences.getDomain(this),
					AccentZSharedPreferences.getAlias(this),
					AccentZSharedPreferences.getUserPwd(this),
					product.id+"",
					product.price+"",
					2+"",
					product.type+"");
		} else {
			ToastUtils.show(this, "请检查网络状态");
		}
	}

	/**
	 * Creates the server-side order. onPreExecute clears orderNum and sets result to -5, so values
	 * from an earlier attempt cannot start a payment. doInBackground posts the request, and
	 * onPostExecute decides whether to pay.
	 */
	class CreateOrderTask extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			orderNum = null;
			result = -5;
			ShowDialogUtil.showProressNotCancel(PayTrainingCampActivity.this, "创建订单中，请稍候...", false);
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... params) {
			CommHttpClientUtil httpUtil = new CommHttpClientUtil();
			HashMap<String,String> postdata = new HashMap<String,String>();
			// The message is built from fixed leading values, then the call name, then the seven
			// task parameters in their given order.
			String base64Str = CommonUtil.createWordBookInfo(
					PayTrainingCampActivity.this,
					new String[] { "42", "102", "00:00:5e:00:53:00", "23h2",
					"2fd1", "createAppOrderCourse", params[0], params[1],
					params[2], params[3], params[4], params[5], params[6] });
			postdata.put("msg", base64Str);
			String serverUrl;
			// With no stored school URL the default server is used; otherwise the path is appended
			// directly, so the stored URL must end with a slash.
			if (AccentZSharedPreferences.getSchoolUrl(getApplicationContext()) == null) {
				serverUrl = "http://estore.learning-app.example/webinterface/webcall.action";
			} else
				serverUrl = AccentZSharedPreferences.getSchoolUrl(getApplicationContext())
				+ "webinterface/webcall.action";
			try {
				httpUtil.makeHTTPRequest(serverUrl, postdata,null,
						new OnResponseReceivedListener() {
					@Override
					public void onResponseReceived(
							String responseString, int requestId) {
						try {
							MyLog.e("wxt", "pay order" + responseString);
							// The listener writes result, orderNum and server_notify_url into
							// activity fields, which onPostExecute reads afterwards.
							JSONObject jsonObject = new JSONObject(CommonUtil.getRealJson(responseString));
							result = jsonObject.optInt("result");
							orderNum = jsonObject.optString("outtradeno");	
							server_notify_url = jsonObject.optString("notifyUrl");							
						} catch (JSONException e) {
							// A parse failure leaves result at -5, or at whatever value it was
							// given before the failure.
							e.printStackTrace();
						}
					}
				}, 1);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void results) {
			super.onPostExecute(results);
			// Payment opens only when the server returned result 1 together with an order number.
			// The progress dialog closes in every case.
			if (orderNum != null
					&& result == 1) {
				gotoPay(server_notify_url);
			} 
			ShowDialogUtil.closeProgress();
		}
	}	

	private String orderNum;
	private String server_notify_url;
	private int result;
	private int payType;
	private TextView tvYingfuYuan;
	private TextView pay_btn;

	private TextView wx_pay;
	private TextView tvAgreement;
	
	/**
	 * Index into payCenterInfo.products for the chosen row, where 0 is the first row and 1 is the
	 * second.
	 */
	private int selectProduct = 1;

	private void findView() {
		person_name = (TextView)findViewById(R.id.person_name);
		person_sch = (TextView)findViewById(R.id.person_sch);
		tvYingfuYuan = (TextView)findViewById(R.id.tv_yingfu_yuan);
		TextView tvPayDes = (TextView) findViewById(R.id.tv_pay_des);
		Commutil.setSomeTextColor(tvPayDes, "分级朗读VIP", getResources().getColor(R.color.pay_item_tv_yellow), false);
		rlProduct1 = (RelativeLayout) findViewById(R.id.rl_pay_product_1);
		rlProduct2 = (RelativeLayout) findViewById(R.id.rl_pay_product_2);
		tvProductName1 = (TextView) findViewById(R.id.tv_pay_product_name_1);
		tvProductType1 = (TextView) findViewById(R.id.tv_pay_product_type_1);
		tvProductPrice1 = (TextView) findViewById(R.id.tv_pay_product_price_1);
		tvProductName2 = (TextView) findViewById(R.id.tv_pay_product_name_2);
		tvProductType2 = (TextView) findViewById(R.id.tv_pay_product_type_2);
		tvProductPrice2 = (TextView) findViewById(R.id.tv_pay_product_price_2);
		rlProduct1.setOnClickListener(this);
		rlProduct2.setOnClickListener(this);
		tvAgreement = (TextView) findViewById(R.id.userAgreement_tView);
		cbAgreement = (CheckBox) findViewById(R.id.userAgreement_checkBox);
		pay_btn = (TextView)findViewById(R.id.pay_btn);
		wx_pay = (TextView)findViewById(R.id.wx_pay);
	}

	public void onBack(View view) {
		onBackPressed();
	}

	public void setShopMsg() {
		if (isProductNull()) {
			return;
		}
		// For example, a price of 199 shows "应付金额: ￥199", with "￥199" in orange at the larger
		// dimension size.
		int price = payCenterInfo.products.get(selectProduct).price;
		String proPrice = "￥"+ price;
		tvYingfuYuan.setText("应付金额: " + proPrice);
		Commutil.setSomeTextColorAndSize(tvYingfuYuan, proPrice, Color.parseColor("#fe6d2e"), getResources().getDimensionPixelSize(R.dimen.person_miaoshu_shuzi_text_size));
	}

	@Override
	public void onClick(View v) {
		// Only the two product rows register this activity as their click listener in findView;
		// each click updates the index, highlight and amount together.
		switch (v.getId()) {
		case R.id.rl_pay_product_1:
			selectProduct = 0;
			selectProduct();
			setShopMsg();
			break;
		case R.id.rl_pay_product_2:
			selectProduct = 1;
			selectProduct();
			setShopMsg();
			break;
		default:
			break;
		}
	}
	
	private void selectProduct(){
		// The chosen row gets the yellow background and the other row gets the white one.
		if (selectProduct == 0) {
			rlProduct2.setBackgroundResource(R.drawable.round_rectangle_white_r5_b);
			rlProduct1.setBackgroundResource(R.drawable.round_rectangle_yellow_r5_b);
		} else {
			rlProduct1.setBackgroundResource(R.drawable.round_rectangle_white_r5_b);
			rlProduct2.setBackgroundResource(R.drawable.round_rectangle_yellow_r5_b);
		}
	}

	/*
	 * call alipay sdk pay. 调用SDK支付
	 * 
	 */
	public void gotoPay(String notifyUrl) {
		if (isProductNull()) {
			return;
		}
		// Builds the payment details from the selected product, for example name "A" with type 0
		// gives subject "A（智能版）".
		Product product = payCenterInfo.products.get(selectProduct);
		ProductDetail pd = new ProductDetail();
		pd.subject = product.name + ((product.type==0)? "（智能版）":"（双师版）");
		pd.body = product.intro;
		pd.resId = 30;
		pd.price = product.price+"";
		pd.type = product.type;
		Intent intent = new Intent(this, AlixActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("pd", pd);
		intent.putExtras(b);
		intent.putExtra("orderInfo", product);
		intent.putExtra("payType", payType);
		intent.putExtra("orderNumer", orderNum);
		intent.putExtra("notifyUrl_server", notifyUrl);
		// Request code 33 is matched in onActivityResult, where result code 35 counts as success.
		startActivityForResult(intent,33);	
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request or result code is ignored, so the user stays on this screen.
		if (requestCode == 33 && resultCode == 35) {
			paySuccess();
		}
	}

	private void paySuccess(){
		// Reached from both the activity result and the broadcast, and it tells the caller the
		// purchase completed.
		setResult(RESULT_OK);
		finish();
	}

	public class PayBroadCastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context arg0, Intent arg1) {
			// Listens for the "com.raltadex.kazeik.wxPayState" broadcast. Only a "value" extra of
			// "0" counts as success; other values are ignored.
			if (arg1 != null && arg1.getStringExtra("value").equals("0")) {
				paySuccess();
			}
		}
	}

}
