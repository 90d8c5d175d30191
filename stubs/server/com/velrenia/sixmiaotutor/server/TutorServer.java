/*
 * Stand-in for the app's backend, HttpUrls.BASEURL = http://tutor-api.example/tutor.html (and
 * HttpUrls.URL + HttpUrls.SETTING = /api/common/jshopconf, the article pages under HttpUrls.AGREEURL,
 * and the image URLs it hands out). Written from the app's callers only: a small HTTP server
 * (JDK com.sun.net.httpserver + Gson) over the in-memory Store, which does the real work.
 *
 * The app reaches it through the JVM proxy properties (-Dhttp.proxyHost=127.0.0.1
 * -Dhttp.proxyPort=<port>), so requests arrive with an absolute URI; only the path counts here.
 *
 *   POST /tutor.html        form (urlencoded or multipart) with `method` and its params, plus
 *                           `token` (added by JsonCallback). Answers the envelope
 *                           {"status":true|false,"code":<int>,"msg":"...","data":...}.
 *                           A method that needs a login answers code 14007 for a missing or
 *                           unknown token. A handler's FileAnswer is sent as its bytes instead
 *                           (info.downAccountItems, also asked by GET with the params in the query).
 *   GET|POST /api/common/jshopconf   the system settings as a bare SettingEntity object.
 *   GET /uploads/<id>.<ext> the bytes of an info.upload.
 *   GET /static/<name>      a generated placeholder PNG (the seed's images).
 *   GET /wap/pages/article/index?id=N   the article page (AgreeActivity, WebActivity).
 *
 * Methods are handlers in a map from method name to lambda (see on(...) and CoreMethods); add more
 * with server.on("x.y", call -> ...) or in another class registering itself the same way.
 */
