/*
 * Checks CommHttpClientUtil.makeHTTPRequest against the stub web service and against bare JDK
 * HttpServer instances. One server answers with a redirect and another with an error status. The
 * post helper reads the captured response right after the call returns, so these tests depend on
 * the listener being called before makeHTTPRequest returns. If the listener is never called, the
 * helper returns "unset".
 */
package com.raltadex.accentz2.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.raltadex.accentz2.data.database.AccentZDatabase;
import com.raltadex.accentz2.util.CommonUtil;
import com.raltadex.kouyu.AccentZApplication;
import com.raltadex.stub.WebServiceStub;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommHttpClientUtilTest {

	private static String[] login(String password) {
		// A ten-field login request in which only the last field, the password, varies.
		return new String[] { "42", "1", "102", "mac", "23h2", "2fd1", "kouyu100LoginV2", "1", "stu1", password };
	}

	private static String post(String url, Map<String, String> form) throws Exception {
		// An array lets the anonymous listener write the result, and "unset" tells a missing
		// callback apart from a null response.
		final String[] answer = { "unset" };
		new CommHttpClientUtil().makeHTTPRequest(url, form, null, new CommHttpClientUtil.OnResponseReceivedListener() {
			@Override
			public void onResponseReceived(String response, int responseCode) {
				answer[0] = response;
			}
		}, 1);
		return answer[0];
	}

	@Test
	public void postsTheFormAndHandsOnTheJsonOfTheAnswer() throws Exception {
		WebServiceStub stub = WebServiceStub.start(0, new File("stubs/server/data"));
		try {
			Map<String, String> form = new HashMap<String, String>();
			String url = stub.schoolUrl() + "webinterface/webcall.action";
			// The stub answers this login with result 0 when the password is 123456.
			form.put("msg", CommonUtil.createSendInfo(AccentZApplication.getInstance(), login("123456")));
			String right = post(url, form);
			assertEquals(0, new org.json.JSONObject(right).getInt("result"));
		} finally {
			stub.stop();
		}
	}

	@Test
	public void redirectIsLoggedAndHandsNull() throws Exception {
		// Binds to loopback on any free port, so the test needs no network access.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// The redirect points at port 1, where nothing listens. The test only checks that the
			// target is logged and that null is handed on.
			ex.getResponseHeaders().add("Location", "http://127.0.0.1:1/elsewhere");
			byte[] body = "moved".getBytes();
			ex.sendResponseHeaders(302, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		try {
			assertNull(post("http://127.0.0.1:" + server.getAddress().getPort() + "/a", new HashMap<String, String>()));
		} finally {
			server.stop(0);
		}
		Cursor c = AccentZDatabase.getInstance(AccentZApplication.getInstance()).getReadableDatabase()
				.rawQuery("SELECT info1, content FROM user_log", null);
		// The redirect leaves exactly one user_log row, with info1 "hide" and the target address
		// in content.
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals("hide", c.getString(0));
		assertTrue(c.getString(1).contains("http://127.0.0.1:1/elsewhere"));
		c.close();
	}

	@Test
	public void errorStatusIsTriedTwiceMoreThenHandsNull() throws Exception {
		final AtomicInteger calls = new AtomicInteger();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			calls.incrementAndGet();
			// A length of -1 sends the 500 status with no body.
			ex.sendResponseHeaders(500, -1);
			ex.close();
		});
		server.start();
		try {
			assertNull(post("http://127.0.0.1:" + server.getAddress().getPort() + "/a", new HashMap<String, String>()));
		} finally {
			server.stop(0);
		}
		// One first request plus two retries gives 3 calls before null is handed to the listener.
		assertEquals(3, calls.get());
	}
}
