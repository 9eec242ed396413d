/*
 * Stand-in for the app's backend (the server behind util/api/Api.java), which is not to be had
 * here. A small HTTP server (the JDK's com.sun.net.httpserver + Gson) keeping its state in memory:
 * it registers and checks users, issues tokens, filters and pages lists by the request's fields and
 * stores what the app posts. What only an admin side would create (estates, houses, goods, circles,
 * activities, the dictionary) comes from the seed file seed.json beside this file. SMS codes are made
 * per phone and printed on the console (a stand-in SMS gateway).
 *
 * Every answer is the app's HttpResult envelope: {code, msg, body[, page, pages, total]}, code 1 for
 * success (SubscriberCallBack.SUCCESS_CODE), -1 for a refused request with its reason in msg, 4 when
 * the token is missing or unknown on an endpoint that needs a user.
 *
 * Start: mvn -q test-compile exec:exec@server -Dserver.port=8080 (README); tests start it in-process.
 */
package juu.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** What a handler gets: the request's fields (query, form or JSON body), its user and raw body. */
    public static final class Req {
        public final String method;
        public final String path;
        public final JsonObject params;
        public final byte[] raw;
        public final String token;
        final StubServer server;

        Req(String method, String path, JsonObject params, byte[] raw, String token, StubServer server) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.raw = raw;
            this.token = token;
            this.server = server;
        }

        /** The logged-in user, or a code-4 answer (login expired) when the token is unknown. */
        public JsonObject user() {
            JsonObject user = token == null ? null : server.store.userByToken(token);
            if (user == null) throw new Refused(4, "登录失效，请重新登录");
            return user;
        }

        public String str(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int num(String key, int dflt) {
            String s = str(key);
            try {
                return s.isEmpty() ? dflt : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** A field the request must carry, else -1 with msg. */
        public String need(String key, String msg) {
            String s = str(key);
            if (s.trim().isEmpty()) throw new Refused(-1, msg);
            return s;
        }
    }

    /** A refused request: answered as {code, msg}. */
    public static final class Refused extends RuntimeException {
        final int code;

        public Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One page of a list, answered with page, pages and total beside the body. */
    public static final class Page {
        final List<JsonElement> items;
        final int page, pages, total;

        Page(List<JsonElement> items, int page, int pages, int total) {
            this.items = items;
            this.page = page;
            this.pages = pages;
            this.total = total;
        }
    }

    /** An answer outside the envelope, e.g. a file to download. */
    public static final class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public interface Handler {
        Object handle(Req req);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    public StubServer() {
        AccountApi.register(this);
        HomeApi.register(this);
        MessageApi.register(this);
        ProfileApi.register(this);
        RealNameApi.register(this);
        LockApi.register(this);
        WalletApi.register(this);
        ShopApi.register(this);
        OrderApi.register(this);
        CommunityApi.register(this);
        HouseApi.register(this);
        // the stand-in SMS gateway's inbox: the last code sent to a phone, as the phone shows it
        route("GET", "sms/inbox", req -> store.smsCode(req.need("mobile", "mobile")));
    }

    /** Adds an endpoint, e.g. route("POST", "lock/app/v1/token", handler); "upload/" takes every path under upload/. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " /" + path, handler);
    }

    /** Pages a list by the request's page and size (1-based; size 10 when not given). */
    public static Page page(Req req, List<? extends JsonElement> all) {
        int size = Math.max(1, req.num("size", req.num("pageSize", 10)));
        int page = Math.max(1, req.num("page", req.num("pageNum", 1)));
        int total = all.size();
        int from = Math.min(total, (page - 1) * size);
        List<JsonElement> items = new ArrayList<JsonElement>(all.subList(from, Math.min(total, from + size)));
        return new Page(items, page, (total + size - 1) / size, total);
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        store.resolvePictures(url());
        http.start();
        System.out.println("stubs/server: the smart lock answers at " + LockSocket.listen(this, port()));
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app is pointed at (-Djuu.api.url). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            byte[] raw = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            Handler handler = routes.get(ex.getRequestMethod() + " " + path);
            if (handler == null) handler = routes.get(ex.getRequestMethod() + " " + path.substring(0, path.indexOf('/', 1) + 1));
            if (handler == null) {
                send(ex, 404, "{\"code\":-1,\"msg\":\"no such endpoint\"}");
                return;
            }
            JsonObject params = new JsonObject();
            addForm(params, ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/json") && raw.length > 0) {
                JsonElement body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) params.add(e.getKey(), e.getValue());
                } else {
                    params.add("list", body);
                }
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                addForm(params, new String(raw, StandardCharsets.UTF_8));
            }
            String token = ex.getRequestHeaders().getFirst("token");
            Req req = new Req(ex.getRequestMethod(), path, params, raw, token == null || token.isEmpty() ? null : token, this);
            Object body;
            synchronized (store) {
                body = handler.handle(req);
            }
            if (body instanceof Raw) {
                ex.getResponseHeaders().set("Content-Type", ((Raw) body).type);
                ex.sendResponseHeaders(200, ((Raw) body).bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(((Raw) body).bytes);
                }
                return;
            }
            answer.addProperty("code", 1);
            answer.addProperty("msg", "成功");
            if (body instanceof Page) {
                Page p = (Page) body;
                JsonArray items = new JsonArray();
                for (JsonElement e : p.items) items.add(e);
                answer.add("body", items);
                answer.addProperty("page", p.page);
                answer.addProperty("pages", p.pages);
                answer.addProperty("total", p.total);
            } else {
                answer.add("body", body instanceof JsonElement ? (JsonElement) body : GSON.toJsonTree(body));
            }
        } catch (Refused r) {
            answer = new JsonObject();
            answer.addProperty("code", r.code);
            answer.addProperty("msg", r.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = new JsonObject();
            answer.addProperty("code", -500);
            answer.addProperty("msg", "服务器异常");
        }
        send(ex, 200, GSON.toJson(answer));
    }

    private static void addForm(JsonObject params, String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            // a repeated key (Retrofit's @Query String[]: ids=a&ids=b) keeps all its values, as an array
            JsonElement had = params.get(key);
            if (had == null) {
                params.addProperty(key, value);
            } else {
                JsonArray values = had.isJsonArray() ? had.getAsJsonArray() : new JsonArray();
                if (!had.isJsonArray()) values.add(had);
                values.add(value);
                params.add(key, values);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer().start(Integer.getInteger("server.port", 8080));
        System.out.println("stubs/server listening on " + server.url());
    }
}
