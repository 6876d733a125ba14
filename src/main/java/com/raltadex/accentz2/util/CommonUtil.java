package com.raltadex.accentz2.util;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public class CommonUtil {
	/** The root of the device's external storage. */
	public static final String BASE_PATH = Environment.getExternalStorageDirectory().getPath();
	/** Where the speech evaluator's grammar files are written. */
	public static final String SDCARD_GRAMMER_FILE = BASE_PATH + "/raltadex/accentz/grammar";
	/** Where the speech evaluator's model data (copied from assets "Data") lives. */
	public static final String SDCARD_GRAMMER_DATA_MODEL = BASE_PATH + "/raltadex/accentz/Data";
	/** The recording being made now. */
	public static String FILE_RECORD = "";

	/**
	 * Takes the JSON out of a web service answer: from the first '{' or '[' to the last '}' or ']'.
	 * An answer with no JSON in it comes back as it is.
	 */
	public static String getRealJson(String response) {
		if (response == null) {
			return null;
		}
		int obj = response.indexOf('{');
		int arr = response.indexOf('[');
		int start = obj < 0 ? arr : (arr < 0 ? obj : Math.min(obj, arr));
		int end = Math.max(response.lastIndexOf('}'), response.lastIndexOf(']'));
		if (start < 0 || end < start) {
			return response;
		}
		return response.substring(start, end + 1);
	}

	/**
	 * The "msg" field of a web service request: items are app id and client data (the first
	 * clientCount items), the action name, then the action's parameters in order. Sent as Base64
	 * of the JSON object {"client":[...],"action":"...","params":[...]}.
	 */
	private static String encode(String[] items, int clientCount) {
		JsonObject msg = new JsonObject();
		JsonArray client = new JsonArray();
		JsonArray params = new JsonArray();
		for (int i = 0; i < items.length; i++) {
			if (i < clientCount) {
				client.add(items[i]);
			} else if (i > clientCount) {
				params.add(items[i]);
			}
		}
		msg.add("client", client);
		msg.addProperty("action", items[clientCount]);
		msg.add("params", params);
		return Base64.encodeToString(msg.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	/** Items: app id, client type, mac address, two client keys, action, parameters. */
	public static String createWordBookInfo(Context context, String[] items) {
		return encode(items, 5);
	}

	/** Items: app id, version, client type, mac address, two client keys, action, parameters. */
	public static String createSendInfo(Context context, String[] items) {
		return encode(items, 6);
	}
}
