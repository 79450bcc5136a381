package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stands in for the maker's sign-in and billing API (host api.account.example): accounts in
 * memory, the guest config, SMS codes (only "sent" to the log and to {@link #smsCode}), products
 * from stubs/server/products.json, orders and the features they grant. Every call is a JSON POST
 * answered with {"code":0,"message":...,"data":...}; code 401 means the token is unknown, any
 * other non-zero code is a refusal with its message. Billing answers unpaid: an order stays
 * PENDING until a test's own call to {@link #markOrder} settles it.
 */
public final class AccountApi {
    private static final String HOST = "api.account.example";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();

    private static final Map<String, String> config = new LinkedHashMap<>();
    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final Map<String, Order> orders = new LinkedHashMap<>();
    private static JsonArray products;
    private static String lastOrderNo;
    private static int orderSeq;

    static {
        reset();
    }

    private AccountApi() {
    }

    /** Answers a request for this API's host; false for any other host. */
    public static boolean handle(HttpExchange ex, URI uri) throws IOException {
        if (!HOST.equals(uri.getHost())) {
            return false;
        }
        JsonObject reply;
        synchronized (AccountApi.class) {
            reply = route(uri.getPath(), readBody(ex));
        }
        if (reply == null) {
            StandInServer.send(ex, 404, "text/plain", "no such api".getBytes(StandardCharsets.UTF_8));
        } else {
            StandInServer.send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
        return true;
    }

    /** Forgets every account, code and order, and restores the default config and the products. */
    public static synchronized void reset() {
        accounts.clear();
        tokens.clear();
        smsCodes.clear();
        orders.clear();
        lastOrderNo = null;
        config.clear();
        config.put("needPay", "true");
        config.put("needVerificationCode", "false");
        config.put("wxappId", "wx5f3c0a9e7d214b68");
        config.put("disableAlipay", "false");
        config.put("app_download_url", "http://download.account.example/torneza.apk");
        config.put("VIP_DES", "开通VIP会员，无限次查看全部测试结果");
        try {
            products = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs", "server", "products.json")),
                    StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Sets one config entry (value null removes it), e.g. "needVerificationCode" to "true". */
    public static synchronized void setConfig(String key, String value) {
        if (value == null) {
            config.remove(key);
        } else {
            config.put(key, value);
        }
    }

    /** The last SMS code sent to phone, or null. */
    public static synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The number of the last order placed, or null. */
    public static synchronized String lastOrderNo() {
        return lastOrderNo;
    }

    /**
     * Settles a PENDING order as PAID (its account then gets the product's features), CLOSED or
     * REFUNDED. False when there is no such pending order.
     */
    public static synchronized boolean markOrder(String orderNo, String status) {
        Order order = orders.get(orderNo);
        if (order == null || !"PENDING".equals(order.payStatus)
                || !("PAID".equals(status) || "CLOSED".equals(status) || "REFUNDED".equals(status))) {
            return false;
        }
        order.payStatus = status;
        Account account = accounts.get(order.userName);
        if ("PAID".equals(status) && account != null) {
            grant(account, product(order.sku));
        }
        return true;
    }

    private static JsonObject route(String path, JsonObject req) {
        Account account = accounts.get(tokens.get(str(req, "token")));
        switch (path) {
            case "/api/config":
                return ok(GSON.toJsonTree(config));
            case "/api/sms/send":
                return sendSmsCode(str(req, "phone"));
            case "/api/user/register":
                return register(str(req, "userName"), str(req, "password"), str(req, "code"));
            case "/api/user/login":
                return login(str(req, "userName"), str(req, "password"));
            case "/api/user/delete":
                return deleteUser(str(req, "userName"), str(req, "password"));
            case "/api/product/list":
                return productList(str(req, "feature"));
            case "/api/user/features":
                return account == null ? signedOut() : ok(features(account));
            case "/api/user/features/cutdown":
                return account == null ? signedOut()
                        : cutdown(account, str(req, "feature"), req.has("amount") ? req.get("amount").getAsLong() : 1);
            case "/api/order/confirm":
                return account == null ? signedOut() : confirmOrder(account, req);
            case "/api/order/status":
                return account == null ? signedOut() : orderStatus(account, str(req, "orderNo"));
            default:
                return null;
        }
    }

    private static JsonObject sendSmsCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail(1, "手机号码格式错误");
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("[stand-in] SMS code for " + phone + ": " + code);
        return ok(null);
    }

    private static JsonObject register(String userName, String password, String code) {
        if (userName == null || userName.trim().isEmpty()) {
            return fail(1, "用户名不能为空");
        }
        if (password == null || password.isEmpty()) {
            return fail(1, "密码不能为空");
        }
        if (accounts.containsKey(userName)) {
            return fail(1, "该账号已注册");
        }
        if (Boolean.parseBoolean(config.get("needVerificationCode"))) {
            if (code == null || code.isEmpty()) {
                return fail(1, "请输入验证码");
            }
            if (!code.equals(smsCodes.get(userName))) {
                return fail(1, "验证码错误");
            }
            smsCodes.remove(userName);
        }
        accounts.put(userName, new Account(userName, password));
        return ok(null);
    }

    private static JsonObject login(String userName, String password) {
        Account account = userName == null ? null : accounts.get(userName);
        if (account == null || !account.password.equals(password)) {
            return fail(1, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, userName);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("userName", userName);
        data.add("userFeatures", features(account));
        data.add("config", GSON.toJsonTree(config));
        return ok(data);
    }

    private static JsonObject deleteUser(String userName, String password) {
        Account account = userName == null ? null : accounts.get(userName);
        if (account == null) {
            return fail(1, "账号不存在");
        }
        if (!account.password.equals(password)) {
            return fail(1, "密码错误");
        }
        accounts.remove(userName);
        tokens.values().removeIf(userName::equals);
        return ok(null);
    }

    private static JsonObject productList(String feature) {
        JsonArray list = new JsonArray();
        for (JsonElement product : products) {
            for (JsonElement pf : product.getAsJsonObject().getAsJsonArray("productFeatures")) {
                if (pf.getAsJsonObject().get("feature").getAsString().equals(feature)) {
                    list.add(product);
                    break;
                }
            }
        }
        return ok(list);
    }

    private static JsonObject cutdown(Account account, String feature, long amount) {
        Feature held = account.features.get(feature);
        if (held == null || !held.limitAmount) {
            return fail(1, "没有可扣减次数的功能");
        }
        if (amount <= 0 || held.amount < amount) {
            return fail(1, "剩余次数不足");
        }
        held.amount -= amount;
        return ok(features(account));
    }

    private static JsonObject confirmOrder(Account account, JsonObject req) {
        JsonObject product = product(str(req, "sku"));
        if (product == null) {
            return fail(1, "商品不存在");
        }
        String payType = str(req, "payType");
        if (!"ALIPAY_APP".equals(payType) && !"WXPAY_APP".equals(payType)) {
            return fail(1, "不支持的支付方式");
        }
        String wxAppId = config.get("wxappId");
        if ("WXPAY_APP".equals(payType) && (wxAppId == null || wxAppId.isEmpty())) {
            return fail(1, "微信支付未开通");
        }
        BigDecimal price = product.get("price").getAsBigDecimal();
        if (!req.has("price") || req.get("price").getAsBigDecimal().compareTo(price) != 0) {
            return fail(1, "商品价格已变动，请刷新后重试");
        }
        Order order = new Order(String.format("TZ%d%04d", System.currentTimeMillis(), ++orderSeq),
                account.userName, product.get("sku").getAsString());
        orders.put(order.orderNo, order);
        lastOrderNo = order.orderNo;
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", order.orderNo);
        data.addProperty("payInfo", "ALIPAY_APP".equals(payType)
                ? alipayOrderString(order, price, product.get("title").getAsString())
                : wxPayRequest(order, wxAppId));
        return ok(data);
    }

    private static JsonObject orderStatus(Account account, String orderNo) {
        Order order = orderNo == null ? null : orders.get(orderNo);
        if (order == null || !order.userName.equals(account.userName)) {
            return fail(1, "订单不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", order.orderNo);
        data.addProperty("payStatus", order.payStatus);
        return ok(data);
    }

    private static String alipayOrderString(Order order, BigDecimal price, String subject) {
        try {
            return "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + order.orderNo
                    + "&total_amount=" + price.toPlainString() + "&subject=" + URLEncoder.encode(subject, "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String wxPayRequest(Order order, String wxAppId) {
        JsonObject req = new JsonObject();
        req.addProperty("appId", wxAppId);
        req.addProperty("partnerId", "standin");
        req.addProperty("prepayId", "wx" + order.orderNo);
        req.addProperty("nonceStr", Long.toHexString(RANDOM.nextLong()));
        req.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        req.addProperty("packageValue", "Sign=WXPay");
        // The stand-in signs nothing for real: a digest of the fields marks the request as its own.
        req.addProperty("sign", Integer.toHexString(req.toString().hashCode()).toUpperCase());
        return req.toString();
    }

    /**
     * Adds a paid product's features: an amount-limited one adds its uses, an unlimited one
     * extends by its days (from its current end while still running) or forever when it has none.
     */
    private static void grant(Account account, JsonObject product) {
        long now = System.currentTimeMillis();
        for (JsonElement element : product.getAsJsonArray("productFeatures")) {
            JsonObject pf = element.getAsJsonObject();
            String name = pf.get("feature").getAsString();
            Feature held = account.features.get(name);
            boolean unlimitedRunning = held != null && !held.limitAmount && (held.expireTime == null || held.expireTime > now);
            if (held == null) {
                held = new Feature(name);
                account.features.put(name, held);
            }
            if (pf.get("limitAmount").getAsBoolean()) {
                held.amount += pf.get("amount").getAsLong();
                if (!unlimitedRunning) {
                    held.limitAmount = true;
                    held.expireTime = null;
                }
            } else if (!(unlimitedRunning && held.expireTime == null)) {
                held.limitAmount = false;
                held.expireTime = pf.has("days")
                        ? (unlimitedRunning ? held.expireTime : now) + pf.get("days").getAsLong() * DAY_MILLIS
                        : null;
            }
        }
    }

    private static JsonObject product(String sku) {
        for (JsonElement product : products) {
            if (product.getAsJsonObject().get("sku").getAsString().equals(sku)) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonElement features(Account account) {
        return GSON.toJsonTree(new ArrayList<>(account.features.values()));
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    private static String str(JsonObject req, String key) {
        JsonElement value = req.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = fail(0, "ok");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject signedOut() {
        return fail(401, "登录已失效，请重新登录");
    }

    private static JsonObject fail(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private static final class Account {
        final String userName;
        final String password;
        final Map<String, Feature> features = new LinkedHashMap<>();

        Account(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }
    }

    /** Serialised as the app's UserFeatureVO. */
    private static final class Feature {
        final String feature;
        boolean limitAmount;
        long amount;
        Long expireTime;

        Feature(String feature) {
            this.feature = feature;
        }
    }

    private static final class Order {
        final String orderNo;
        final String userName;
        final String sku;
        String payStatus = "PENDING";

        Order(String orderNo, String userName, String sku) {
            this.orderNo = orderNo;
            this.userName = userName;
            this.sku = sku;
        }
    }
}
