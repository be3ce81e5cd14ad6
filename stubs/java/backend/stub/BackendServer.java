/*
 * STAND-IN for the app's backend, which is not part of the first commit and cannot be had.
 * A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson): it decodes the `req`
 * field the app sends (Base64 of the JSON, see NetWorkStringUtil), keeps users, relations, orders
 * and behaviours in memory, reads config, VIP items and the video list from stubs/backend/data
 * (or the directory named by -Dbackend.data), and answers as NetWordResult {code, message, data}.
 * It also answers WeChat's two sign-in calls (/sns/oauth2/access_token, /sns/userinfo).
 * Orders stay unpaid and users non-VIP unless a test calls markOrderPaid or makeVip itself.
 * Run on its own: java ... backend.stub.BackendServer [port]   (default 8089)
 */
package backend.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {

    public static final int OK = 0, BAD_REQUEST = 1001, NO_USER = 1002, BAD_TOKEN = 1003,
            NO_ITEM = 1004, LATEST_VERSION = 10010, NO_API = 404;
    private static final List<String> SIGNED_IN_CALLS = Arrays.asList("cancellation", "addBehavior",
            "addDownloadBehavior", "addRelation", "relationList", "payOrder", "checkVipTime");
    private static final long DAY = 24L * 60 * 60 * 1000;

    static class User {
        long userId;
        String userName, token, wechat;
        int sex, vip, vipMonths;
        long vipEndTime;
    }

    static class Order {
        String orderId;
        long userId, itemId;
        int payType, months;
        String price;
        boolean paid;
    }

    private final HttpServer http;
    private final String baseUrl;
    private final JsonObject config;
    private final JsonArray vipItems;
    private JsonArray videos;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** {fromUserId, toUserId, type}: type 0 follow, 2 visit */
    private final List<long[]> relations = new ArrayList<>();
    private final List<JsonObject> behaviours = new ArrayList<>();
    /** WeChat access token to unionid, and the codes already exchanged */
    private final Map<String, String> wechatTokens = new HashMap<>();
    private final List<String> usedCodes = new ArrayList<>();
    private long nextUserId = 10001;
    private final Gson gson = new Gson();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        File dir = dataDir();
        config = read(dir, "config.json").getAsJsonObject();
        vipItems = read(dir, "vip_items.json").getAsJsonArray();
        videos = read(dir, "videos.json").getAsJsonArray();
        http.createContext("/", this::handle);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot start on port " + port, e);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return baseUrl;
    }

    // ---- test-only control calls ----

    /** Adds a user and returns its sign-in answer (LoginResponse JSON, token included). */
    public synchronized String addUser(String name) {
        User user = newUser(name, null);
        return gson.toJson(loginAnswer(user));
    }

    public synchronized void makeVip(long userId, int months) {
        User user = users.get(userId);
        user.vip = 1;
        user.vipMonths = months;
        user.vipEndTime = System.currentTimeMillis() + months * 30L * DAY;
    }

    public synchronized void markOrderPaid(String orderId) {
        Order order = orders.get(orderId);
        order.paid = true;
        makeVip(order.userId, order.months);
    }

    /** The order as the server keeps it (orderId, userId, itemId, payType, price, paid), or null. */
    public synchronized JsonObject order(String orderId) {
        Order order = orders.get(orderId);
        return order == null ? null : gson.toJsonTree(order).getAsJsonObject();
    }

    public synchronized boolean hasUser(long userId) {
        return users.containsKey(userId);
    }

    public synchronized List<JsonObject> behaviours() {
        return new ArrayList<>(behaviours);
    }

    /** Serves only the first n videos of the list from now on. */
    public synchronized void keepVideos(int n) {
        JsonArray kept = new JsonArray();
        for (int i = 0; i < Math.min(n, videos.size()); i++) {
            kept.add(videos.get(i));
        }
        videos = kept;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        String type = "application/json; charset=utf-8";
        String body;
        synchronized (this) {
            if (path.equals("/sns/oauth2/access_token")) {
                body = gson.toJson(wechatToken(query));
            } else if (path.equals("/sns/userinfo")) {
                body = gson.toJson(wechatUser(query));
            } else if (path.equals("/pay/page")) {
                type = "text/html; charset=utf-8";
                body = payPage(orders.get(query.get("orderId")));
            } else if (path.startsWith("/api/")) {
                body = gson.toJson(api(path.substring(5), form(readBody(ex.getRequestBody()))));
            } else {
                body = gson.toJson(result(NO_API, "接口不存在", null));
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject api(String name, Map<String, String> form) {
        JsonObject req;
        try {
            req = JsonParser.parseString(new String(Base64.getDecoder().decode(form.get("req")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return result(BAD_REQUEST, "请求参数错误", null);
        }
        try {
            return call(name, req, form);
        } catch (NumberFormatException | NullPointerException e) {
            return result(BAD_REQUEST, "请求参数错误", null);
        }
    }

    private JsonObject call(String name, JsonObject req, Map<String, String> form) {
        switch (name) {
            case "loadConfigData":
                return ok(config.get("function"));
            case "updateConfigData": {
                JsonObject update = config.getAsJsonObject("update");
                if (num(req, "versionCode") >= update.get("versionCode").getAsLong()) {
                    return result(LATEST_VERSION, "已是最新版本", update);
                }
                return ok(update);
            }
            case "userLogin": {
                if (!req.has("wechat")) {
                    return result(BAD_REQUEST, "不支持的登录方式", null);
                }
                String wechat = str(req, "wechat");
                for (User user : users.values()) {
                    if (wechat.equals(user.wechat)) {
                        return ok(loginAnswer(user));
                    }
                }
                return ok(loginAnswer(newUser("微信用户", wechat)));
            }
            case "getUser":
            case "userGet": {
                User target = users.get(num(req, "toUserId"));
                if (target == null) {
                    return result(NO_USER, "用户不存在", null);
                }
                User me = signedIn(form);
                if (me != null && me != target) {
                    relations.removeIf(r -> r[0] == me.userId && r[1] == target.userId && r[2] == 2);
                    relations.add(new long[]{me.userId, target.userId, 2});
                }
                return ok(me == target ? loginAnswer(target) : detail(target));
            }
            case "getVipItem": {
                JsonObject data = new JsonObject();
                data.add("data", vipItems);
                return ok(data);
            }
            case "getVideo":
                return ok(page(videos, num(req, "page"), num(req, "size")));
        }
        if (!SIGNED_IN_CALLS.contains(name)) {
            return result(NO_API, "接口不存在", null);
        }
        User me = signedIn(form);
        if (me == null) {
            return form.get("userId") != null && users.containsKey(num(form, "userId"))
                    ? result(BAD_TOKEN, "登录已失效，请重新登录", null) : result(NO_USER, "用户不存在，请先登录", null);
        }
        switch (name) {
            case "cancellation":
                users.remove(me.userId);
                relations.removeIf(r -> r[0] == me.userId || r[1] == me.userId);
                return result(OK, "注销成功", null);
            case "addBehavior":
            case "addDownloadBehavior": {
                JsonObject behaviour = req.deepCopy();
                behaviour.addProperty("fromUserId", me.userId);
                behaviour.addProperty("kind", name);
                behaviours.add(behaviour);
                return result(OK, "success", null);
            }
            case "addRelation": {
                long to = num(req, "toUserId");
                long state = num(req, "state");
                if (!users.containsKey(to)) {
                    return result(NO_USER, "用户不存在", null);
                }
                if (state != 0 && state != 1) {
                    return result(BAD_REQUEST, "请求参数错误", null);
                }
                relations.removeIf(r -> r[0] == me.userId && r[1] == to && r[2] == 0);
                if (state == 1) {
                    relations.add(new long[]{me.userId, to, 0});
                }
                return result(OK, "success", null);
            }
            case "relationList": {
                long userId = num(req, "userId");
                long type = num(req, "type");
                if (!users.containsKey(userId)) {
                    return result(NO_USER, "用户不存在", null);
                }
                if (type < 0 || type > 2) {
                    return result(BAD_REQUEST, "请求参数错误", null);
                }
                // 0: whom the user follows; 1: who follows the user; 2: who visited the user
                int mine = type == 0 ? 0 : 1;
                JsonArray list = new JsonArray();
                for (long[] r : relations) {
                    if (r[2] == (type == 2 ? 2 : 0) && r[mine] == userId && users.containsKey(r[1 - mine])) {
                        list.add(detail(users.get(r[1 - mine])));
                    }
                }
                return ok(page(list, num(req, "page"), num(req, "size")));
            }
            case "payOrder": {
                JsonObject item = null;
                for (JsonElement e : vipItems) {
                    if (e.getAsJsonObject().get("itemId").getAsLong() == num(req, "itemId")) {
                        item = e.getAsJsonObject();
                    }
                }
                if (item == null) {
                    return result(NO_ITEM, "商品不存在", null);
                }
                Order order = new Order();
                order.orderId = "NO" + (100000 + orders.size() + 1);
                order.userId = me.userId;
                order.itemId = item.get("itemId").getAsLong();
                order.payType = (int) num(req, "payType");
                order.months = item.get("months").getAsInt();
                order.price = item.get("rmb").getAsString();
                orders.put(order.orderId, order);
                JsonObject data = gson.toJsonTree(order).getAsJsonObject();
                data.addProperty("payUrl", baseUrl + "pay/page?orderId=" + order.orderId);
                return ok(data);
            }
            case "checkVipTime": {
                // The phone-bill sign-in is for members of 6 months or more whose time runs on
                if (me.vip == 1 && me.vipEndTime < System.currentTimeMillis()) {
                    me.vip = 0;
                }
                return ok(gson.toJsonTree(me.vip == 1 && me.vipMonths >= 6));
            }
            default:
                throw new IllegalStateException(name);
        }
    }

    // ---- WeChat's two sign-in calls ----

    private JsonObject wechatToken(Map<String, String> q) {
        JsonObject wx = config.getAsJsonObject("function").getAsJsonObject("configVo");
        JsonObject answer = new JsonObject();
        if (!wx.get("wechatAppId").getAsString().equals(q.get("appid"))
                || !wx.get("wechatAppSecret").getAsString().equals(q.get("secret"))) {
            answer.addProperty("errcode", 40013);
            answer.addProperty("errmsg", "invalid appid or secret");
        } else if (q.get("code") == null || q.get("code").isEmpty() || usedCodes.contains(q.get("code"))
                || !"authorization_code".equals(q.get("grant_type"))) {
            answer.addProperty("errcode", 40029);
            answer.addProperty("errmsg", "invalid code");
        } else {
            usedCodes.add(q.get("code"));
            String token = UUID.randomUUID().toString().replace("-", "");
            String unionId = "union_" + q.get("code");
            wechatTokens.put(token, unionId);
            answer.addProperty("access_token", token);
            // expires_in is reported, but in this stub the tokens never expire: wechatTokens keeps
            // every one of them. On WeChat, an access token lasts 7200 seconds.
            answer.addProperty("expires_in", 7200);
            // This refresh token cannot be used here. Only /sns/oauth2/access_token and
            // /sns/userinfo are answered, so WeChat's refresh call gets the 404 JSON result from
            // handle.
            answer.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            // the user's openid for this app differs from the unionid, as WeChat's does
            answer.addProperty("openid", "open_" + q.get("code"));
            answer.addProperty("scope", "snsapi_userinfo");
            answer.addProperty("unionid", unionId);
        }
        return answer;
    }

    private JsonObject wechatUser(Map<String, String> q) {
        JsonObject answer = new JsonObject();
        String unionId = wechatTokens.get(q.get("access_token"));
        if (unionId == null) {
            answer.addProperty("errcode", 40001);
            answer.addProperty("errmsg", "invalid access_token");
            return answer;
        }
        String openId = unionId.replace("union_", "open_");
        if (!openId.equals(q.get("openid"))) {
            answer.addProperty("errcode", 40003);
            answer.addProperty("errmsg", "invalid openid");
            return answer;
        }
        // WeChat's own /sns/userinfo also returns province, city, country and privilege. This
        // answer leaves those fields out and always gives an empty headimgurl.
        answer.addProperty("openid", openId);
        answer.addProperty("nickname", "微信用户");
        answer.addProperty("sex", 0);
        answer.addProperty("headimgurl", "");
        answer.addProperty("unionid", unionId);
        return answer;
    }

    private String payPage(Order order) {
        if (order == null) {
            return "<html><body><h3>订单不存在</h3></body></html>";
        }
        return "<html><head><meta charset=\"utf-8\"></head><body><h3>订单 " + order.orderId + "</h3><p>金额 ¥"
                + order.price + "</p><p>状态：" + (order.paid ? "已支付" : "待支付") + "</p></body></html>";
    }

    // ---- helpers ----

    private User newUser(String name, String wechat) {
        User user = new User();
        user.userId = nextUserId++;
        user.userName = name;
        user.wechat = wechat;
        user.token = UUID.randomUUID().toString().replace("-", "");
        users.put(user.userId, user);
        return user;
    }

    private User signedIn(Map<String, String> form) {
        User user = form.get("userId") == null ? null : users.get(num(form, "userId"));
        return user != null && user.token.equals(form.get("token")) ? user : null;
    }

    private JsonObject detail(User user) {
        JsonObject userVo = new JsonObject();
        userVo.addProperty("userId", user.userId);
        userVo.addProperty("userName", user.userName);
        userVo.addProperty("sex", user.sex);
        userVo.addProperty("vip", user.vip);
        userVo.addProperty("vipEndTime", user.vipEndTime);
        JsonObject balanceVo = new JsonObject();
        balanceVo.addProperty("userId", user.userId);
        balanceVo.addProperty("balance", 0);
        JsonObject switchVo = new JsonObject();
        switchVo.addProperty("userId", user.userId);
        JsonObject answer = new JsonObject();
        answer.add("userVo", userVo);
        answer.add("balanceVo", balanceVo);
        answer.add("switchVo", switchVo);
        answer.add("toolSwitchVo", config.get("toolSwitchVo"));
        return answer;
    }

    private JsonObject loginAnswer(User user) {
        JsonObject answer = detail(user);
        JsonObject tokenVo = new JsonObject();
        tokenVo.addProperty("userId", user.userId);
        tokenVo.addProperty("token", user.token);
        answer.add("userTokenVo", tokenVo);
        return answer;
    }

    private static JsonArray page(JsonArray all, long page, long size) {
        if (page < 1 || size < 1) {
            throw new NumberFormatException("page " + page + " size " + size);
        }
        JsonArray slice = new JsonArray();
        for (long i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            slice.add(all.get((int) i));
        }
        return slice;
    }

    private static JsonObject ok(JsonElement data) {
        return result(OK, "success", data);
    }

    private static JsonObject result(int code, String message, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", message);
        result.add("data", data);
        return result;
    }

    private static long num(JsonObject o, String key) {
        return Long.parseLong(o.get(key).getAsString());
    }

    private static long num(Map<String, String> m, String key) {
        return Long.parseLong(m.get(key));
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private JsonElement read(File dir, String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("${base}", baseUrl));
    }

    private static File dataDir() {
        String set = System.getProperty("backend.data");
        if (set != null) {
            return new File(set);
        }
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File data = new File(dir, "stubs/backend/data");
            if (data.isDirectory()) {
                return data;
            }
        }
        throw new IllegalStateException("stubs/backend/data not found; set -Dbackend.data");
    }
}
