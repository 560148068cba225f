// Stands in for the app's own servers (quote, trade, account and web centres, and the quote push),
// which cannot be reached from here. A loopback HTTP server answers the API paths the app calls,
// and a TCP server speaks ConductRepository's push framing; every answer is computed from the
// request and the store (market.json beside this package, plus what the requests change).
// Start with StubServer.start(port) or `java server.stub.StubServer [port]`; point the app at it
// with -Dapp.server.host=http://127.0.0.1:<port> (ServerUrls.HOST_OVERRIDE_PROPERTY).
package server.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    /** A refusal: sent as {"code": code, "msg": msg} with HTTP 200, as the app's servers do. */
    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Req {
        String path, base, token, requestId, ip;
        com.sun.net.httpserver.Headers headers;
        final JsonObject p = new JsonObject(); // query, form and top-level JSON body fields together
        JsonElement body;
        Store.Account user;

        String header(String k) {
            return headers.getFirst(k);
        }

        String s(String k) {
            return Json.str(p, k);
        }

        double d(String k, double def) {
            return Json.num(p, k, def);
        }

        int i(String k, int def) {
            return (int) d(k, def);
        }

        Store.Account need() throws ApiError {
            if (user == null) throw new ApiError(300101, "Login expired, please log in again");
            return user;
        }

        JsonObject obj(String k) {
            JsonElement e = p.get(k);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        JsonArray arr(String k) {
            JsonElement e = k == null ? body : p.get(k);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
    }

    static final Map<String, Handler> ROUTES = new HashMap<>();
    static Store store;
    private static HttpServer http;
    private static PushServer push;

    static void on(Handler h, String... paths) {
        for (String p : paths) ROUTES.put(p, h);
    }

    static {
        Api.register();
        Account.register();
        Messages.register();
        Services.register();
        News.register();
        Config.register();
        FlashNews.register();
        Statements.register();
        MarketLists.register();
        Options.register();
        Kinds.register();
        StockConnect.register();
        Cbbc.register();
        StockInfo.register();
        StockExtras.register();
        Finance.register();
        QuoteExtras.register();
        Analysis.register();
    }

    /** Starts both servers on the loopback interface; port 0 picks a free one. Returns the HTTP port. */
    public static synchronized int start(int port) throws Exception {
        if (http != null) return http.getAddress().getPort();
        store = Store.load();
        InetAddress lo = InetAddress.getLoopbackAddress();
        push = new PushServer(store, lo);
        http = HttpServer.create(new InetSocketAddress(lo, port), 0);
        http.createContext("/", StubServer::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        if (push != null) push.close();
        http = null;
        push = null;
    }

    public static int pushPort() {
        return push.port();
    }

    /** The captcha last sent to the phone: the stand-in for the text message. */
    public static String captchaFor(String areaCode, String phone) {
        return store.captchas.get(areaCode + "-" + phone);
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server: http://127.0.0.1:" + port + " push 127.0.0.1:" + pushPort()
                + "  (app: -Dapp.server.host=http://127.0.0.1:" + port + ")");
        Thread.currentThread().join();
    }

    private static void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        String out;
        byte[] raw = null;
        try {
            Req r = parse(ex);
            Handler h = ROUTES.get(r.path);
            if (r.path.endsWith(".html")) {
                type = "text/html; charset=utf-8";
                out = Web.page(r);
            } else if (r.path.equals("/" + Json.str(store.release, "file"))) { // the release that the update answer names
                type = "application/vnd.android.package-archive";
                raw = Config.release();
                out = null;
            } else if (h == null) {
                status = 404;
                out = Json.GSON.toJson(Json.m("code", 404, "msg", "No such API: " + r.path, "data", null));
            } else {
                Object data;
                int code = 0;
                String msg = "success";
                try {
                    data = h.handle(r);
                } catch (ApiError e) {
                    data = null;
                    code = e.code;
                    msg = e.getMessage();
                }
                // A file (a statement's PDF) goes out as it is, without the JSON envelope.
                if (data instanceof byte[]) {
                    raw = (byte[]) data;
                    type = "application/pdf";
                }
                out = Json.GSON.toJson(Json.m("code", code, "msg", msg, "data", raw != null ? null : data));
            }
        } catch (Exception e) {
            status = 500;
            out = Json.GSON.toJson(Json.m("code", 500, "msg", String.valueOf(e), "data", null));
        }
        byte[] bytes = raw != null ? raw : out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("(.)/$", "$1");
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host");
        form(r.p, ex.getRequestURI().getRawQuery());
        String text;
        try (InputStream in = ex.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (text.startsWith("{") || text.startsWith("[")) {
            r.body = JsonParser.parseString(text);
            if (r.body.isJsonObject()) r.body.getAsJsonObject().entrySet().forEach(e -> r.p.add(e.getKey(), e.getValue()));
        } else if (!String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/")) { // no handler reads the parts of a multipart body
            form(r.p, text);
        }
        r.token = ex.getRequestHeaders().getFirst("Authorization");
        r.requestId = ex.getRequestHeaders().getFirst("X-Request-Id");
        r.headers = ex.getRequestHeaders();
        r.ip = ex.getRemoteAddress().getAddress().getHostAddress();
        r.user = r.token == null ? null : store.sessions.get(r.token);
        return r;
    }

    private static void form(JsonObject into, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static <T> List<T> page(List<T> all, int from, int size) {
        from = Math.max(0, from);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + Math.max(0, size))));
    }

    static <T> Comparator<T> order(Comparator<T> c, boolean desc) {
        return desc ? c.reversed() : c;
    }
}
