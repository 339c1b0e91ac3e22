/*
 * Stand-in for the shop's two outside servers, which can't be had here: the shop directory (the
 * app's Urls.BASE_URL_MAIN, served here under /dashboard/api/v1/) and each shop's own API (the
 * shop's domain + "/", served here under /shops/<id>/). One small in-memory HTTP server on
 * 127.0.0.1; every answer is computed from seed.json (beside this file, on the class path) and the
 * state.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Routes: /dashboard/api/v1/&lt;endpoint&gt; (directory), /shops/&lt;id&gt;/&lt;endpoint&gt; (one
 * shop's API), /images/&lt;name&gt;.png (a PNG from the class path). Endpoints are looked up by
 * name in {@link #main} and {@link #shop}; an endpoint with a trailing id (items/12) is looked up
 * as "items/{id}" and gets the id in {@link Req#pathArg}.
 */
public class ShopBackend {

    /** Shops per list-shops page; the seed has enough shops for three pages. */
    static final int SHOP_PAGE_SIZE = 3;
    static final String MAIN_PATH = "/dashboard/api/v1/";
    static final String SHOP_PATH = "/shops/";
    static final String IMAGE_PATH = "/images/";

    /** One endpoint: answers the JSON to send (status 200), or an HTML page as a JSON string ({@link #html}). */
    interface Handler {
        JsonElement handle(Req req) throws Exception;
    }

    /** Thrown by handlers (or the router) to answer a non-200 status with a JSON body. */
    static class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One parsed request. */
    static class Req {
        String method;
        /** The request's path, without the query. */
        String path;
        /** Endpoint name as routed, e.g. "list-shops" or "items/{id}". */
        String endpoint;
        /** The trailing path segment of an "x/{id}" endpoint, else null. */
        String pathArg;
        /** The shop of a /shops/&lt;id&gt;/ request, else null. */
        JsonObject shop;
        int shopId;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        /** The body when it is a JSON object, else null. */
        JsonObject json;

        /** A parameter from the query, else the form body, else the JSON body; null if absent. */
        String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (form.containsKey(name)) {
                return form.get(name);
            }
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        int intParam(String name, int fallback) {
            String s = param(name);
            if (s == null || s.trim().isEmpty()) {
                return fallback;
            }
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        int pathId() {
            try {
                return Integer.parseInt(pathArg);
            } catch (NumberFormatException e) {
                throw new HttpError(404, "bad id: " + pathArg);
            }
        }
    }

    /** Everything the server knows; each area of shop endpoints keeps its own state beside it. */
    static class State {
        final List<JsonObject> shops = new ArrayList<>();
        final List<JsonObject> instructions = new ArrayList<>();
        /** The shops' clients: shop_id, client_id, api_token and the account's fields. */
        final List<JsonObject> clients = new ArrayList<>();
        /**
         * The shops' orders, oldest first: the keys of the app's order Request (id, shop_id,
         * client_id, order_no, status, status_display, human_date, created_at, delivery_date, total,
         * fee, fee_type, coupon_id, coupon_disc, discount, discount_val, net, payment_type, fort_id,
         * is_shipping, address, lat, lon, client_name, email, mobile), plus "lines": [{item_id,
         * unit_id, quantity, item_notes, name, unit, price, total}].
         */
        final List<JsonObject> orders = new ArrayList<>();
        /** Notifications made on order events: id, shop_id, client_id, order_id, message, created_at. */
        final List<JsonObject> notifications = new ArrayList<>();
        volatile boolean autoStart;

        /** The client whose api_token the request carries, in the request's shop; null for guests. */
        JsonObject client(Req req) {
            String token = req.param("api_token");
            for (JsonObject c : clients) {
                if (token != null && !token.isEmpty() && c.get("shop_id").getAsInt() == req.shopId
                        && token.equals(c.get("api_token").getAsString())) {
                    return c;
                }
            }
            return null;
        }

