// Stand-in for the app's own server (IpManager.defaultIP, every path in net/Api.kt), which can't be had:
// a small in-memory HTTP server on 127.0.0.1 answering the Api paths with the ApiResponse envelope
// {code, msg, data} (code 200 = success). Banners, bulletins, activities, products, pay methods, the latest
// version and the html/ pages come from server-seed.json; accounts, codes, tokens and records live in memory.
package com.kc.download.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer {
    static final int OK = 200, BAD = 1001, WRONG_CODE = 1002, TOKEN_INVALID = 1003, WRONG_PASSWORD = 1004,
            EXTRACT_FAILED = 1005, NEED_MEMBER = 1008;

    static class Account {
        String phone, password, nickName, unionid, openid, memberUntil;
        boolean permanent;
        int usesLeft;
    }

    record Rec(int recordId, String link, String createTime, Account owner) {}

    record Reply(int code, String msg, Object data) {}

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool;
    private final JsonObject seed;
    private final byte[] bannerPng;
    private final Map<String, Account> accounts = new HashMap<>(); // by phone number
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    private final List<Rec> records = new ArrayList<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private int nextRecordId = 1;

    public static AppServer start(int port) throws IOException {
        return new AppServer(port);
    }

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        try (var in = new InputStreamReader(AppServer.class.getResourceAsStream("/server-seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        absolutize(seed);
        bannerPng = banner();
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test-only: the verification code last made for the phone (what the operator reads on stdout). */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Test-only: makes the phone's account a member until the date (yyyy-MM-dd), or for life when null. */
    public synchronized void setMember(String phone, String until) {
        Account a = account(phone);
        a.permanent = until == null;
        a.memberUntil = until;
    }

    /** Test-only: the last order made for the phone (productId, payMethod, amount, state), or null. */
    public synchronized Map<String, Object> lastOrder(String phone) {
        Map<String, Object> last = null;
        for (Map<String, Object> o : orders.values()) if (o.get("phone").equals(phone)) last = o;
        return last;
    }

    public static void main(String[] args) throws Exception {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[server] listening on " + server.url());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/static/banner.png")) {
                send(ex, 200, "image/png", bannerPng);
            } else if (path.startsWith("/html/")) {
                page(ex, path.replaceAll("^/html/|/?(index\\.html)?$", ""));
            } else if (path.startsWith("/api/")) {
                JsonElement parsed = null;
                try {
                    parsed = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                } catch (RuntimeException ignored) {
                }
                JsonObject body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                String token = ex.getRequestHeaders().getFirst("Token");
                Reply r = path.equals("/api/extract/v2") ? extract(body, token)
                        : api(path.substring(5), body, token == null ? "" : token, ex.getRequestHeaders().getFirst("App-Version"));
                Map<String, Object> envelope = new LinkedHashMap<>();
                envelope.put("code", r.code());
                envelope.put("msg", r.msg());
                envelope.put("data", r.data());
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private synchronized Reply api(String p, JsonObject b, String token, String appVersion) {
        String phone = str(b, "phoneNumber"), code = str(b, "verifyCode");
        switch (p) {
            case "version/review/query":
                return ok(Map.of("reviewState", seed.get("reviewState").getAsInt()));
            case "version/update/query": {
                JsonObject v = seed.getAsJsonObject("version");
                String current = appVersion == null ? "0" : appVersion;
                int state = compare(current, v.get("forceBelow").getAsString()) < 0 ? 2
                        : compare(current, v.get("versionName").getAsString()) < 0 ? 1 : 0;
                return ok(Map.of("updateState", state, "url", v.get("url").getAsString(),
                        "updateReason", v.get("updateReason").getAsString(),
                        "versionCode", v.get("versionCode").getAsInt(), "versionName", v.get("versionName").getAsString()));
            }
            case "banner/query": {
                JsonArray list = new JsonArray();
                int type = b.has("type") ? b.get("type").getAsInt() : 0;
                for (JsonElement e : seed.getAsJsonArray("banners")) {
                    if (e.getAsJsonObject().get("type").getAsInt() == type) list.add(e);
                }
                return ok(list);
            }
            case "bulletin/query":
                return ok(seed.get("bulletins"));
            case "activity/center/query":
                return ok(seed.get("activities"));
            case "products/query":
                return ok(seed.get("products"));
            case "pay/method/query":
                return ok(seed.get("payMethods"));
            case "user/send/verify/code": {
                if (phone.isEmpty()) return err(BAD, "Phone number cannot be empty");
                String made = String.format("%06d", random.nextInt(1_000_000));
                codes.put(phone, made);
                lastCodes.put(phone, made);
                System.out.println("[server] verification code for " + phone + ": " + made);
                return ok(null);
            }
            case "user/login/verify/code":
                if (!codeOk(phone, code)) return err(WRONG_CODE, "Wrong verification code");
                return ok(Map.of("token", newToken(account(phone))));
            case "user/login/password": {
                Account a = accounts.get(phone);
                if (a == null || a.password == null || !a.password.equals(str(b, "password")))
                    return err(WRONG_PASSWORD, "Wrong phone number or password");
                return ok(Map.of("token", newToken(a)));
            }
            case "user/login/password/forget":
                if (str(b, "password").isEmpty()) return err(BAD, "Password cannot be empty");
                if (!codeOk(phone, code)) return err(WRONG_CODE, "Wrong verification code");
                account(phone).password = str(b, "password");
                return ok(null);
            case "user/login/wechat": {
                String wxCode = str(b, "code");
                if (wxCode.isEmpty()) return err(BAD, "WeChat login code is missing");
                // Unlike WeChat's own login, where the app's code is exchanged with WeChat for ids
                // that stay the same for one user from one login to the next, this stub makes
                // unionid and openid from a SHA-256 of the login code itself, so a different code
                // gives different ids and finds no earlier account.
                String unionid = "u" + sha256("unionid:" + wxCode).substring(0, 27), openid = "o" + sha256("openid:" + wxCode).substring(0, 27);
                Account a = accounts.values().stream().filter(x -> unionid.equals(x.unionid)).findFirst().orElse(null);
                return ok(Map.of("token", a == null ? "" : newToken(a), "needBindPhone", a == null, "unionid", unionid, "openid", openid));
            }
            case "user/login/wechat/bind/phone": {
                if (str(b, "unionid").isEmpty()) return err(BAD, "WeChat account is missing");
                if (!codeOk(phone, code)) return err(WRONG_CODE, "Wrong verification code");
                Account a = account(phone);
                a.unionid = str(b, "unionid");
                a.openid = str(b, "openid");
                return ok(Map.of("token", newToken(a)));
            }
        }
        Account me = tokens.get(token);
        if (me == null) return err(TOKEN_INVALID, "Login has expired, please log in again");
        switch (p) {
            case "user/info/query":
                return ok(userInfo(me));
            case "user/info/update":
                if (str(b, "nickName").isEmpty()) return err(BAD, "Nickname cannot be empty");
                me.nickName = str(b, "nickName");
                return ok(null);
            case "user/password/update":
                if (str(b, "password").isEmpty()) return err(BAD, "Password cannot be empty");
                if (!str(b, "password").equals(str(b, "passwordAgain"))) return err(BAD, "The two passwords do not match");
                me.password = str(b, "password");
                return ok(null);
            case "user/phone/update": {
                Account other = accounts.get(phone);
                if (phone.isEmpty() || other != null && other != me) return err(BAD, "This phone number is already bound to another account");
                if (!codeOk(phone, code)) return err(WRONG_CODE, "Wrong verification code");
                accounts.remove(me.phone);
                me.phone = phone;
                accounts.put(phone, me);
                return ok(null);
            }
            case "user/deregister":
                if (!phone.equals(me.phone)) return err(BAD, "This is not the phone number of the account");
                if (!codeOk(phone, code)) return err(WRONG_CODE, "Wrong verification code");
                accounts.remove(me.phone);
                tokens.values().removeIf(a -> a == me);
                records.removeIf(r -> r.owner() == me);
                return ok(null);
            case "transaction/generate":
                return order(me, str(b, "productId"), b.has("payMethod") ? b.get("payMethod").getAsInt() : 0);
            case "paid/features/use/before":
                if (memberStatus(me) >= 2 || me.usesLeft > 0) return ok(null);
                return err(NEED_MEMBER, "Your free uses are used up; become a member to go on");
            case "paid/features/use/after":
                if (memberStatus(me) < 2) me.usesLeft = Math.max(0, me.usesLeft - 1);
                return ok(null);
            case "analyze/record/query": {
                int pageNumber = b.has("pageNumber") ? b.get("pageNumber").getAsInt() : 1;
                int pageSize = b.has("pageSize") ? b.get("pageSize").getAsInt() : 15;
                List<Map<String, Object>> page = new ArrayList<>();
                List<Rec> mine = records.stream().filter(r -> r.owner() == me).toList();
                for (int i = mine.size() - 1 - (pageNumber - 1) * pageSize; i >= 0 && page.size() < pageSize; i--) {
                    Rec r = mine.get(i);
                    page.add(Map.of("recordId", r.recordId(), "link", r.link(), "createTime", r.createTime()));
                }
                return ok(page);
            }
            case "analyze/record/delete": {
                Set<Integer> ids = new HashSet<>();
                if (b.has("recordIds")) b.getAsJsonArray("recordIds").forEach(e -> ids.add(e.getAsInt()));
                records.removeIf(r -> r.owner() == me && ids.contains(r.recordId()));
                return ok(null);
            }
        }
        return err(BAD, "Unknown path " + p);
    }

    // Orders are kept as unpaid; nothing here ever confirms one, so no membership comes from them.
    private Reply order(Account me, String productId, int payMethod) {
        JsonObject product = null;
        for (JsonElement e : seed.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("productId").getAsString().equals(productId)) product = e.getAsJsonObject();
        }
        if (product == null) return err(BAD, "Unknown product");
        String orderId = "KC" + System.currentTimeMillis() + String.format("%04d", random.nextInt(10000));
        String amount = String.format(Locale.ROOT, "%.2f", product.get("price").getAsDouble());
        Object payData;
        if (payMethod == 2) {
            String biz = gson.toJson(Map.of("out_trade_no", orderId, "total_amount", amount, "subject", product.get("title").getAsString()));
            String unsigned = "charset=utf-8&timestamp=" + URLEncoder.encode(now(), StandardCharsets.UTF_8)
                    + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8);
            payData = unsigned + "&sign=" + sha256(unsigned);
        } else if (payMethod == 1) {
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("appid", "local");
            wx.put("partnerId", "local");
            wx.put("prepayId", "wx" + orderId);
            wx.put("packageVal", "Sign=WXPay");
            wx.put("nonceStr", sha256(orderId + random.nextLong()).substring(0, 32));
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay signs these fields with the merchant's key. This stub instead takes a
            // SHA-256 of the map's toString, with no key, upper-cased, and fixes appid and
            // partnerId to "local".
            wx.put("sign", sha256(wx.toString()).toUpperCase(Locale.ROOT));
            payData = wx;
        } else {
            return err(BAD, "Unknown payment method");
        }
        orders.put(orderId, Map.of("phone", me.phone, "productId", productId, "payMethod", payMethod, "amount", amount, "state", "unpaid"));
        return ok(Map.of("payData", payData));
    }

    private Reply extract(JsonObject b, String token) {
        Matcher m = Pattern.compile("https?://\\S+").matcher(str(b, "link"));
        if (!m.find()) return err(BAD, "Link cannot be empty");
        Object data;
        try {
            data = Extractor.extract(m.group());
        } catch (Exception e) {
            return err(EXTRACT_FAILED, "Cannot extract this link: " + (e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName()));
        }
        synchronized (this) {
            Account me = token == null ? null : tokens.get(token);
            if (me != null) records.add(new Rec(nextRecordId++, m.group(), now(), me));
        }
        return ok(data);
    }

    private Map<String, Object> userInfo(Account a) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("nickName", a.nickName);
        u.put("phoneNumber", a.phone);
        u.put("memberStatus", memberStatus(a));
        u.put("memberExpireDate", a.memberUntil == null ? "" : a.memberUntil);
        u.put("downloadTimes", a.usesLeft);
        u.put("havePassword", a.password != null);
        return u;
    }

    // 0 never a member, 1 membership ended, 2 member until memberUntil, 3 member for life
    private int memberStatus(Account a) {
        if (a.permanent) return 3;
        if (a.memberUntil == null) return 0;
        return LocalDate.parse(a.memberUntil).isBefore(LocalDate.now()) ? 1 : 2;
    }

    private Account account(String phone) {
        return accounts.computeIfAbsent(phone, k -> {
            Account a = new Account();
            a.phone = k;
            a.nickName = "User" + k.substring(Math.max(0, k.length() - 4));
            a.usesLeft = seed.get("freeUses").getAsInt();
            return a;
        });
    }

    private String newToken(Account a) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String t = HexFormat.of().formatHex(bytes);
        tokens.put(t, a);
        return t;
    }

    private boolean codeOk(String phone, String code) {
        if (phone.isEmpty() || code.isEmpty() || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    private void page(HttpExchange ex, String name) throws IOException {
        JsonObject p = seed.getAsJsonObject("pages").getAsJsonObject(name);
        if (p == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String title = p.get("title").getAsString();
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + p.get("text").getAsString() + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }

    // Relative url / jumpLink values in the seed point at this server.
    private void absolutize(JsonElement e) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(this::absolutize);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                boolean link = en.getKey().equals("url") || en.getKey().equals("jumpLink");
                if (link && v.isJsonPrimitive() && !v.getAsString().isEmpty() && !v.getAsString().startsWith("http")) {
                    en.setValue(new JsonPrimitive(url() + v.getAsString()));
                } else {
                    absolutize(v);
                }
            }
        }
    }

    private static byte[] banner() throws IOException {
        BufferedImage img = new BufferedImage(690, 280, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setPaint(new GradientPaint(0, 0, new Color(0x3F7CFF), 690, 280, new Color(0x9B5CFF)));
        g.fillRect(0, 0, 690, 280);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // Compares dotted version names number by number ("3.0.4" < "3.1.0").
    static int compare(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(num(x, i), num(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int num(String[] parts, int i) {
        return i < parts.length && !parts[i].isEmpty() ? Integer.parseInt(parts[i]) : 0;
    }

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Reply ok(Object data) {
        return new Reply(OK, "success", data);
    }

    private static Reply err(int code, String msg) {
        return new Reply(code, msg, null);
    }
}