package com.velrenia.sixmiaotutor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class TutorServer {

    /** The host the app names; URLs handed to the app start with this. */
    public static final String PUBLIC_BASE = "http://tutor-api.example";

    public static final int CODE_OK = 200;
    public static final int CODE_FAIL = 400;
    public static final int CODE_NOT_LOGGED_IN = 14007;
    public static final int CODE_UNKNOWN_METHOD = 404;

    // ------------------------------------------------------------------ handler API

    /** One app method. Returns the `data` of the answer (null for none) or an Answer. */
    public interface Handler {
        Object handle(Call call) throws ApiException;
    }

    /** A failed answer: status false with this code and message. */
    public static class ApiException extends Exception {
        public final int code;

        public ApiException(String msg) {
            this(CODE_FAIL, msg);
        }

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A successful answer with its own message (and extra top-level fields if needed). */
    public static class Answer {
        public final Object data;
        public final String msg;
        public final JsonObject extra = new JsonObject();

        public Answer(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }

        /** An extra field next to status/code/msg/data (e.g. SimpleResponseList's available_point). */
        public Answer with(String name, Object value) {
            extra.add(name, Store.json(value));
            return this;
        }
    }

    /** A method's answer sent as a file (e.g. info.downAccountItems) instead of the envelope. */
    public static class FileAnswer {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        public FileAnswer(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static Answer ok(Object data, String msg) {
        return new Answer(data, msg);
    }

    public static Answer ok(String msg) {
        return new Answer(null, msg);
    }

    public static ApiException fail(String msg) {
        return new ApiException(msg);
    }

    /** A request: its params and files, the store, and the logged-in account if any. */
    public static class Call {
        public final String method;
        public final Map<String, List<String>> params;
        public final Map<String, FilePart> files;
        public final Store store;
        /** The live account row of the token, or null (always set for methods needing a login). */
        public final JsonObject account;
        public final String token;

        Call(String method, Map<String, List<String>> params, Map<String, FilePart> files, Store store,
             JsonObject account, String token) {
            this.method = method;
            this.params = params;
            this.files = files;
            this.store = store;
            this.account = account;
            this.token = token;
        }

        /** The param (last value if sent more than once), or null. */
        public String param(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(v.size() - 1);
        }

        public String param(String name, String def) {
            String v = param(name);
            return v == null ? def : v;
        }

        /** The param trimmed, or "" when absent. */
        public String str(String name) {
            String v = param(name);
            return v == null ? "" : v.trim();
        }

        public boolean has(String name) {
            String v = param(name);
            return v != null && !v.trim().isEmpty();
        }

        public List<String> all(String name) {
            List<String> v = params.get(name);
            return v == null ? Collections.<String>emptyList() : v;
        }

        public int intParam(String name, int def) {
            String v = param(name);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double doubleParam(String name, double def) {
            String v = param(name);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The param, or a failed answer with msg when it is absent or blank. */
        public String require(String name, String msg) throws ApiException {
            if (!has(name)) throw fail(msg);
            return str(name);
        }

        public FilePart file(String name) {
            return files.get(name);
        }

        public int userId() {
            return Store.intOf(account, "user_id", 0);
        }

        public int tutorId() {
            return Store.intOf(account, "tutor_id", 0);
        }

        public int shopId() {
            return Store.intOf(account, "shop_id", 0);
        }

        /**
         * One page of rows as {"list":[...],"total":n,"page":p,"limit":l} by the page (1-based,
         * default 1) and limit (default 10) params.
         */
        public JsonObject page(List<? extends JsonElement> rows) {
            return TutorServer.page(rows, intParam("page", 1), intParam("limit", 10));
        }
    }

    /** A file of a multipart request. */
    public static class FilePart {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        FilePart(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Rows page p (1-based) of size limit, as {"list","total","page","limit"}. */
    public static JsonObject page(List<? extends JsonElement> rows, int page, int limit) {
        if (page < 1) page = 1;
        if (limit < 1) limit = 10;
        JsonArray list = new JsonArray();
        int from = (page - 1) * limit;
        for (int i = from; i < rows.size() && i < from + limit; i++) list.add(rows.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", rows.size());
        o.addProperty("page", page);
        o.addProperty("limit", limit);
        return o;
    }

    // ------------------------------------------------------------------ server

    private static final class Route {
        final boolean needsLogin;
        final Handler handler;

        Route(boolean needsLogin, Handler handler) {
            this.needsLogin = needsLogin;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Store store;
    private HttpServer http;
    private ExecutorService executor;
    private volatile boolean quiet = Boolean.getBoolean("tutor.quiet");

    public TutorServer() {
        this(new Store());
    }

    public TutorServer(Store store) {
        this.store = store;
        CoreMethods.register(this);
        StoreMethods.register(this);
        ClerkMethods.register(this);
        LoginMethods.register(this);
        OperateMethods.register(this);
        SettingMethods.register(this);
        MessageMethods.register(this);
        ProjectsMethods.register(this);
        HomeMethods.register(this);
        MoneyMethods.register(this);
        CouponMethods.register(this);
        MemberMethods.register(this);
        MineMethods.register(this);
    }

    /** Starts a server with a fresh store on the port (0 = a free one) of 127.0.0.1. */
    public static TutorServer start(int port) throws IOException {
        TutorServer s = new TutorServer();
        s.listen(port);
        return s;
    }

    public synchronized TutorServer listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "tutor-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
        log("listening on 127.0.0.1:" + port() + " (use -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port() + ")");
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public Store store() {
        return store;
    }

    /** Shortcut for store().lastSmsCode(mobile). */
    public String lastSmsCode(String mobile) {
        return store.lastSmsCode(mobile);
    }

    public void setQuiet(boolean quiet) {
        this.quiet = quiet;
    }

    /** Adds (or replaces) a method that needs a login. */
    public TutorServer on(String method, Handler handler) {
        return on(method, true, handler);
    }

    /** Adds (or replaces) a method; needsLogin false for the pre-login ones. */
    public synchronized TutorServer on(String method, boolean needsLogin, Handler handler) {
        routes.put(method, new Route(needsLogin, handler));
        return this;
    }

    public synchronized List<String> methods() {
        return new ArrayList<>(routes.keySet());
    }

    /** java ... TutorServer [port]: runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        TutorServer s = start(port);
        System.out.println("[tutor-server] methods: " + s.methods());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
            String verb = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            Map<String, List<String>> params = new LinkedHashMap<>();
            Map<String, FilePart> files = new LinkedHashMap<>();
            parseQuery(uri.getRawQuery(), params);
            if ("POST".equals(verb) || "PUT".equals(verb)) {
                byte[] body = ex.getRequestBody().readAllBytes();
                parseBody(ex.getRequestHeaders(), body, params, files);
            }

            if (path.equals("/api/common/jshopconf")) {
                JsonObject settings = store.object("settings");
                sendJson(ex, 200, settings == null ? "{}" : settings.toString());
            } else if (path.startsWith("/uploads/") && ("GET".equals(verb) || "HEAD".equals(verb))) {
                Store.Upload u = store.uploadByPath(path);
                if (u == null) sendText(ex, 404, "text/plain", "not found");
                else send(ex, 200, u.contentType, u.bytes);
            } else if (path.startsWith("/static/") && ("GET".equals(verb) || "HEAD".equals(verb))
                    && path.toLowerCase(Locale.ROOT).matches(".*/[^/.]+(\\.(png|jpe?g|gif|webp))?")) {
                send(ex, 200, "image/png", placeholderPng(path));
            } else if (path.startsWith("/wap/pages/article")) {
                articlePage(ex, params);
            } else if (params.containsKey("method")) {
                FileAnswer[] file = new FileAnswer[1];
                String answer = dispatch(params, files, file).toString();
                if (file[0] == null) sendJson(ex, 200, answer);
                else {
                    ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + file[0].fileName + "\"");
                    send(ex, 200, file[0].contentType, file[0].bytes);
                }
            } else if ("GET".equals(verb) && (path.equals("/") || path.endsWith("tutor.html"))) {
                sendText(ex, 200, "text/plain; charset=utf-8", "tutor-api stand-in; methods: " + methods());
            } else {
                sendText(ex, 404, "text/plain", "not found: " + path);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            JsonObject o = envelope(false, 500, "服务器错误: " + t, null);
            sendJson(ex, 200, o.toString());
        } finally {
            ex.close();
        }
    }

    /** Runs one method call and gives the envelope. Also usable directly from tests. */
    public JsonObject dispatch(Map<String, List<String>> params, Map<String, FilePart> files) {
        return dispatch(params, files, new FileAnswer[1]);
    }

    /** As dispatch(params, files); a handler's FileAnswer goes into file[0] (the envelope then tells of it). */
    private JsonObject dispatch(Map<String, List<String>> params, Map<String, FilePart> files, FileAnswer[] file) {
        List<String> m = params.get("method");
        String method = m == null || m.isEmpty() ? "" : m.get(m.size() - 1);
        Route route;
        synchronized (this) {
            route = routes.get(method);
        }
        JsonObject answer;
        synchronized (store) {
            if (route == null) {
                answer = envelope(false, CODE_UNKNOWN_METHOD, "接口不存在: " + method, null);
            } else {
                List<String> t = params.get("token");
                String token = t == null || t.isEmpty() ? null : t.get(t.size() - 1);
                JsonObject account = store.accountForToken(token);
                if (route.needsLogin && account == null) {
                    answer = envelope(false, CODE_NOT_LOGGED_IN, "登录已失效，请重新登录", null);
                } else {
                    Call call = new Call(method, params, files == null ? new LinkedHashMap<>() : files,
                            store, account, token);
                    try {
                        Object r = route.handler.handle(call);
                        if (r instanceof FileAnswer) {
                            file[0] = (FileAnswer) r;
                            answer = envelope(true, CODE_OK, "文件 " + file[0].fileName + ", " + file[0].bytes.length + " bytes", null);
                        } else if (r instanceof Answer) {
                            Answer a = (Answer) r;
                            answer = envelope(true, CODE_OK, a.msg == null ? "操作成功" : a.msg, a.data);
                            for (Map.Entry<String, JsonElement> e : a.extra.entrySet()) answer.add(e.getKey(), e.getValue());
                        } else {
                            answer = envelope(true, CODE_OK, "操作成功", r);
                        }
                    } catch (ApiException e) {
                        answer = envelope(false, e.code, e.getMessage(), null);
                    }
                }
            }
        }
        log(method + " " + describe(params, files) + " -> " + abbreviate(answer.toString()));
        return answer;
    }

    public static JsonObject envelope(boolean status, int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", Store.json(data));
        return o;
    }

    private void articlePage(HttpExchange ex, Map<String, List<String>> params) throws IOException {
        List<String> ids = params.get("id");
        String id = ids == null || ids.isEmpty() ? "" : ids.get(0);
        JsonObject a = store.find("articles", "id", id);
        if (a == null) {
            sendText(ex, 404, "text/html; charset=utf-8", "<html><body><p>文章不存在</p></body></html>");
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(Store.str(a, "title")) + "</title></head><body>"
                + "<h1>" + esc(Store.str(a, "title")) + "</h1>"
                + "<div>" + esc(Store.str(a, "content")).replace("\n", "<br>") + "</div></body></html>";
        sendText(ex, 200, "text/html; charset=utf-8", html);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A small PNG, its colour taken from the path, so every seed image URL loads. */
    static byte[] placeholderPng(String path) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int h = path.hashCode();
        g.setColor(new Color(120 + (h & 0x7f), 120 + ((h >> 8) & 0x7f), 120 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.WHITE);
        g.fillOval(28, 28, 40, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ parsing

    static void parseQuery(String raw, Map<String, List<String>> params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.computeIfAbsent(decode(k), x -> new ArrayList<>()).add(decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static void parseBody(Headers headers, byte[] body, Map<String, List<String>> params,
                          Map<String, FilePart> files) {
        String type = headers.getFirst("Content-Type");
        if (type == null) type = "";
        String lower = type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("multipart/")) {
            String boundary = headerParam(type, "boundary");
            if (boundary != null) parseMultipart(body, boundary, params, files);
        } else if (lower.contains("json")) {
            // not sent by the app; kept as the raw body
            params.computeIfAbsent("_body", x -> new ArrayList<>()).add(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static String headerParam(String header, String name) {
        for (String part : header.split(";")) {
            String p = part.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    static void parseMultipart(byte[] body, String boundary, Map<String, List<String>> params,
                               Map<String, FilePart> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            else if (start < body.length && body[start] == '\n') start += 1;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int sep = 4;
            if (headerEnd < 0 || headerEnd > end) {
                headerEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
                sep = 2;
            }
            if (headerEnd >= 0 && headerEnd <= end) {
                String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int contentStart = headerEnd + sep;
                byte[] content = new byte[Math.max(0, end - contentStart)];
                System.arraycopy(body, contentStart, content, 0, content.length);
                String name = null, fileName = null, ctype = null;
                for (String line : head.split("\r?\n")) {
                    int colon = line.indexOf(':');
                    if (colon < 0) continue;
                    String hn = line.substring(0, colon).trim();
                    String hv = line.substring(colon + 1).trim();
                    if (hn.equalsIgnoreCase("Content-Disposition")) {
                        name = headerParam(hv, "name");
                        fileName = headerParam(hv, "filename");
                    } else if (hn.equalsIgnoreCase("Content-Type")) {
                        ctype = hv;
                    }
                }
                if (name != null) {
                    if (fileName != null) {
                        files.put(name, new FilePart(name, fileName, ctype, content));
                    } else {
                        params.computeIfAbsent(name, x -> new ArrayList<>())
                                .add(new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void sendJson(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendText(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ------------------------------------------------------------------ log

    private void log(String s) {
        if (!quiet) System.out.println("[tutor-server] " + s);
    }

    private static String describe(Map<String, List<String>> params, Map<String, FilePart> files) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            if (e.getKey().equals("method")) continue;
            if (sb.length() > 1) sb.append(", ");
            String v = String.join(",", e.getValue());
            if (e.getKey().contains("pwd") || e.getKey().equals("password")) v = "***";
            sb.append(e.getKey()).append('=').append(abbreviate(v));
        }
        if (files != null) for (FilePart f : files.values()) {
            if (sb.length() > 1) sb.append(", ");
            sb.append(f.name).append("=<file ").append(f.fileName).append(", ").append(f.bytes.length).append(" bytes>");
        }
        return sb.append('}').toString();
    }

    private static String abbreviate(String s) {
        return s.length() > 300 ? s.substring(0, 300) + "..." : s;
    }
}
