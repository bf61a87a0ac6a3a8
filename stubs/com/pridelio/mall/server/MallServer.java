// Replacement of the mall backend for tests and the start: a loopback HTTP server with in-memory state seeded from mall-data.json.
package com.pridelio.mall.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the mall endpoints the app calls, one signed-in user, all answers HTTP 200 with the
 * envelope {code, message, data, timestamp} (success is code 200), except the bare routes.
 * The areas live in Catalogue, Orders, Coupons, Live and Members, which share this server's state.
 */
public class MallServer {

    /** One endpoint: gets the parsed JSON body, returns the data or throws {@link Fail}. */
    interface Handler {
        Object handle(JSONObject body);
    }

    /** An answer with more than data: the envelope also carries otherResult. */
    static class Reply {
        final Object data;
        final Map<String, Object> otherResult;

        Reply(Object data, Map<String, Object> otherResult) {
            this.data = data;
            this.otherResult = otherResult;
        }
    }

    /** A business failure: its code and Chinese message go into the envelope. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final String DATA_FILE = "stubs/com/pridelio/mall/server/mall-data.json";
    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    static final long MINUTE = 60_000L;
    static final long DAY = 24 * 60 * MINUTE;
    /** The picture of every name under img/: a plain light grey 32 x 32 PNG. */
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAIAAAD8GO2jAAAAJ0lEQVR42u3NMQ0AAAwDoPr3WC9VsWMJGCA9FoFAIBAIBAKBQPAlGHpfXJeAREnAAAAAAElFTkSuQmCC");

    final Map<String, Handler> routes = new LinkedHashMap<>();
    /** Routes that answer their data as is, without the envelope. */
    private final Set<String> bare = new HashSet<>();

    private HttpServer http;
    private ExecutorService executor;

    final Catalogue catalogue = new Catalogue(this);
    final Orders orders = new Orders(this);
    final Coupons coupons = new Coupons(this);
    final Live live = new Live(this);
    final Members members = new Members(this);

    private JSONArray areas;
    private JSONObject user;
    /** The signed-in user's pay password, asked by balance and cash ticket payments. */
    String payPassword;
    /** The user's addresses by id, oldest first. */
    private final Map<String, JSONObject> addresses = new LinkedHashMap<>();
    private long nextAddressId = 1;
    /** Uploaded files by id: content type and bytes. */
    private final Map<String, Object[]> files = new LinkedHashMap<>();
    /** The time the seed was loaded: seeded times are relative to it. */
    long loadedAt;
    /** How far tests have moved the server's clock on (passTime); back to 0 with the seed. */
    long clockOffset;

    public static MallServer start(int port) {
        MallServer s = new MallServer();
        s.load(readSeed());
        s.addRoutes();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "mall-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Back to the seed state, so that each test starts from the same data. */
    public synchronized void reset() {
        addresses.clear();
        nextAddressId = 1;
        files.clear();
        load(readSeed());
    }

    /** The live signed-in user; changes show in the next user/info answer. */
    public JSONObject user() {
        return user;
    }

    /**
     * Marks an unpaid order paid, as the payment provider's notice would: with the payment the app
     * prepared through the pay endpoints (pay types, coupon), or else as paid by WeChat. Only tests
     * call this; no route does.
     */
    public synchronized void markPaid(String orderId) {
        orders.markPaid(orderId);
    }

    /** Completes the mi-fans upgrade the app prepared through the micro pay endpoints. Tests only. */
    public synchronized void markUpgradePaid() {
        members.markUpgradePaid();
    }

    /** Moves the server's clock on, as if that much time had passed (coupons expire ...). Tests only. */
    public synchronized void passTime(long millis) {
        clockOffset += millis;
    }

    // ---- seed and routes ----

    private static JSONObject readSeed() {
        String path = System.getProperty("mall.data", DATA_FILE);
        try {
            return JSON.parseObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read mall seed " + path, e);
        }
    }

    private void load(JSONObject seed) {
        loadedAt = System.currentTimeMillis();
        clockOffset = 0;
        areas = seed.getJSONArray("areas");
        user = seed.getJSONObject("user");
        payPassword = seed.getString("payPassword");
        JSONArray list = seed.getJSONArray("addresses");
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject a = list.getJSONObject(i);
            storeAddress(str(a, "id"), a);
        }
        catalogue.load(seed);
        members.load(seed);
        coupons.load(seed);
        orders.load(seed);
        live.load(seed);
    }

