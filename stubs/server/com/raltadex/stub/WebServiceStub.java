// Stand-in for the app's web service (for runs and tests, not the real service).
// Serves POST <schoolUrl>webinterface/webcall.action with the form field "msg" (Base64 of the UTF-8
// JSON {"client":[...],"action":"...","params":[...]}) and answers each action from the data files
// in its data folder, filtered and paged by the request's parameters. State lives in memory.
package com.raltadex.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The web service stand-in. {@link #start} binds 127.0.0.1; {@link #schoolUrl()} is the value for
 * the app's school URL setting. Actions and extra HTTP paths are registered in {@link #install()}.
 */
public final class WebServiceStub {

    public static final String CALL_PATH = "/webinterface/webcall.action";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final StubData data;
    private final Map<String, ActionHandler> actions = new LinkedHashMap<>();

    private WebServiceStub(HttpServer server, StubData data) {
        this.server = server;
        this.data = data;
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "web-service-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext(CALL_PATH, this::handleCall);
        install();
    }

    /** Registers every action and extra path. A new area adds one line here. */
    private void install() {
        addAction("kouyu100LoginV2", LoginActions::login);
        addAction("getLatestAndUnfinishedWorkV7", BlackboardActions::homework);
        addAction("updateMessageReadStatusForPhone", BlackboardActions::readPush);
        addAction("getDepictLessonList", PicbookActions::lessonList);
        addAction("goPictureBookRecordShareToJson", PicbookActions::recordShare);
        addPath(UploadActions.WAV_PATH, UploadActions::wav);
        addAction("packageProduct", PayActions::products);
        addAction("createAppOrderCourse", PayActions::createOrder);
        addAction("showScreeningDubbingBookInfo", DubbingActions::screening);
        addAction("showDubbingBookInfoV2", DubbingActions::bookLessons);
        addAction("findDubbingWorkList", DubbingActions::workList);
    }

    /** Starts the stand-in on 127.0.0.1:{@code port} (0 = any free port) with the data of {@code dataDir}. */
    public static WebServiceStub start(int port, File dataDir) throws IOException {
        StubData data = new StubData(dataDir);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        WebServiceStub stub = new WebServiceStub(server, data);
        server.start();
        return stub;
    }

    /** Registers (or replaces) the handler of action {@code name}. */
    private void addAction(String name, ActionHandler handler) {
        synchronized (data) {
            actions.put(name, handler);
        }
    }

    /** Serves another path (e.g. an upload endpoint) with {@code handler}. */
    private void addPath(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    private int port() {
        return server.getAddress().getPort();
    }

    /** {@code http://127.0.0.1:<port>/}; the app appends {@code webinterface/webcall.action}. */
    public String schoolUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The data and state; lock on it when changing it outside an action handler. */
    public StubData data() {
        return data;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * Decodes the form field {@code msg}: standard Base64 of the UTF-8 JSON object
     * {@code {"client":[...],"action":"...","params":[...]}}.
     *
     * @throws IllegalArgumentException when {@code msg} is not such a value
     */
    private static WebRequest decodeMsg(String msg) {
        if (msg == null || msg.isBlank()) {
            throw new IllegalArgumentException("no msg");
        }
        String json = new String(Base64.getDecoder().decode(msg.trim()), StandardCharsets.UTF_8);
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(json);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("msg is not JSON: " + e.getMessage(), e);
        }
        if (!parsed.isJsonObject()) {
            throw new IllegalArgumentException("msg is not a JSON object");
        }
        JsonObject o = parsed.getAsJsonObject();
        JsonElement action = o.get("action");
        if (action == null || !action.isJsonPrimitive() || action.getAsString().isEmpty()) {
            throw new IllegalArgumentException("msg has no action");
        }
        return new WebRequest(strings(o, "client"), action.getAsString(), strings(o, "params"));
    }

    private static List<String> strings(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return List.of();
        }
        if (!e.isJsonArray()) {
            throw new IllegalArgumentException("msg field " + key + " is not an array");
        }
        List<String> out = new ArrayList<>();
        for (JsonElement item : (JsonArray) e) {
            out.add(item.isJsonNull() ? null : item.isJsonPrimitive() ? item.getAsString() : item.toString());
        }
        return Collections.unmodifiableList(out);
    }

    private void handleCall(HttpExchange ex) throws IOException {
        try (ex) {
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                send(ex, 405, "text/plain;charset=UTF-8", "POST only");
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            WebRequest request;
            try {
                request = decodeMsg(formField(body, "msg"));
            } catch (IllegalArgumentException e) {
                send(ex, 400, "text/plain;charset=UTF-8", "bad msg: " + e.getMessage());
                return;
            }
            JsonElement answer;
            int status = 200;
            try {
                synchronized (data) {
                    ActionHandler handler = actions.get(request.action());
                    answer = handler == null
                            ? StubData.result(-1, "unknown action " + request.action())
                            : handler.handle(request.params(), data);
                }
                if (answer == null) {
                    throw new IllegalStateException("no answer");
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                answer = StubData.result(-1, "action " + request.action() + " failed: " + e);
            }
            send(ex, status, "application/json;charset=UTF-8", GSON.toJson(answer));
        }
    }

    /** The value of {@code name} in an application/x-www-form-urlencoded body, or null. */
    static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (key.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** args: [port] [data folder]; defaults 8099 and stubs/server/data. Runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        File dir = new File(args.length > 1 ? args[1] : "stubs/server/data");
        WebServiceStub stub = start(port, dir);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("Web service stand-in: " + stub.schoolUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
