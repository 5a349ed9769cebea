package com.sytavo.mall.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sytavo.mall.config.MyConfig;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the mall backend that the app is a client of (the server behind every URL in
 * MyConfig), which can't be had here. A small HTTP server on a loopback port: its state lives in
 * memory, seeded from data.json beside it; its routes are the URL constants of MyConfig, read by
 * reflection, so the two can't drift. Requests are form POSTs (multipart for uploads) with the
 * token header; answers are the envelope {"code":"0","msg":..,"data":..}, failures carry a non-zero
 * code and a message. SMS codes it "sends" are written to its log, standing in for the phone.
 * Payments: no payment host exists, so orders stay unpaid; only test code may call markPaid.
 */
public class MallServer {

    /** The envelope code of an answer to a request that needs a login and has no valid token. */
    public static final String CODE_NOT_LOGGED_IN = "-100";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A route's work: the request in, the envelope out. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private final HttpServer http;
    private java.util.concurrent.ExecutorService pool;
    private final Map<String, String> routeNames = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    /** Everything the server holds: seeded from the data file, changed by the requests. */
    final State state;

    private MallServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
    }

    /**
     * Starts a server on the loopback port (0 = a free one) and sets the system property
     * mall.server to its root, so MyConfig (when it loads after this) points at it. With 0, the
     * port of an earlier start in this JVM is taken again when it is free, since MyConfig reads its
     * root once.
     */
    public static MallServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer http = null;
        String earlier = System.getProperty("mall.server");
        if (port == 0 && earlier != null && URI.create(earlier).getPort() > 0) {
            try {
                http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(earlier).getPort()), 0);
            } catch (IOException e) {
                http = null;
            }
        }
        if (http == null) http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        MallServer server = new MallServer(http, State.load(dataFile()));
        System.setProperty("mall.server", server.getUrl());
        server.readRoutes();
        new AccountApi(server).register();
        MallApi mall = new MallApi(server);
        mall.register();
        LocalApi local = new LocalApi(server, mall);
        local.register();
        new TakeoutApi(server, mall, local).register();
        new CouponApi(server, mall).register();
        for (String name : server.routeNames.values()) {
            if (!server.handlers.containsKey(name)) log("no handler for MyConfig." + name);
        }
        http.createContext("/", server::serve);
        server.pool = Executors.newFixedThreadPool(4);
        http.setExecutor(server.pool);
        http.start();
        log("listening on " + server.getUrl());
        if (!MyConfig.ROOT.equals(server.getUrl())) {
            log("note: MyConfig.ROOT is " + MyConfig.ROOT + " (loaded before this server started)");
        }
        return server;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The server root, as MyConfig takes it. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The last SMS code "sent" to a phone, or null. */
    public String lastSmsCode(String phone) {
        return state.smsCodes.get(phone);
    }

    /** The text of the last image captcha served for a device (source_key), or null. */
    public String lastCaptcha(String sourceKey) {
        return state.captchas.get(sourceKey == null ? "" : sourceKey);
    }

    /** Marks an order of any kind (mall, store, coupon, takeout) paid. Test code only. */
    public boolean markPaid(String orderNo) {
        synchronized (state) {
            return state.markPaid(orderNo);
        }
    }

    /** Ships a paid mall order (change_status 1 to 2) with a tracking number. Test code only. */
    public boolean shipOrder(String orderNo) {
        synchronized (state) {
            JsonObject o = state.find("orders", "orderno", orderNo);
            if (o == null || State.num(o, "change_status") != 1) return false;
            o.addProperty("change_status", 2);
            o.addProperty("status", 2);
            o.addProperty("send_name", "顺丰速运");
            o.addProperty("send_code", "SF" + randomDigits(state.random, 10));
            o.addProperty("send_time", State.now());
            return true;
        }
    }

    /** Approves a mall after-sales request (status 1 to 3), as the merchant would. Test code only. */
    public boolean approveReturn(String orderNo) {
        synchronized (state) {
            JsonObject ret = state.find("returns", "orderno", orderNo);
            if (ret == null || State.num(ret, "status") != 1) return false;
            ret.addProperty("status", 3);
            return true;
        }
    }

    /** Moves a paid takeout order on to food_state 6 (delivered), as the shop and rider would. Test code only. */
    public boolean finishFoodOrder(String orderNo) {
        synchronized (state) {
            JsonObject o = state.find("foodOrders", "orderno", orderNo);
            if (o == null || State.num(o, "food_state") == 0 || State.num(o, "food_state") == 7) return false;
            o.addProperty("food_state", 6);
            return true;
        }
    }

    /** Records the user's sign-ins on each of the given number of days before today. Test code only. */
    public void signedInBefore(String phone, int days) {
        synchronized (state) {
            String id = State.str(state.userByPhone(phone), "id");
            for (int i = 1; i <= days; i++) {
                JsonObject s = new JsonObject();
                s.addProperty("key", id + "@" + java.time.LocalDate.now().minusDays(i));
                s.addProperty("userid", id);
                state.list("signins").add(s);
            }
        }
    }

    /** A copy of the user with this phone as the server holds it, or null. */
    public JsonObject user(String phone) {
        synchronized (state) {
            JsonObject u = state.userByPhone(phone);
            return u == null ? null : u.deepCopy();
        }
    }

    /** The data file's object under key (e.g. "version"), live: a test may change what comes next. Test code only. */
    public JsonObject data(String key) {
        synchronized (state) {
            return state.obj(key);
        }
    }

    /** Adds a record to a collection (e.g. one more shop). Test code only. */
    public void add(String name, JsonObject record) {
        synchronized (state) {
            state.list(name).add(record);
        }
    }

    /** A copy of a collection the server holds (e.g. "orders", "addresses", "cart"). */
    public JsonArray collection(String name) {
        synchronized (state) {
            return state.list(name).deepCopy();
        }
    }

    /** Starts alone: port from the first argument, else from the mall.server setting, else 8080. */
    public static void main(String[] args) throws IOException {
        int port = 8080;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else if (System.getProperty("mall.server") != null) {
            port = URI.create(System.getProperty("mall.server")).getPort();
        }
        start(port);
    }

    static File dataFile() {
        String p = System.getProperty("mall.server.data");
        if (p != null) return new File(p);
        File f = new File("stubs/mall-server/data.json");
        return f.exists() ? f : new File("data.json");
    }

    static void log(String s) {
        System.out.println("[mall-server] " + s);
    }

    /** One route per URL constant of MyConfig: the URL's path, keyed to the constant's name. */
    private void readRoutes() {
        for (Field f : MyConfig.class.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) || f.getType() != String.class) continue;
            try {
                String v = (String) f.get(null);
                if (v != null && v.startsWith(MyConfig.ROOT) && !f.getName().equals("ROOT")) {
                    routeNames.put(URI.create(v.replace("?", "")).getPath(), f.getName());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Registers the work of the route named by a MyConfig constant. */
    void on(String constant, Handler h) {
        if (!routeNames.containsValue(constant)) throw new IllegalArgumentException("no MyConfig." + constant);
        handlers.put(constant, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                sendFile(ex, path.substring("/files/".length()));
                return;
            }
            String name = routeNames.get(path);
            Handler h = name == null ? null : handlers.get(name);
            if (h == null) {
                send(ex, 404, "application/json", GSON.toJson(fail("no such endpoint: " + path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = Req.read(ex, state);
            log(ex.getRequestMethod() + " " + name + " " + r.params);
            Object out;
            synchronized (state) {
                out = h.handle(r);
            }
            if (out instanceof byte[]) {
                send(ex, 200, "image/png", (byte[]) out);
            } else if (out instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            ex.close();
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", GSON.toJson(fail("server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        if (name.startsWith("ware/") && name.endsWith(".html")) {
            JsonObject w;
            synchronized (state) {
                w = state.find("wares", "id", name.substring(5, name.length() - 5));
            }
            String html = "<html><head><meta charset=\"utf-8\"></head><body>" + (w == null ? "" : State.str(w, "descript")) + "</body></html>";
            send(ex, w == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (name.startsWith("luckdraw/") && name.endsWith(".html")) {
            JsonObject d;
            synchronized (state) {
                d = state.find("draws", "id", name.substring(9, name.length() - 5));
            }
            String html = "<html><head><meta charset=\"utf-8\"></head><body>" + (d == null ? "" : "<h3>" + State.str(d, "title") + "</h3><p>" + State.str(d, "rule") + "</p>") + "</body></html>";
            send(ex, d == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] b = state.files.get(name);
        if (b == null) b = png(name, 120, 120);
        send(ex, 200, name.endsWith(".jpg") ? "image/jpeg" : "image/png", b);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    // ---- the envelope ----

    static JsonObject ok(String msg, Object data) {
        return ok("0", msg, data);
    }

    /** A success that carries another code (USERPAY answers with the pay method as its code). */
    static JsonObject ok(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? null : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    static JsonObject ok(Object data) {
        return ok("成功", data);
    }

    static JsonObject fail(String msg) {
        return fail("1", msg);
    }

    static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("data", "");
        return o;
    }

    static JsonObject notLoggedIn() {
        return fail(CODE_NOT_LOGGED_IN, "请先登录");
    }

    /** A placeholder PNG: a tinted square with the text drawn on it (captcha, QR, missing image). */
    static byte[] png(String text, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xE0E0E0 | (text.hashCode() & 0x1F1F1F)));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(10, h / 2)));
        g.drawString(text.length() > 8 ? text.substring(0, 8) : text, 4, h * 2 / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static String randomDigits(Random random, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    static JsonElement parse(String json) {
        return new JsonParser().parse(json);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static JsonObject readJson(File f) throws IOException {
        try (InputStreamReader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    static Map<String, String> parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return into;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
                into.put(k, v);
            } catch (Exception e) {
                into.put(kv, "");
            }
        }
        return into;
    }

    static Map<String, String> newParams() {
        return new LinkedHashMap<>();
    }
}
