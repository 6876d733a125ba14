/*
 * Drives the agreement screen in Robolectric. Its text carries two clickable links, and each opens
 * the web screen on a bundled asset page. The start button stays disabled until the checkbox is
 * ticked. Pressing start must then store the acceptance flag in the app preferences, start the
 * login screen and finish the agreement screen.
 */
package com.raltadex.accentz2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.im.MyWebActivity;
import com.raltadex.kouyu.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

	@Test
	public void tickEnablesStartWhichSavesAcceptanceAndOpensLogin() throws Exception {
		// setup() runs the activity through create, start and resume, so the views and the text
		// spans are in place before they are read.
		AgreementActivity act = Robolectric.buildActivity(AgreementActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(act);
		Spanned text = (Spanned) act.tvAgreement.getText();
		// The loop pairs links[i] with pages[i], so it relies on the spans coming back in the
		// order of the pages array: protocol first, privacy second.
		ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
		assertEquals(2, links.length);
		String[] pages = { "file:///android_asset/protocol.html", "file:///android_asset/privacy.html" };
		for (int i = 0; i < 2; i++) {
			links[i].onClick(act.tvAgreement);
			Intent web = shadow.getNextStartedActivity();
			assertEquals(MyWebActivity.class.getName(), web.getComponent().getClassName());
			assertEquals(pages[i], web.getStringExtra("intent_url"));
			// The asset is opened by the part after the asset prefix, e.g. protocol.html. A page
			// that is not bundled throws an IOException and fails the test.
			act.getAssets().open(pages[i].substring("file:///android_asset/".length())).close();
		}

		assertFalse(act.btnAgreementStart.isEnabled());
		act.cbAgreement.setChecked(true);
		assertTrue(act.btnAgreementStart.isEnabled());
		act.btnAgreementStart.performClick();
		assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertTrue(act.isFinishing());
		// The flag is read straight from the preference file named PREFS_NAME with false as the
		// default, so only a stored true passes.
		assertTrue(act.getSharedPreferences(AccentZSharedPreferences.PREFS_NAME, Context.MODE_PRIVATE)
				.getBoolean("isAlreadySecret", false));
	}
}