        JsonObject shop(int id) {
            for (JsonObject s : shops) {
                if (s.get("id").getAsInt() == id) {
                    return s;
                }
            }
            return null;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer server;
    private final String base;
    volatile State state;
    /** Directory endpoints, by name under /dashboard/api/v1/. */
    final Map<String, Handler> main = new HashMap<>();
    /** Shop endpoints, by name under /shops/&lt;id&gt;/. */
    final Map<String, Handler> shop = new HashMap<>();
    /** The catalogue area (products by shop and id for the other areas). */
    Catalog catalog;
    /** The accounts area (for tests: the codes it would send by message). */
    private Accounts accounts;

    private ShopBackend(HttpServer server) {
        this.server = server;
        this.base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
        reset();
        server.createContext("/", this::serve);
    }

    /** Forgets all state: back to the seed, as at start. */
    public synchronized void reset() {
        state = new State();
        main.clear();
        shop.clear();
        loadSeed();
        String prop = System.getProperty("stub.autoStart");
        if (prop != null) {
            state.autoStart = Boolean.parseBoolean(prop);
        }

        main.put("list-shops", this::listShops);
        main.put("list-instructions", this::listInstructions);
        // Each area of shop endpoints (its own class and seed file) registers into `shop` here.
        catalog = new Catalog(this);
        new ProductActions(this);
        new Orders(this);
        new MyOrders(this);
        accounts = new Accounts(this);
        new Info(this);
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static ShopBackend start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ShopBackend backend = new ShopBackend(server);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new RuntimeException("cannot start the stub backend on port " + port, e);
        }
    }

    /** The directory's base URL, with its trailing slash. */
    public String mainUrl() {
        return base + MAIN_PATH;
    }

    /** A shop's domain as list-shops answers it (no trailing slash; ends in the shop id). */
    public String shopUrl(int shopId) {
        return base + SHOP_PATH + shopId;
    }

    /** The activation or reset code the shop would have sent to this phone; null if none. */
    public synchronized String codeFor(int shopId, String tele) {
        return accounts.codeFor(shopId, tele);
    }

    public void setAutoStart(boolean autoStart) {
        state.autoStart = autoStart;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ShopBackend backend = start(port);
        System.out.println("Stub shop backend: " + backend.mainUrl());
    }

    // ---- directory endpoints ----

    /** list-shops?page=N[&name=TEXT]: shops whose shop_name contains TEXT, three a page. */
    private JsonElement listShops(Req req) {
        String name = req.param("name");
        String needle = name == null ? "" : name.trim().toLowerCase(Locale.ROOT);
        List<JsonElement> found = new ArrayList<>();
        for (JsonObject s : state.shops) {
            if (s.get("shop_name").getAsString().toLowerCase(Locale.ROOT).contains(needle)) {
                JsonObject out = s.deepCopy();
                out.addProperty("domain", shopUrl(s.get("id").getAsInt()));
                found.add(out);
            }
        }
        JsonObject page = paged(req, found, SHOP_PAGE_SIZE);
        page.addProperty("auto_start", state.autoStart);
        return ok(page);
    }

    private JsonElement listInstructions(Req req) {
        JsonArray slides = new JsonArray();
        for (JsonObject s : state.instructions) {
            slides.add(s.deepCopy());
        }
        return ok(slides);
    }

    // ---- answer helpers ----

    /** {"status":true,"data":data} */
    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("data", data);
        return o;
    }

    /** An HTML page for a handler to answer: served as text/html, not as JSON. */
    static JsonPrimitive html(String page) {
        return new JsonPrimitive(page);
    }

    /** {"status":false,"msg":msg} */
    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("msg", msg);
        return o;
    }

