package com.raltadex.accentz2.kazeik;

import static com.raltadex.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;


import com.lidroid.xutils.exception.HttpException;
import com.raltadex.accentz2.util.AccentZSharedPreferences;
import com.raltadex.stub.WebServiceStub;

import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	/** A screen that only sends: records what the web service answered. */
	public static class Probe extends BaseActivity {
		String successTag, json, errorTag;

		@Override public void initLayout() { }
		@Override public void initBundleData() { }
		@Override public void initWeight() { }
		@Override public void initData() { }

		@Override
		public void onNetSuccess(String tag, String result) {
			successTag = tag;
			json = result;
		}

		@Override
		public void onNetError(String tag, HttpException error, String msg) {
			errorTag = tag;
		}
	}

	private static void waitFor(Probe probe) throws InterruptedException {
		waitUntil(() -> probe.successTag != null || probe.errorTag != null);
	}

	@Test
	public void requestReachesTheServiceAndAnswersOnNetSuccess() throws Exception {
		WebServiceStub stub = WebServiceStub.start(0, new File("stubs/server/data"));
		try {
			Probe probe = Robolectric.buildActivity(Probe.class).setup().get();
			AccentZSharedPreferences.setSchoolUrl(probe, stub.schoolUrl());
			probe.requestGetNetData("kouyu100LoginV2", Arrays.asList("1", "stu1", "123456"), false);
			waitFor(probe);
			assertEquals("kouyu100LoginV2", probe.successTag);
			assertNotNull(new JSONObject(probe.json).getString("token"));
		} finally {
			stub.stop();
		}
	}

	@Test
	public void serverDownAnswersOnNetError() throws Exception {
		WebServiceStub stub = WebServiceStub.start(0, new File("stubs/server/data"));
		String url = stub.schoolUrl();
		stub.stop();
		Probe probe = Robolectric.buildActivity(Probe.class).setup().get();
		AccentZSharedPreferences.setSchoolUrl(probe, url);
		probe.requestGetNetData("kouyu100LoginV2", Arrays.asList("1", "stu1", "123456"));
		waitFor(probe);
		assertEquals("kouyu100LoginV2", probe.errorTag);
	}
}
