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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the mall endpoints the app calls, one signed-in user, all answers HTTP 200 with the
 * envelope {code, message, data, timestamp} (success is code 200), except the bare routes.
 */
public class MallServer {

    /** One endpoint: gets the parsed JSON body, returns the data or throws {@link Fail}. */
    interface Handler {
        Object handle(JSONObject body);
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

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    /** Routes that answer their data as is, without the envelope. */
    private final Set<String> bare = new HashSet<>();

    private HttpServer http;
    private ExecutorService executor;

    private JSONArray areas;
    private JSONObject user;
    /** The user's addresses by id, oldest first. */
    private final Map<String, JSONObject> addresses = new LinkedHashMap<>();
    private long nextAddressId = 1;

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
        load(readSeed());
    }

    /** The live signed-in user; changes show in the next user/info answer. */
    public JSONObject user() {
        return user;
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
        areas = seed.getJSONArray("areas");
        user = seed.getJSONObject("user");
        JSONArray list = seed.getJSONArray("addresses");
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject a = list.getJSONObject(i);
            storeAddress(str(a, "id"), a);
        }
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
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String route = match(ex.getRequestURI().getPath());
            if (route == null) {
                send(ex, 404, envelope(404, "接口不存在", null));
                return;
            }
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            int status = 200;
            String out;
            synchronized (this) {
                try {
                    JSONObject body = text.isEmpty() ? null : JSON.parseObject(text);
                    Object data = routes.get(route).handle(body == null ? new JSONObject() : body);
                    out = bare.contains(route) ? toJson(data) : envelope(200, "成功", data);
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
            send(ex, status, out);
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

    static String envelope(int code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        o.put("timestamp", String.valueOf(System.currentTimeMillis()));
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

    /** The id of a CommonRequest body. */
    static String id(JSONObject b) {
        String id = str(b, "id");
        return id.isEmpty() ? str(b, "objId") : id;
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

    private JSONObject address(String id) {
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
    private List<JSONObject> myAddresses() {
        List<JSONObject> list = new ArrayList<>(addresses.values());
        Collections.reverse(list);
        list.sort((x, y) -> y.getIntValue("isDefault") - x.getIntValue("isDefault"));
        return list;
    }
}
