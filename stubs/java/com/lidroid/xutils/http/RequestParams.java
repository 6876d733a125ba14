/*
 * Replacement for the xUtils class of this name (com.lidroid.xutils), written for this app: the
 * body fields of a request. Without a file the body is a UTF-8 url-encoded form; with a file it is
 * multipart/form-data holding every field and file in the order they were added.
 */
package com.lidroid.xutils.http;

import java.io.File;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RequestParams {
	private final List<String> names = new ArrayList<String>();
	/** A String or a File for each name. */
	private final List<Object> values = new ArrayList<Object>();
	private final String boundary = "----xutils" + UUID.randomUUID().toString().replace("-", "");
	private boolean hasFile;

	public void addBodyParameter(String name, String value) {
		names.add(name);
		values.add(value == null ? "" : value);
	}

	public void addBodyParameter(String name, File file) {
		names.add(name);
		values.add(file);
		hasFile = true;
	}

	String contentType() {
		return hasFile ? "multipart/form-data; boundary=" + boundary
				: "application/x-www-form-urlencoded; charset=UTF-8";
	}

	/** The body in order, each piece a byte[] or a File. */
	List<Object> bodyPieces() {
		List<Object> pieces = new ArrayList<Object>();
		if (!hasFile) {
			StringBuilder form = new StringBuilder();
			for (int i = 0; i < names.size(); i++) {
				if (i > 0) form.append('&');
				form.append(URLEncoder.encode(names.get(i), StandardCharsets.UTF_8)).append('=')
						.append(URLEncoder.encode((String) values.get(i), StandardCharsets.UTF_8));
			}
			pieces.add(bytes(form.toString()));
			return pieces;
		}
		for (int i = 0; i < names.size(); i++) {
			String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + quote(names.get(i)) + "\"";
			Object value = values.get(i);
			if (value instanceof File) {
				File file = (File) value;
				String type = URLConnection.guessContentTypeFromName(file.getName());
				pieces.add(bytes(head + "; filename=\"" + quote(file.getName()) + "\"\r\nContent-Type: "
						+ (type == null ? "application/octet-stream" : type) + "\r\n\r\n"));
				pieces.add(file);
				pieces.add(bytes("\r\n"));
			} else {
				pieces.add(bytes(head + "\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + value + "\r\n"));
			}
		}
		pieces.add(bytes("--" + boundary + "--\r\n"));
		return pieces;
	}

	private static String quote(String s) {
		return s.replace("\"", "%22").replace("\r", "%0D").replace("\n", "%0A");
	}

	private static byte[] bytes(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}
}
