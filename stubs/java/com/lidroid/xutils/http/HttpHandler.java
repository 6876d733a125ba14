/*
 * Replacement for the xUtils class of this name (com.lidroid.xutils), written for this app: one
 * running request. It is sent with java.net.HttpURLConnection on its own background thread; every
 * callback is posted to the main thread. The answer is read as text, so T is always String.
 */
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class HttpHandler<T> {
	private static final int CONNECT_TIMEOUT = 15 * 1000;
	private static final int READ_TIMEOUT = 60 * 1000;

	private final Handler main = new Handler(Looper.getMainLooper());
	/** Set once, by the first of success, failure or cancel; later ones are dropped. */
	private final AtomicBoolean finished = new AtomicBoolean();
	private final HttpMethod method;
	private final String url;
	private final RequestParams params;
	private final RequestCallBack<String> callBack;
	private final int retryCount;
	private volatile HttpURLConnection connection;

	/** Made by HttpUtils.send, which starts the request at once. */
	public HttpHandler(HttpMethod method, String url, RequestParams params,
			RequestCallBack<String> callBack, int retryCount) {
		this.method = method;
		this.url = url;
		this.params = params;
		this.callBack = callBack;
		this.retryCount = retryCount;
		post(callBack::onStart);
		Thread thread = new Thread(this::run, "xutils-http");
		thread.start();
	}

	/**
	 * Stops the transfer and posts onCancelled; after it no onLoading, onSuccess or onFailure
	 * arrives. Does nothing once the request has ended.
	 */
	public void cancel() {
		if (!finished.compareAndSet(false, true)) return;
		HttpURLConnection conn = connection;
		if (conn != null) conn.disconnect();
		main.post(callBack::onCancelled);
	}

	private void run() {
		for (int attempt = 0; !finished.get(); attempt++) {
			try {
				String text = execute();
				end(() -> callBack.onSuccess(new ResponseInfo<String>(text)));
				return;
			} catch (HttpException e) {
				end(() -> callBack.onFailure(e, e.getMessage()));
				return;
			} catch (IOException | RuntimeException e) {
				if (attempt < retryCount) continue;
				HttpException error = new HttpException(String.valueOf(e), e);
				end(() -> callBack.onFailure(error, error.getMessage()));
				return;
			} finally {
				HttpURLConnection conn = connection;
				if (conn != null) conn.disconnect();
			}
		}
	}

	private String execute() throws IOException, HttpException {
		HttpURLConnection conn = (HttpURLConnection) new URL(escape(url)).openConnection();
		connection = conn;
		checkCancelled();
		conn.setConnectTimeout(CONNECT_TIMEOUT);
		conn.setReadTimeout(READ_TIMEOUT);
		conn.setUseCaches(false);
		conn.setRequestMethod(method.name());
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", params.contentType());
		List<Object> pieces = params.bodyPieces();
		long total = 0;
		for (Object piece : pieces) {
			total += piece instanceof File ? ((File) piece).length() : ((byte[]) piece).length;
		}
		conn.setFixedLengthStreamingMode(total);
		writeBody(conn, pieces, total);

		int code = conn.getResponseCode();
		InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
		String text = read(in, charsetOf(conn.getContentType()));
		checkCancelled();
		if (code < 200 || code > 299) {
			throw new HttpException(code + " " + conn.getResponseMessage(), null);
		}
		return text;
	}

	private void writeBody(HttpURLConnection conn, List<Object> pieces, long total) throws IOException {
		byte[] buf = new byte[8192];
		long current = 0;
		loading(total, 0);
		try (OutputStream out = conn.getOutputStream()) {
			for (Object piece : pieces) {
				try (InputStream in = piece instanceof File ? new FileInputStream((File) piece)
						: new ByteArrayInputStream((byte[]) piece)) {
					int n;
					while ((n = in.read(buf)) != -1) {
						checkCancelled();
						out.write(buf, 0, n);
						current += n;
						loading(total, current);
					}
				}
			}
		}
	}

	private String read(InputStream in, Charset charset) throws IOException {
		if (in == null) return "";
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InputStream stream = in) {
			byte[] buf = new byte[8192];
			int n;
			while ((n = stream.read(buf)) != -1) {
				checkCancelled();
				out.write(buf, 0, n);
			}
		}
		return new String(out.toByteArray(), charset);
	}

	private void checkCancelled() throws IOException {
		if (finished.get()) throw new IOException("cancelled");
	}

	private void loading(long total, long current) {
		post(() -> callBack.onLoading(total, current, true));
	}

	/** Posts a callback that runs only while the request has not ended. */
	private void post(Runnable r) {
		main.post(() -> {
			if (!finished.get()) r.run();
		});
	}

	/** Posts the one closing callback; a cancel that got there first wins. */
	private void end(Runnable r) {
		main.post(() -> {
			if (finished.compareAndSet(false, true)) r.run();
		});
	}

	private static Charset charsetOf(String contentType) {
		if (contentType != null) {
			for (String part : contentType.split(";")) {
				part = part.trim();
				if (part.regionMatches(true, 0, "charset=", 0, 8)) {
					try {
						return Charset.forName(part.substring(8).replace("\"", "").trim());
					} catch (RuntimeException ignored) {
					}
				}
			}
		}
		return StandardCharsets.UTF_8;
	}

	/** Percent-encodes, as UTF-8, the characters a URL may not hold (spaces, Chinese text). */
	private static String escape(String url) {
		StringBuilder sb = new StringBuilder();
		for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
			int c = b & 0xff;
			if (c <= 0x20 || c >= 0x7f || "\"<>\\^`{|}".indexOf(c) >= 0) {
				sb.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
						.append(Character.toUpperCase(Character.forDigit(c & 15, 16)));
			} else {
				sb.append((char) c);
			}
		}
		return sb.toString();
	}
}
