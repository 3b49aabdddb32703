// Stand-in for the app's API server (the one ApiClient's ApiService talks to): a small JDK HTTP server
// on 127.0.0.1 that answers POST api/config/get from a data file of config values by key, and
// stores each feedback of POST api/feedback/add in memory and in a file (one JSON line each).
// Every request is recorded with its headers. Run by hand:
//   java -cp target/classes:<gson jar> com.rhfhgd.server.ApiServer [port] [config.json] [feedback.jsonl]
package com.rhfhgd.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {

    /** One request as it arrived: path, headers (names in lower case) and body. */
    public static class Recorded {
        public final String path;
        public final Map<String, String> headers;
        public final String body;

        Recorded(String path, Map<String, String> headers, String body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    private static final Gson GSON = new Gson();

    /** configKey -> {"value": string or JSON, "status": int} */
    private final Map<String, JsonObject> configs = new ConcurrentHashMap<>();
    private final File feedbackFile;
    private final HttpServer server;

    /** Every request received, oldest first. */
    public final List<Recorded> requests = Collections.synchronizedList(new ArrayList<>());
    /** Every feedback stored, oldest first. */
    public final List<JsonObject> feedbacks = Collections.synchronizedList(new ArrayList<>());
    /** When set, feedback is refused with code 500 and this message. */
    public volatile String feedbackRefusal = null;

    /**
     * Binds to 127.0.0.1:[port] (0 = any free port) and starts serving the values of [configFile];
     * feedback is appended to [feedbackFile] (null = kept in memory only).
     */
    public ApiServer(int port, File configFile, File feedbackFile) throws IOException {
        this.feedbackFile = feedbackFile;
        JsonObject data = JsonParser.parseString(
                new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            configs.put(entry.getKey(), entry.getValue().getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's setting gnosis.api.url takes. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Sets config [key] to [value] (a string, or a map/bean sent as its JSON) with [status]. */
    public void putConfig(String key, Object value, int status) {
        JsonObject entry = new JsonObject();
        entry.add("value", GSON.toJsonTree(value));
        entry.addProperty("status", status);
        configs.put(key, entry);
    }

    public void removeConfig(String key) {
        configs.remove(key);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String path = exchange.getRequestURI().getPath();
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            headers.put(h.getKey().toLowerCase(), String.join(",", h.getValue()));
        }
        requests.add(new Recorded(path, headers, body));

        int httpStatus = 200;
        Map<String, Object> answer;
        JsonObject request = parse(body);
        if (!"POST".equals(exchange.getRequestMethod())) {
            httpStatus = 405;
            answer = answer(405, "只支持 POST", null);
        } else if (path.equals("/api/config/get")) {
            answer = config(request);
        } else if (path.equals("/api/feedback/add")) {
            answer = feedback(request);
        } else {
            httpStatus = 404;
            answer = answer(404, "没有这个接口: " + path, null);
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> config(JsonObject request) {
        if (request == null) return answer(400, "请求格式错误", null);
        String key = request.has("configKey") && !request.get("configKey").isJsonNull()
                ? request.get("configKey").getAsString() : null;
        JsonObject entry = key == null ? null : configs.get(key);
        if (entry == null) return answer(404, "配置不存在: " + key, null);
        JsonElement value = entry.get("value");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("configValue", value.isJsonPrimitive() ? value.getAsString() : GSON.toJson(value));
        data.put("status", entry.get("status").getAsInt());
        return answer(200, "success", data);
    }

    private Map<String, Object> feedback(JsonObject request) throws IOException {
        if (request == null) return answer(400, "请求格式错误", null);
        String refusal = feedbackRefusal;
        if (refusal != null) return answer(500, refusal, null);
        feedbacks.add(request);
        if (feedbackFile != null) {
            Files.write(feedbackFile.toPath(), (GSON.toJson(request) + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        return answer(200, "success", "感谢您的反馈，我们会尽快处理");
    }

    private static JsonObject parse(String body) {
        try {
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, Object> answer(int code, String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    /** Arguments: [port (default 8866)] [config file (default stubs/server-data/config.json)] [feedback file (default target/feedback.jsonl)] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8866;
        File config = new File(args.length > 1 ? args[1] : "stubs/server-data/config.json");
        File feedback = new File(args.length > 2 ? args[2] : "target/feedback.jsonl");
        ApiServer server = new ApiServer(port, config, feedback);
        System.out.println("API server stand-in on " + server.getUrl() + " (config " + config + ", feedback " + feedback + ")");
    }
}
