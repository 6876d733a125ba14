// Stand-in for the app's web service (for runs and tests, not the real service):
// the shipped data files and the in-memory state the handlers share.
package com.raltadex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Every {@code *.json} file of the data folder (each a JSON object), read at start in name order and
 * merged by top-level key: two arrays under one key are joined, otherwise the later file wins.
 * The merged object lives in memory and handlers may add to it (created things); nothing is
 * written back. New ids and tokens are made here too.
 */
public final class StubData {

    private final JsonObject root = new JsonObject();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() % 100_000_000L);

    public StubData(File dir) throws IOException {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no data folder: " + dir);
        }
        Arrays.sort(files);
        for (File file : files) {
            try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                JsonElement parsed = JsonParser.parseReader(in);
                if (!parsed.isJsonObject()) {
                    throw new IOException(file + ": not a JSON object");
                }
                merge(parsed.getAsJsonObject());
            } catch (RuntimeException e) {
                throw new IOException(file + ": " + e.getMessage(), e);
            }
        }
    }

    private void merge(JsonObject add) {
        for (Map.Entry<String, JsonElement> e : add.entrySet()) {
            JsonElement old = root.get(e.getKey());
            if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) {
                old.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
            } else {
                root.add(e.getKey(), e.getValue());
            }
        }
    }

    /** The merged data; handlers may change it. */
    public JsonObject root() {
        return root;
    }

    /** The array under {@code key}, created empty when missing (add to it to keep a created thing). */
    public JsonArray list(String key) {
        JsonElement e = root.get(key);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            root.add(key, e);
        }
        return e.getAsJsonArray();
    }

    /** The objects of {@code list(key)} whose field {@code field} equals {@code value} as text. */
    public List<JsonObject> where(String key, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(key)) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), field))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A new random token. */
    public String issueToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    /** A new id, unique in this run, e.g. for order numbers: {@code prefix} followed by digits. */
    public String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    /** The parameter at {@code index}, or {@code ""} when there are fewer parameters. */
    public static String param(List<String> params, int index) {
        return index < params.size() && params.get(index) != null ? params.get(index) : "";
    }

    /** The field as text, or {@code ""} when missing or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** An integer parameter, or {@code fallback} when missing or not a number. */
    public static int intParam(List<String> params, int index, int fallback) {
        try {
            return Integer.parseInt(param(params, index).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Page {@code pageNo} (counted from 1) of {@code pageSize} items; empty past the end. */
    public static JsonArray page(List<? extends JsonElement> items, int pageNo, int pageSize) {
        JsonArray out = new JsonArray();
        if (pageNo < 1 || pageSize < 1) {
            return out;
        }
        long from = (long) (pageNo - 1) * pageSize;
        for (long i = from; i < Math.min(items.size(), from + pageSize); i++) {
            out.add(items.get((int) i));
        }
        return out;
    }

    /** A JSON answer {@code {"result":code,"msg":msg}}. */
    public static JsonObject result(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", code);
        o.addProperty("msg", msg);
        return o;
    }
}