    private void addRoutes() {
        bare.add("/api/mall/v1/area/getTree");
        routes.put("/api/mall/v1/area/getTree", b -> areas);
        routes.put("/api/user/v1/user/info", b -> user);
        routes.put("/api/mall/v1/area/saveAddress", this::saveAddress);
        routes.put("/api/mall/v1/area/get", b -> address(id(b)));
        routes.put("/api/mall/v1/area/delAddress", b -> deleteAddress(id(b)));
        routes.put("/api/mall/v1/area/myAddress", b -> myAddresses());
        routes.put("/api/mall/v1/area/isDefault", b -> {
            makeDefault(address(id(b)));
            return "";
        });
        routes.put("/api/app/v1/upload/image", this::upload);
        routes.put("/api/app/v1/url/get", this::url);
        catalogue.addRoutes();
        orders.addRoutes();
        coupons.addRoutes();
        live.addRoutes();
        members.addRoutes();
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") || path.startsWith("/static/") || path.startsWith("/img/")) {
                serveFile(ex, path);
                return;
            }
            String route = match(path);
            if (route == null) {
                send(ex, 404, envelope(404, "接口不存在", null));
                return;
            }
            byte[] raw = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            int status = 200;
            String out;
            synchronized (this) {
                try {
                    JSONObject body = body(ex.getRequestURI().getRawQuery(), type, raw);
                    Object data = routes.get(route).handle(body);
                    if (bare.contains(route)) {
                        out = toJson(data);
                    } else if (data instanceof Reply) {
                        out = envelope(200, "成功", ((Reply) data).data, ((Reply) data).otherResult);
                    } else {
                        out = envelope(200, "成功", data);
                    }
                } catch (Fail f) {
                    out = envelope(f.code, f.getMessage(), null);
                    if (bare.contains(route)) status = f.code;
                } catch (JSONException e) {
                    out = envelope(400, "请求格式错误", null);
                    if (bare.contains(route)) status = 400;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    out = envelope(500, "服务器错误", null);
                    if (bare.contains(route)) status = 500;
                }
            }
            send(ex, status, out.replace(Catalogue.IMG, baseUrl() + "img/"));
        } finally {
            ex.close();
        }
    }

    /** The route whose path equals the request path, or else the one the path ends with. */
    private String match(String path) {
        if (routes.containsKey(path)) return path;
        for (String key : routes.keySet()) {
            if (path.endsWith(key)) return key;
        }
        return null;
    }

    /**
     * The request's values in one object: the query parameters, then the body, which is JSON, a
     * form or multipart (a file part is kept as {fileName, contentType, bytes} under its name).
     */
    private static JSONObject body(String query, String type, byte[] raw) {
        JSONObject body = new JSONObject();
        form(query, body);
        String contentType = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (contentType.startsWith("multipart/form-data")) {
            multipart(type, raw, body);
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            form(new String(raw, StandardCharsets.UTF_8), body);
        } else {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                JSONObject json = JSON.parseObject(text);
                if (json != null) body.putAll(json);
            }
        }
        return body;
    }

    private static void form(String text, JSONObject into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void multipart(String type, byte[] raw, JSONObject into) {
        int at = type.indexOf("boundary=");
        if (at < 0) throw new Fail(400, "请求格式错误");
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the bytes.
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headStart = start + boundary.length() + 2;
            int headEnd = text.indexOf("\r\n\r\n", headStart);
            int next = text.indexOf("\r\n" + boundary, headStart);
            if (headEnd < 0 || next < 0) break;
            String head = text.substring(headStart, headEnd);
            byte[] content = new byte[next - headEnd - 4];
            System.arraycopy(raw, headEnd + 4, content, 0, content.length);
            Matcher name = PART_NAME.matcher(head);
            Matcher file = FILE_NAME.matcher(head);
            if (name.find()) {
                if (file.find()) {
                    JSONObject part = new JSONObject();
                    part.put("fileName", file.group(1));
                    Matcher partType = Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(head);
                    part.put("contentType", partType.find() ? partType.group(1) : "application/octet-stream");
                    part.put("bytes", content);
                    into.put(name.group(1), part);
                } else {
                    into.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next + 2;
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        String type;
        synchronized (this) {
            Object[] file = files.get(path.substring(path.lastIndexOf('/') + 1));
            if (path.equals("/static/rice_agreement.html")) {
                type = "text/html; charset=utf-8";
                bytes = ("<html><head><meta charset=\"utf-8\"><title>大米粉协议</title></head><body><h1>大米粉协议</h1>"
                        + "<p>成为大米粉需支付升级费用，升级后享受米粉价购物与推荐奖励。</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/img/")) {
                type = "image/png";
                bytes = PICTURE;
            } else if (path.startsWith("/files/") && file != null) {
                type = (String) file[0];
                bytes = (byte[]) file[1];
            } else {
                send(ex, 404, envelope(404, "文件不存在", null));
                return;
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    String envelope(int code, String message, Object data) {
        return envelope(code, message, data, null);
    }

    String envelope(int code, String message, Object data, Map<String, Object> otherResult) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        o.put("timestamp", time(System.currentTimeMillis() + clockOffset));
        if (otherResult != null) o.put("otherResult", otherResult);
        return toJson(o);
    }

    static String toJson(Object o) {
        return JSON.toJSONString(o, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        return buf.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- request values ----

    /** A trimmed string value, "" when absent; numbers arrive as strings or numbers alike. */
    static String str(JSONObject b, String key) {
        String s = b.getString(key);
        return s == null ? "" : s.trim();
    }

    /** The first of the keys with a value, "". */
    static String str(JSONObject b, String... keys) {
        for (String key : keys) {
            String s = str(b, key);
            if (!s.isEmpty()) return s;
        }
        return "";
    }

    /** The id of a CommonRequest body. */
    static String id(JSONObject b) {
        String id = str(b, "id");
        return id.isEmpty() ? str(b, "objId") : id;
    }

    /** A whole number sent as text or number; def when absent, a failure when not a number. */
    static int num(JSONObject b, String key, int def) {
        String s = str(b, key);
        if (s.isEmpty()) return def;
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new Fail(400, "数量格式错误");
        }
    }

    /** The list of strings under the key, never null. */
    static List<String> strings(JSONObject b, String key) {
        List<String> list = new ArrayList<>();
        JSONArray array = b.getJSONArray(key);
        for (int i = 0; array != null && i < array.size(); i++) {
            if (array.get(i) != null) list.add(array.getString(i).trim());
        }
        return list;
    }

    // ---- shared answers ----

    /**
     * One page of the list: pageNo (or pageNum) from 1, pageSize 10 unless the request gives a
     * positive one; count is the whole list's size and a page past the end is empty.
     */
    static JSONObject page(List<?> all, JSONObject req) {
        int pageNo = Math.max(1, num(req, str(req, "pageNo").isEmpty() ? "pageNum" : "pageNo", 1));
        int pageSize = num(req, "pageSize", 10);
        if (pageSize <= 0) pageSize = 10;
        long from = (long) (pageNo - 1) * pageSize;
        List<Object> list = new ArrayList<>();
        for (long i = from; i < all.size() && i < from + pageSize; i++) list.add(all.get((int) i));
        JSONObject page = new JSONObject(true);
        page.put("list", list);
        page.put("count", all.size());
        page.put("pageNo", pageNo);
        page.put("pageSize", pageSize);
        return page;
    }

    static String time(long millis) {
        return new SimpleDateFormat(TIME, Locale.ROOT).format(new Date(millis));
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** A seeded time: minutes (or days) before now when positive, after now when negative. */
    long ago(JSONObject seed, String minutesKey, String daysKey) {
        return loadedAt - seed.getLongValue(minutesKey) * MINUTE - seed.getLongValue(daysKey) * DAY;
    }

    String userId() {
        return user.getString("userId");
    }

    // ---- addresses and the area tree ----

    private String saveAddress(JSONObject req) {
        String id = str(req, "id");
        if (!id.isEmpty() && !addresses.containsKey(id)) throw new Fail(404, "地址不存在");
        return storeAddress(id, req);
    }

    /** Validates and resolves the request, then creates (empty id) or replaces the address. */
    private String storeAddress(String id, JSONObject req) {
        String mobile = str(req, "mobile").isEmpty() ? str(req, "phone") : str(req, "mobile");
        if (mobile.isEmpty()) throw new Fail(400, "请输入手机号");
        if (str(req, "acceptName").isEmpty()) throw new Fail(400, "请输入收货人姓名");
        if (str(req, "address").isEmpty()) throw new Fail(400, "请输入详细地址");
        JSONObject province = child(areas, areaId(req, "provinceId"));
        JSONObject city = province == null ? null : child(province.getJSONArray("c"), areaId(req, "cityId"));
        JSONObject area = city == null ? null : child(city.getJSONArray("c"), areaId(req, "areaId"));
        if (area == null || areaId(req, "secondAreaId") != 0) throw new Fail(400, "地区不存在");

        if (id.isEmpty()) {
            id = String.valueOf(nextAddressId++);
        } else if (id.matches("\\d{1,18}")) {
            nextAddressId = Math.max(nextAddressId, Long.parseLong(id) + 1);
        }
        boolean isDefault = "1".equals(str(req, "isDefault")) || addresses.isEmpty();
        JSONObject a = new JSONObject(true);
        a.put("userAddressId", id);
        a.put("acceptName", str(req, "acceptName"));
        a.put("phone", str(req, "phone"));
        a.put("mobile", mobile);
        a.put("provinceId", province.getIntValue("v"));
        a.put("provinceName", province.getString("n"));
        a.put("cityId", city.getIntValue("v"));
        a.put("cityName", city.getString("n"));
        a.put("areaId", area.getIntValue("v"));
        a.put("areaName", area.getString("n"));
        a.put("secondAreaId", 0);
        a.put("secondAreaName", "");
        a.put("address", str(req, "address"));
        a.put("zip", str(req, "zip"));
        a.put("isDefault", 0);
        addresses.put(id, a); // an update keeps its place in the creation order
        if (isDefault) makeDefault(a);
        return id;
    }

    private static int areaId(JSONObject req, String key) {
        try {
            return req.getIntValue(key);
        } catch (RuntimeException e) {
            throw new Fail(400, "地区不存在");
        }
    }

    /** The node of the list with that id, or null. */
    private static JSONObject child(JSONArray list, int v) {
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject node = list.getJSONObject(i);
            if (node.getIntValue("v") == v) return node;
        }
        return null;
    }

    JSONObject address(String id) {
        JSONObject a = addresses.get(id);
        if (a == null) throw new Fail(404, "地址不存在");
        return a;
    }

    private String deleteAddress(String id) {
        JSONObject gone = address(id);
        addresses.remove(id);
        if (gone.getIntValue("isDefault") == 1 && !addresses.isEmpty()) {
            JSONObject newest = null;
            for (JSONObject a : addresses.values()) newest = a;
            makeDefault(newest);
        }
        return "";
    }

    private void makeDefault(JSONObject chosen) {
        for (JSONObject a : addresses.values()) a.put("isDefault", a == chosen ? 1 : 0);
    }

    /** The default first, then newest first. */
    List<JSONObject> myAddresses() {
        List<JSONObject> list = new ArrayList<>(addresses.values());
        Collections.reverse(list);
        list.sort((x, y) -> y.getIntValue("isDefault") - x.getIntValue("isDefault"));
        return list;
    }

    // ---- app: image upload and web page urls ----

    /** Keeps the uploaded file and answers its address without the scheme (the app prepends it). */
    private String upload(JSONObject req) {
        JSONObject file = null;
        for (Object value : req.values()) {
            if (value instanceof JSONObject && ((JSONObject) value).get("bytes") instanceof byte[]) {
                file = (JSONObject) value;
            }
        }
        if (file == null || ((byte[]) file.get("bytes")).length == 0) throw new Fail(400, "请选择要上传的图片");
        String type = str(req, "type");
        if (!type.equals("4") && !type.equals("5")) throw new Fail(400, "上传类型错误");
        String id = (files.size() + 1) + "-" + file.getString("fileName").replaceAll("[^A-Za-z0-9._-]", "");
        files.put(id, new Object[]{file.getString("contentType"), file.get("bytes")});
        return baseUrl().substring("http://".length()) + "files/" + id;
    }

    private JSONObject url(JSONObject req) {
        if (!"RICE_AGREEMENT".equals(str(req, "type"))) throw new Fail(404, "页面不存在");
        JSONObject url = new JSONObject(true);
        url.put("url", baseUrl() + "static/rice_agreement.html");
        url.put("titleCn", "大米粉协议");
        return url;
    }
}
