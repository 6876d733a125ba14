/*
 * Shows a consent screen where the start button is enabled only while the checkbox is ticked.
 * Pressing the button opens login, records the agreement in shared preferences and closes this
 * screen. The caption text carries two tappable ranges that open bundled HTML pages in
 * MyWebActivity. initWeight relies on the injected view fields, so the layout from initLayout must
 * already be set and injected. The data and network hooks do nothing here.
 */
package com.raltadex.accentz2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.InjectView;

import com.raltadex.accentz2.kazeik.BaseActivity;
import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.im.MyWebActivity;
import com.raltadex.kouyu.R;
import com.raltadex.kouyu.login.ui.LoginActivity;
import com.lidroid.xutils.exception.HttpException;

/**
* 协议书
 */
public class AgreementActivity extends BaseActivity {
    @InjectView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @InjectView(R.id.tv_agreement)
    TextView tvAgreement;
    @InjectView(R.id.btn_agreement_start)
    Button btnAgreementStart;


    @Override
    public void initLayout() {
        setContentView(R.layout.layout_agreement);
    }

    @Override
    public void initBundleData() {

    }

    @Override
    public void initWeight() {
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ties the button's enabled state to the checkbox, so the user cannot continue
                // without ticking it.
                btnAgreementStart.setEnabled(isChecked);
            }
        });
        btnAgreementStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AgreementActivity.this, LoginActivity.class));

                // Saves that the user has agreed. finish then drops this screen so back does not
                // return to it.
                AccentZSharedPreferences.setisAlreadySecret(getApplicationContext(), true);
                finish();
            }
        });

        SpannableString textSpan = getClickableSpan();
        // Adds a span over the whole text, from 0 to its length, whose draw state turns
        // underlining off. It is layered on top of the spans from getClickableSpan.
        textSpan.setSpan(new NoUnderlineSpan(), 0, textSpan.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(textSpan);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initData() {

    }

    @Override
    public void onNetSuccess(String methodName, String response) {
    }

    @Override
    public void onNetError(String methodName, HttpException error, String strMsg) {

    }

    /**
     * Builds the caption with two linked ranges. The offsets count characters: the first six are
     * plain text, 6 to 12 is the first bracketed title (six characters including brackets), and 12
     * to 18 is the second, ending at the string's length of 18. If the text changes, every offset
     * pair below must be recomputed.
     */
    private SpannableString getClickableSpan() {
        SpannableString spannableString = new SpannableString("已阅读并同意《用户协议》《隐私政策》");
        //用户协议下划线
        spannableString.setSpan(new UnderlineSpan(), 6, 12,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //用户协议添加点击链接
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent1 = new Intent(AgreementActivity.this,
                        MyWebActivity.class);
                // The page to open is passed under the "intent_url" key, pointing at a file in the
                // app's assets.
                intent1.putExtra("intent_url", "file:///android_asset/protocol.html");
                startActivity(intent1);
            }
        }, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //用户协议设置文字颜色
        spannableString.setSpan(new ForegroundColorSpan
                        (getResources().getColor(R.color.blue4)), 6, 12,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //隐私政策下划线
        spannableString.setSpan(new UnderlineSpan(), 12, 18,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //隐私政策添加点击链接
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent2 = new Intent(AgreementActivity.this,
                        MyWebActivity.class);
                intent2.putExtra("intent_url", "file:///android_asset/privacy.html");
                startActivity(intent2);
            }
        }, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //隐私政策设置文字颜色
        spannableString.setSpan(new ForegroundColorSpan
                        (getResources().getColor(R.color.blue4)), 12, 18,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * A non-static inner span that only switches underlining off when drawn. The lint suppression
     * covers UnderlineSpan being Parcelable without a CREATOR.
     */
    @SuppressLint("ParcelCreator")
    public class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
