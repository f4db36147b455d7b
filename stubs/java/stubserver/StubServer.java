// Stand-in for the app's server, which cannot be had: a small HTTP server on 127.0.0.1 that
// answers the app's /api/ endpoints from in-memory state (JDK HttpServer + Gson only).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Every answer under /api/ is the app's envelope {"code", "msg", "data", "timestamp"}; code 0 is
 * success. Endpoints need the "token" header unless registered as open (no-auth*, captcha, app
 * version, map config). Handlers run one at a time under the lock on {@link #state}; before each,
 * paid trades and recharges are applied and orders move on in time.
 */
public final class StubServer {

    /** All data of the server, for tests to read and change. */
    public final State state = new State();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> exact = new HashMap<>();
    private final List<Route> prefixed = new ArrayList<>();

    interface Handler {
        Object handle(Req r);
    }

    private record Route(String method, String path, boolean open, Handler handler) {
    }

    /** A failed request: the envelope carries this code and message (and data, if any). */
    static final class ApiError extends RuntimeException {
        final int code;
        final Object data;

        ApiError(int code, String msg) {
            this(code, msg, null);
        }

        ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A reply sent as it is, without the envelope (files, AMap-shaped routes, pages). */
    record Raw(int status, String contentType, byte[] bytes) {
    }

    static {
        System.setProperty("sun.net.httpserver.nodelay", "true");   // no Nagle delay per answer
        System.setProperty("java.awt.headless", "true");            // images are drawn off-screen
    }

    public StubServer() {
        AccountApi.register(this);
        Captcha.register(this);
        OrderApi.register(this);
        WalletApi.register(this);
        MapApi.register(this);
    }

    /** Binds 127.0.0.1:port (0 = a free port) and returns the port. */
    public int start(int port) {
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.setExecutor(Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        int bound = new StubServer().start(port);
        System.out.println("Stub server: http://127.0.0.1:" + bound + "  (API under /api/)");
    }

    /** Registers a handler; a path ending in "/*" matches any rest, given as {@link Req#param}. */
    void on(String method, String path, boolean open, Handler handler) {
        Route route = new Route(method, path, open, handler);
        if (path.endsWith("/*")) {
            prefixed.add(route);
        } else {
            exact.put(method + " " + path, route);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (!path.startsWith("/api/")) {
                page(ex, path);
                return;
            }
            Req r = new Req(this, ex, path.substring(5));
            Route route = exact.get(r.method + " " + r.path);
            for (int i = 0; route == null && i < prefixed.size(); i++) {
                Route p = prefixed.get(i);
                String prefix = p.path.substring(0, p.path.length() - 1);
                if (p.method.equals(r.method) && r.path.startsWith(prefix) && r.path.length() > prefix.length()) {
                    route = p;
                    r.param = URLDecoder.decode(r.path.substring(prefix.length()), StandardCharsets.UTF_8);
                }
            }
            if (route == null) {
                reply(ex, 404, envelope(404, "no endpoint " + r.method + " /api/" + r.path, null));
                return;
            }
            Object out;
            synchronized (state) {
                long now = state.now();
                WalletApi.settle(state, now);
                OrderApi.advance(state, now);
                r.session = state.sessions.get(r.header("token"));
                try {
                    if (!route.open && r.session == null) {
                        throw new ApiError(401, "登录已失效，请重新登录");
                    }
                    Object data = route.handler.handle(r);
                    out = data instanceof Raw ? data : envelope(0, "success", data);
                } catch (ApiError e) {
                    out = envelope(e.code, e.getMessage(), e.data);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    out = envelope(2000, "系统异常: " + e, null);
                }
            }
            if (out instanceof Raw raw) {
                ex.getResponseHeaders().set("Content-Type", raw.contentType());
                ex.sendResponseHeaders(raw.status(), raw.bytes().length == 0 ? -1 : raw.bytes().length);
                ex.getResponseBody().write(raw.bytes());
            } else {
                reply(ex, 200, (String) out);
            }
        } finally {
            ex.close();
        }
    }

    /** An ordered map of the given keys and values (nulls allowed; Gson leaves them out). */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private String envelope(int code, String msg, Object data) {
        Map<String, Object> m = map(
                "code", code, "msg", msg, "data", data, "timestamp", String.valueOf(state.now()));
        return gson.toJson(m);
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** The web pages the app opens from its base URL (agreements, rules, partner pages). */
    private static void page(HttpExchange ex, String path) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String title = path.replaceAll("[<>&\"]", "");
        byte[] html = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3><p>Stub server page.</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
        ex.sendResponseHeaders(200, html.length);
        ex.getResponseBody().write(html);
    }

    /** One request: path below /api/, query, body and the caller's session (null if none). */
    static final class Req {
        final StubServer server;
        final State state;
        final String method, path;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        private final HttpExchange ex;
        State.Session session;
        String param;
        private JsonObject json;

        Req(StubServer server, HttpExchange ex, String path) throws IOException {
            this.server = server;
            this.state = server.state;
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.body = ex.getRequestBody().readAllBytes();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** "http://host:port" as the app reached this server, for URLs that point back here. */
        String base() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        }

        State.Account account() {
            if (session == null) throw new ApiError(401, "登录已失效，请重新登录");
            return session.account;
        }

        JsonObject json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                try {
                    JsonElement e = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                    if (!e.isJsonObject()) throw new ApiError(1000, "请求体应为JSON对象");
                    json = e.getAsJsonObject();
                } catch (RuntimeException e) {
                    throw e instanceof ApiError ? e : new ApiError(1000, "请求体不是JSON");
                }
            }
            return json;
        }

        /** A string member of the JSON body; null when absent, null or empty. */
        String str(String key) {
            JsonElement e = json().get(key);
            if (e == null || e.isJsonNull()) return null;
            String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return s.isEmpty() ? null : s;
        }

        String need(String key) {
            String s = str(key);
            if (s == null) throw new ApiError(1000, "缺少参数 " + key);
            return s;
        }

        /** A whole number from the body (number or numeric text), or def when absent. */
        long num(String key, long def) {
            return toLong(str(key), def, key);
        }

        static long toLong(String s, long def, String what) {
            if (s == null) return def;
            try {
                return new java.math.BigDecimal(s.trim()).longValueExact();
            } catch (RuntimeException e) {
                throw new ApiError(1000, "参数 " + what + " 不是整数: " + s);
            }
        }
    }
}
