// Stand-in for the app's web service (for runs and tests, not the real service):
// the recording upload (SendPostMessage), which stores the multipart part "file" in a temp folder.
package com.raltadex.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/** Upload area. Registered with addPath in {@link WebServiceStub#install()}. */
public final class UploadActions {

    public static final String WAV_PATH = "/upload/upload!uploadWavRecord.action";

    private static Path dir;

    private UploadActions() {
    }

    /**
     * POST {@link #WAV_PATH}?domain=&token=&filename=&fileSize=&clientVersion=&scoreId= with the
     * multipart part {@code file}. Stores the file and answers {@code status} 0 with the query's
     * scoreId and filename and the stored size; {@code status} 1 when the part is missing or empty.
     */
    public static void wav(HttpExchange ex) throws IOException {
        try (ex) {
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            byte[] file = filePart(ex.getRequestHeaders().getFirst("Content-Type"),
                    ex.getRequestBody().readAllBytes());
            JsonObject answer = new JsonObject();
            if (file == null || file.length == 0) {
                answer.addProperty("status", 1);
                answer.addProperty("msg", "没有上传文件");
            } else {
                Path saved = Files.write(Files.createTempFile(folder(), "upload-", ".wav"), file);
                answer.addProperty("status", 0);
                answer.addProperty("scoreId", query.getOrDefault("scoreId", ""));
                answer.addProperty("filename", query.getOrDefault("filename", ""));
                answer.addProperty("fileSize", Files.size(saved));
                answer.addProperty("path", saved.toString());
            }
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static synchronized Path folder() throws IOException {
        if (dir == null) {
            dir = Files.createTempDirectory("stub-uploads");
        }
        return dir;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    /** The content of the multipart/form-data part named "file", or null when there is none. */
    private static byte[] filePart(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so the file's bytes come back unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).matches("(?is).*content-disposition:[^\r\n]*name=\"file\".*")) {
                continue;
            }
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }
}