    /** A Laravel-style page of items (page number from the "page" param, 1 if absent). */
    JsonObject paged(Req req, List<? extends JsonElement> items, int perPage) {
        int page = Math.max(1, req.intParam("page", 1));
        int total = items.size();
        int lastPage = Math.max(1, (total + perPage - 1) / perPage);
        int from = (page - 1) * perPage;
        int to = Math.min(total, from + perPage);
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++) {
            data.add(items.get(i));
        }
        String path = base + req.path;
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.add("data", data);
        o.addProperty("first_page_url", path + "?page=1");
        o.add("from", data.size() > 0 ? new JsonPrimitive(from + 1) : null);
        o.addProperty("last_page", lastPage);
        o.addProperty("last_page_url", path + "?page=" + lastPage);
        o.addProperty("next_page_url", page < lastPage ? path + "?page=" + (page + 1) : null);
        o.addProperty("path", path);
        o.addProperty("per_page", perPage);
        o.addProperty("prev_page_url", page > 1 ? path + "?page=" + (page - 1) : null);
        o.add("to", data.size() > 0 ? new JsonPrimitive(to) : null);
        o.addProperty("total", total);
        return o;
    }

    /** Copy of e with every string starting with /images/ made absolute on this server. */
    private JsonElement absolute(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return e;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                o.add(en.getKey(), absolute(en.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(absolute(x));
            }
            return a;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isString() && p.getAsString().startsWith(IMAGE_PATH)) {
            return new JsonPrimitive(base + p.getAsString());
        }
        return p;
    }

    // ---- plumbing ----

    /** A seed file beside this class on the class path (stubserver/&lt;name&gt;). */
    static JsonObject seed(String name) {
        InputStream in = ShopBackend.class.getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException(name + " not on the class path (stubserver/" + name + ")");
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name, e);
        }
    }

    private void loadSeed() {
        JsonObject seed = seed("seed.json");
        state.autoStart = seed.has("auto_start") && seed.get("auto_start").getAsBoolean();
        for (JsonElement s : seed.getAsJsonArray("shops")) {
            state.shops.add(s.getAsJsonObject());
        }
        for (JsonElement s : seed.getAsJsonArray("instructions")) {
            state.instructions.add(s.getAsJsonObject());
        }
        for (JsonElement c : seed("accounts.json").getAsJsonArray("clients")) {
            state.clients.add(c.getAsJsonObject());
        }
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        int code = 200;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(IMAGE_PATH)) {
                code = sendImage(ex, path.substring(IMAGE_PATH.length()));
                return;
            }
            JsonElement answer;
            try {
                answer = route(ex, path);
            } catch (HttpError e) {
                code = e.code;
                answer = fail(e.getMessage());
            } catch (Exception e) {
                code = 500;
                answer = fail(e.toString());
                e.printStackTrace();
            }
            if (answer.isJsonPrimitive()) {
                send(ex, code, "text/html; charset=utf-8", answer.getAsString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, code, "application/json; charset=utf-8",
                        GSON.toJson(absolute(answer)).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            System.out.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
            ex.close();
        }
    }

    private JsonElement route(HttpExchange ex, String path) throws Exception {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = path;
        Map<String, Handler> routes;
        String rest;
        if (path.startsWith(MAIN_PATH)) {
            routes = main;
            rest = path.substring(MAIN_PATH.length());
        } else if (path.startsWith(SHOP_PATH)) {
            String tail = path.substring(SHOP_PATH.length());
            int slash = tail.indexOf('/');
            String id = slash < 0 ? tail : tail.substring(0, slash);
            try {
                req.shopId = Integer.parseInt(id);
            } catch (NumberFormatException e) {
                throw new HttpError(404, "no shop " + id);
            }
            req.shop = state.shop(req.shopId);
            if (req.shop == null) {
                throw new HttpError(404, "no shop " + id);
            }
            routes = shop;
            rest = slash < 0 ? "" : tail.substring(slash + 1);
        } else {
            throw new HttpError(404, "no route " + path);
        }
        while (rest.endsWith("/")) {
            rest = rest.substring(0, rest.length() - 1);
        }
        Handler h = routes.get(rest);
        req.endpoint = rest;
        int last = rest.lastIndexOf('/');
        if (h == null && last > 0) {
            req.endpoint = rest.substring(0, last) + "/{id}";
            req.pathArg = rest.substring(last + 1);
            h = routes.get(req.endpoint);
        }
        if (h == null) {
            throw new HttpError(404, "no endpoint " + rest);
        }
        parseParams(ex, req);
        return h.handle(req);
    }

    private static void parseParams(HttpExchange ex, Req req) throws IOException {
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), req.query);
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        if (type != null && type.contains("x-www-form-urlencoded")) {
            parseUrlEncoded(text, req.form);
        } else if (type != null && type.contains("json")) {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                req.json = e.getAsJsonObject();
            }
        }
    }

    private static void parseUrlEncoded(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Sends a PNG from the class path (stubserver/&lt;name&gt;); answers the status sent. */
    private static int sendImage(HttpExchange ex, String name) throws IOException {
        InputStream in = name.matches("[A-Za-z0-9_-]+\\.png") ? ShopBackend.class.getResourceAsStream(name) : null;
        if (in == null) {
            send(ex, 404, "text/plain", ("no image " + name).getBytes(StandardCharsets.UTF_8));
            return 404;
        }
        try {
            send(ex, 200, "image/png", readAll(in));
        } finally {
            in.close();
        }
        return 200;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
