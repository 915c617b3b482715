/*
 * Stand-in for the app's server (api.backend.example, app-server.example and the image/media hosts):
 * a small working replacement on the JDK's HTTP server, answering the endpoints the app calls from an
 * in-memory store seeded from backend/seed.json. The app reaches it as an HTTP proxy
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>), so routing goes by the path whatever the host.
 * Every POST answers {"code": int, "msg": String, "data": [...]}; code 0 means success.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** One endpoint: returns the data list, or a single element of it, or null for an empty list. */
    interface Route {
        Object handle(Call c);
    }

    /** A refused request: answered with this code and message and an empty data list. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Host put in front of stored image paths where the app shows the value as a full URL. */
    static final String IMAGE_HOST = "http://images.example";

    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private BackendServer(int port) throws IOException {
        store = Store.load();
        AccountRoutes.register(routes, store);
        DiaryRoutes.register(routes, store);
        CourseRoutes.register(routes, store);
        WalletRoutes.register(routes, store);
        Uploads.register(routes, store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // One root context: proxied requests carry an absolute URI, so dispatch goes by its path.
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] raw = readAll(ex.getRequestBody());
            if ("GET".equals(method) || "HEAD".equals(method)) {
                Store.StoredFile f;
                synchronized (store) {
                    f = store.files.get(path);
                }
                if (f == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, f.type, "HEAD".equals(method) ? null : f.data);
                }
                return;
            }
            Route route = routes.get(path);
            Map<String, Object> reply = new LinkedHashMap<>();
            int status = 200;
            if (route == null) {
                status = 404;
                reply.put("code", -1);
                reply.put("msg", "no such endpoint: " + path);
                reply.put("data", new ArrayList<>());
            } else {
                try {
                    Call call = new Call(store, ex.getRequestHeaders().getFirst("token"),
                            ex.getRequestHeaders().getFirst("Content-Type"), raw);
                    Object data;
                    synchronized (store) {
                        data = route.handle(call);
                    }
                    reply.put("code", 0);
                    reply.put("msg", "success");
                    reply.put("data", dataList(data));
                } catch (Fail f) {
                    reply.put("code", f.code);
                    reply.put("msg", f.getMessage());
                    reply.put("data", new ArrayList<>());
                }
            }
            send(ex, status, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("code", -1);
            reply.put("msg", "server error: " + e);
            reply.put("data", new ArrayList<>());
            send(ex, 500, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One request: its JSON body (empty for other bodies), raw bytes and the caller's token. */
    static final class Call {
        final Store store;
        final String token;
        final String contentType;
        final byte[] raw;
        final JsonObject body;

        Call(Store store, String token, String contentType, byte[] raw) {
            this.store = store;
            this.token = token;
            this.contentType = contentType == null ? "" : contentType;
            this.raw = raw;
            JsonObject b = new JsonObject();
            if (!this.contentType.startsWith("multipart/") && raw.length > 0) {
                try {
                    JsonElement e = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) {
                        b = e.getAsJsonObject();
                    }
                } catch (JsonParseException e) {
                    throw new Fail(-1, "请求格式错误");
                }
            }
            body = b;
        }

        private JsonElement get(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e;
        }

        /** The string value, or null when absent. */
        String str(String key) {
            JsonElement e = get(key);
            return e == null ? null : e.getAsString();
        }

        String str(String key, String def) {
            String s = str(key);
            return s == null ? def : s;
        }

        /** A required non-empty string. */
        String need(String key, String msg) {
            String s = str(key);
            if (empty(s)) {
                throw new Fail(-1, msg);
            }
            return s;
        }

        long lng(String key) {
            JsonElement e = get(key);
            try {
                return e == null ? 0 : e.getAsLong();
            } catch (NumberFormatException x) {
                throw new Fail(-1, key + " 格式错误");
            }
        }

        double dbl(String key) {
            JsonElement e = get(key);
            try {
                return e == null ? 0 : e.getAsDouble();
            } catch (NumberFormatException x) {
                throw new Fail(-1, key + " 格式错误");
            }
        }

        int integer(String key, int def) {
            JsonElement e = get(key);
            try {
                return e == null ? def : e.getAsInt();
            } catch (NumberFormatException x) {
                throw new Fail(-1, key + " 格式错误");
            }
        }

        boolean bool(String key) {
            JsonElement e = get(key);
            return e != null && e.getAsBoolean();
        }

        /** The user of the request's token, or null. */
        Store.User optUser() {
            String account = token == null ? null : store.tokens.get(token);
            return account == null ? null : store.users.get(account);
        }

        /** The user of the request's token; refused when there is none. */
        Store.User user() {
            Store.User u = optUser();
            if (u == null) {
                throw new Fail(-1, "登录已失效，请重新登录");
            }
            return u;
        }

        /** A child of the request's user. */
        Store.Child child(String childId) {
            Store.User u = user();
            Store.Child ch = childId == null ? null : store.children.get(childId);
            if (ch == null || !ch.owner.equals(u.account)) {
                throw new Fail(-1, "孩子信息不存在");
            }
            return ch;
        }

        /** One page of a list, by the body's page (from 1) and limit. */
        <T> List<T> page(List<T> all, int defLimit) {
            int page = Math.max(1, integer("page", 1));
            int limit = integer("limit", defLimit);
            if (limit <= 0) {
                return all;
            }
            long from = (long) (page - 1) * limit;
            if (from >= all.size()) {
                return new ArrayList<>();
            }
            return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + limit)));
        }
    }

    // ---- helpers shared by the route classes ----

    /** The data list of a reply (plain ArrayLists: Gson 2.8.5 can't reflect into JDK-private lists on 9+). */
    static List<Object> dataList(Object data) {
        List<Object> list = new ArrayList<>();
        if (data instanceof List) {
            list.addAll((List<?>) data);
        } else if (data != null) {
            list.add(data);
        }
        return list;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    /** Names travel Base64-encoded (UTF-8), as the app encodes and decodes them. */
    static String b64(String s) {
        return Base64.getEncoder().encodeToString(nz(s).getBytes(StandardCharsets.UTF_8));
    }

    static String unb64(String s) {
        if (s == null) {
            return "";
        }
        try {
            return new String(Base64.getMimeDecoder().decode(s.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** A stored image path as a full URL (values that already are URLs stay as they are). */
    static String url(String p) {
        if (empty(p) || p.startsWith("http://") || p.startsWith("https://")) {
            return nz(p);
        }
        return IMAGE_HOST + (p.startsWith("/") ? "" : "/") + p;
    }

    /** A URL as a path on this server (scheme and host dropped). */
    static String path(String u) {
        if (u == null) {
            return "";
        }
        int i = u.indexOf("://");
        if (i < 0) {
            return u;
        }
        int slash = u.indexOf('/', i + 3);
        return slash < 0 ? "/" : u.substring(slash);
    }

    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) {
            for (String p : s.split(",")) {
                if (!p.trim().isEmpty()) {
                    out.add(p.trim());
                }
            }
        }
        return out;
    }
}
