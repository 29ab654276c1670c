/*
 * Stand-in for the clinic's API server (…/liliao/service/...do): a small working replacement on
 * the JDK's HTTPS server with its state in memory, seeded from seed.json. The app's URLs name hosts
 * of their own; the JVM's HTTPS proxy setting (https.proxyHost/https.proxyPort) sends them to this
 * server's port, which answers CONNECT and joins the tunnel to the HTTPS server, whatever host it
 * names. Requests are routed on the end of the path only. The certificate (made once by keytool,
 * for the hosts the app names) is in KEYSTORE, which the app's JVM trusts as its trust store.
 */
package clinic;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ClinicApiServer implements HttpHandler {
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** SMS codes by "tel|type", readable by tests through lastCode. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    /** Result code of every refusal. */
    private static final String REFUSED = "1001";

    /** The certificate and key, PKCS12, relative to the project's folder. */
    public static final String KEYSTORE = "target/clinic-api.p12";
    public static final String PASSWORD = "changeit";

    private HttpsServer server;
    private ServerSocket proxy;
    private JsonObject db;
    private Path uploadDir;
    private long fileSeq = 0;

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static ClinicApiServer start(int port) {
        try {
            ClinicApiServer s = new ClinicApiServer();
            s.db = seed();
            s.uploadDir = Files.createTempDirectory("clinic-upload");
            s.server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.server.setHttpsConfigurator(new HttpsConfigurator(tls()));
            s.server.createContext("/", s);
            s.server.start();
            s.proxy = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
            new Thread(s::accept).start();
            return s;
        } catch (IOException | GeneralSecurityException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The proxy port, which the app's https.proxyPort names. */
    public int port() {
        return proxy.getLocalPort();
    }

    public void stop() {
        server.stop(0);
        try {
            proxy.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Points this JVM's HTTPS connections at the stand-in: its proxy port and its certificate. */
    public void proxyThisJvm() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port()));
        System.setProperty("javax.net.ssl.trustStore", KEYSTORE);
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
    }

    private static SSLContext tls() throws IOException, GeneralSecurityException, InterruptedException {
        if (!new File(KEYSTORE).isFile()) {
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", KEYSTORE, "-storetype", "PKCS12", "-storepass", PASSWORD, "-alias", "api",
                    "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=clinic API stand-in",
                    "-ext", "SAN=dns:api.shop-host.example,dns:api.service.example,dns:api.example,"
                    + "dns:api.clinic-service.example,dns:app.example").inheritIO().start();
            if (p.waitFor() != 0) throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext c = SSLContext.getInstance("TLS");
        c.init(kmf.getKeyManagers(), null, null);
        return c;
    }

    // ---- proxy

    private void accept() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                new Thread(() -> tunnel(client)).start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    /** Reads the CONNECT request's head, answers it and copies bytes both ways until either side ends. */
    private void tunnel(Socket client) {
        try (Socket c = client; Socket api = new Socket("127.0.0.1", server.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            for (int ends = 0, b; ends < 4 && (b = in.read()) >= 0; ) {
                ends = b == '\r' || b == '\n' ? ends + 1 : 0;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            new Thread(() -> copy(in, api)).start();
            copy(api.getInputStream(), c);
        } catch (IOException e) {
            // the client went away
        }
    }

    private static void copy(InputStream in, Socket to) {
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = in.read(buf)) > 0; ) to.getOutputStream().write(buf, 0, n);
        } catch (IOException e) {
            // the other side closed
        }
    }

    /** The last SMS code made for a tel and type (REGIST, RESET_PASSWORD), or null. */
    public static String lastCode(String tel, String type) {
        return CODES.get(tel + "|" + type);
    }

    public static void main(String[] args) {
        ClinicApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Clinic API stand-in: HTTPS proxy on 127.0.0.1:" + s.port() + ", certificate in " + KEYSTORE);
    }

    private static JsonObject seed() throws IOException {
        // Read from the project's folder, where the build and the tests run.
        try (InputStreamReader r = new InputStreamReader(new FileInputStream("stubs/clinic/seed.json"), StandardCharsets.UTF_8)) {
            return GSON.fromJson(r, JsonObject.class);
        }
    }

    /** A refusal answered with REFUSED and its message. */
    private static class Refusal extends RuntimeException {
        Refusal(String msg) {
            super(msg);
        }
    }

    /** Form fields and uploaded files of one request. */
    private static class Req {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, String> files = new LinkedHashMap<>();
        String base;

        String get(String key) {
            String v = fields.get(key);
            return v == null ? "" : v.trim();
        }
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.contains("/upload/")) {
                Path file = uploadDir.resolve(path.substring(path.lastIndexOf('/') + 1));
                if (!Files.isRegularFile(file)) throw new FileNotFoundException(path);
                String type = Files.probeContentType(file);
                send(ex, 200, type == null ? "image/jpeg" : type, Files.readAllBytes(file));
                return;
            }
            JsonObject answer = new JsonObject();
            try {
                JsonElement data = route(path, read(ex));
                answer.addProperty("result", "0000");
                answer.addProperty("msg", "成功");
                if (data != null) answer.add("data", data);
            } catch (Refusal r) {
                answer.addProperty("result", REFUSED);
                answer.addProperty("msg", r.getMessage());
            }
            send(ex, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (FileNotFoundException e) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonElement route(String path, Req q) throws FileNotFoundException {
        if (path.endsWith("/service/user/login.do")) return login(q);
        if (path.endsWith("/service/user/sendSmsShortCode.do")) return sendSms(q);
        if (path.endsWith("/service/user/validateCode.do")) return checkCode(q.get("tel"), q.get("codeType"), q.get("smsCode"));
        if (path.endsWith("/service/user/register.do")) return register(q);
        if (path.endsWith("/service/user/resetPassword.do")) return resetPassword(q);
        if (path.endsWith("/service/user/getUserInfor.do")) return view(user(q.get("userId")));
        if (path.endsWith("/service/user/updateUserInfo.do")) return updateUserInfo(q);
        if (path.endsWith("/service/user/updateUserHeadPic.do")) return updateHeadPic(q);
        if (path.endsWith("/service/user/fill.do")) return fill(q);
        if (path.endsWith("/service/user/charge.do")) return charge(q);
        if (path.endsWith("/service/customer/therapyOrder/viewBookOrderDetails.do")) return order(db.getAsJsonArray("therapyOrders"), q.get("orderId"), null);
        if (path.endsWith("/service/customer/therapyOrder/bookOrder.do")) return bookOrder(q);
        if (path.endsWith("/service/customer/therapyOrder/getSpecialList.do")) return page(db.getAsJsonArray("specials"), q);
        if (path.endsWith("/service/customer/therapyOrder/pay.do")) return payOrder(db.getAsJsonArray("therapyOrders"), q, "理疗订单");
        if (path.endsWith("/service/doctor/therapyOrder/getConditions.do")) return db.getAsJsonArray("conditions");
        if (path.endsWith("/service/goodsOrder/pay.do")) return payOrder(db.getAsJsonArray("goodsOrders"), q, "商品订单");
        if (path.endsWith("/service/message/getMessages.do")) return messages(q);
        throw new FileNotFoundException(path);
    }

    // ---- users

    private JsonObject login(Req q) {
        JsonArray users = db.getAsJsonArray("users");
        if (!q.get("tel").isEmpty()) {
            JsonObject u = find(users, "tel", q.get("tel"));
            if (u == null) throw new Refusal("该手机号未注册");
            if (!str(u, "password").equals(q.get("password"))) throw new Refusal("密码错误");
            return view(u);
        }
        String key = !q.get("wxId").isEmpty() ? "wxId" : !q.get("qqId").isEmpty() ? "qqId" : null;
        if (key == null) throw new Refusal("请输入手机号");
        JsonObject u = find(users, key, q.get(key));
        if (u == null) {
            u = newUser();
            u.addProperty(key, q.get(key));
            u.addProperty("nickName", q.get("nickname"));
            u.addProperty("headPortrait", q.get("head"));
        }
        return view(u);
    }

    private JsonElement sendSms(Req q) {
        String tel = q.get("tel");
        String type = q.get("type");
        if (!tel.matches("1\\d{10}")) throw new Refusal("请正确填写手机号");
        boolean known = find(db.getAsJsonArray("users"), "tel", tel) != null;
        if (!"REGIST".equals(type) && !"RESET_PASSWORD".equals(type)) throw new Refusal("验证码类型错误");
        if ("REGIST".equals(type) && known) throw new Refusal("该手机号已注册");
        if ("RESET_PASSWORD".equals(type) && !known) throw new Refusal("该手机号未注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(tel + "|" + type, code);
        System.out.println("[SMS] to " + tel + " (" + type + "): 您的验证码是 " + code);
        return null;
    }

    private JsonElement checkCode(String tel, String type, String code) {
        if (code.isEmpty() || !code.equals(CODES.get(tel + "|" + type))) throw new Refusal("验证码错误");
        return null;
    }

    private JsonObject register(Req q) {
        String tel = q.get("tel");
        checkCode(tel, "REGIST", q.get("code"));
        if (find(db.getAsJsonArray("users"), "tel", tel) != null) throw new Refusal("该手机号已注册");
        if (q.get("password").isEmpty()) throw new Refusal("请输入登录密码");
        CODES.remove(tel + "|REGIST");
        JsonObject u = newUser();
        u.addProperty("tel", tel);
        u.addProperty("password", q.get("password"));
        u.addProperty("nickName", "用户" + tel.substring(tel.length() - 4));
        return view(u);
    }

    private JsonElement resetPassword(Req q) {
        String tel = q.get("tel");
        checkCode(tel, "RESET_PASSWORD", q.get("smsCode"));
        JsonObject u = find(db.getAsJsonArray("users"), "tel", tel);
        if (u == null) throw new Refusal("该手机号未注册");
        if (q.get("password").isEmpty()) throw new Refusal("请输入新密码");
        CODES.remove(tel + "|RESET_PASSWORD");
        u.addProperty("password", q.get("password"));
        return null;
    }

    private JsonObject updateUserInfo(Req q) {
        JsonObject u = user(q.get("id"));
        String v = q.get("value");
        switch (q.get("type")) {
            case "1":
                if (v.isEmpty()) throw new Refusal("昵称不能为空");
                u.addProperty("nickName", v);
                break;
            case "2":
                if (!v.equals("0") && !v.equals("1")) throw new Refusal("性别不正确");
                u.addProperty("sex", Integer.parseInt(v));
                break;
            case "3":
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                sdf.setLenient(false);
                try {
                    u.addProperty("birthday", String.valueOf(sdf.parse(v).getTime()));
                } catch (ParseException e) {
                    throw new Refusal("日期格式不正确");
                }
                break;
            default:
                throw new Refusal("修改类型不正确");
        }
        return view(u);
    }

    private JsonObject updateHeadPic(Req q) {
        JsonObject u = user(q.get("id"));
        String file = q.files.get("headIPic");
        if (file == null) throw new Refusal("请选择头像");
        u.addProperty("headPortrait", q.base + file);
        return view(u);
    }

    private JsonObject newUser() {
        JsonArray users = db.getAsJsonArray("users");
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId(users));
        u.addProperty("payPassword", "0");
        u.addProperty("balance", 0.0);
        users.add(u);
        return u;
    }

    private JsonObject user(String id) {
        JsonObject u = find(db.getAsJsonArray("users"), "id", id);
        if (u == null) throw new Refusal("用户不存在");
        return u;
    }

    /** The user as the app sees it: no login secrets. */
    private static JsonObject view(JsonObject u) {
        JsonObject v = new JsonObject();
        for (Entry<String, JsonElement> e : u.entrySet()) {
            if (!Arrays.asList("password", "wxId", "qqId").contains(e.getKey())) v.add(e.getKey(), e.getValue());
        }
        return v;
    }

    // ---- orders and payments

    private JsonObject order(JsonArray orders, String id, String userId) {
        JsonObject o = find(orders, "id", id);
        if (o == null || userId != null && !userId.isEmpty() && !userId.equals(str(o, "userId"))) {
            throw new Refusal("订单不存在");
        }
        return o;
    }

    private JsonObject bookOrder(Req q) {
        JsonObject o = order(db.getAsJsonArray("therapyOrders"), q.get("orderId"), q.get("userId"));
        if (o.get("status").getAsInt() != 0) throw new Refusal("订单已支付");
        if (q.get("userName").isEmpty() || q.get("age").isEmpty() || q.get("tel").isEmpty()) {
            throw new Refusal("请输入患者信息");
        }
        for (String k : Arrays.asList("doctorId", "resultId", "conditionId", "scheduleId", "scheduleTimeId",
                "userName", "age", "tel", "content", "result")) {
            if (!q.get(k).isEmpty()) o.addProperty(k, q.get(k));
        }
        JsonArray imgs = new JsonArray();
        for (Entry<String, String> f : q.files.entrySet()) {
            if (f.getKey().startsWith("imgs")) imgs.add(q.base + f.getValue());
        }
        o.add("imgs", imgs);
        message(str(o, "userId"), 3, "预约成功", "您已预约" + str(o, "name") + " " + str(o, "day") + " "
                + str(o, "startTime") + "-" + str(o, "endTime") + "，地址：" + str(o, "clinicAddress") + "。");
        return o;
    }

    private JsonObject payOrder(JsonArray orders, Req q, final String what) {
        final JsonObject o = order(orders, q.get("orderId"), q.get("userId"));
        if (o.get("status").getAsInt() != 0) throw new Refusal("订单已支付");
        final double fee = o.get("fee").getAsDouble();
        return pay(user(q.get("userId")), fee, what + o.get("id"), q, new Runnable() {
            @Override
            public void run() {
                o.addProperty("status", 1);
                message(str(o, "userId"), 4, "支付成功", what + o.get("id") + "已支付" + money(fee) + "元。");
            }
        });
    }

    private JsonObject fill(Req q) {
        JsonObject u = user(q.get("userId"));
        double amount = q.get("money").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(q.get("money")) : 0;
        if (amount <= 0) throw new Refusal("请输入正确的金额");
        if ("3".equals(q.get("payMethod"))) throw new Refusal("充值不能使用余额支付");
        return pay(u, amount, "账户充值", q, null);
    }

    private JsonObject charge(Req q) {
        final JsonObject u = user(q.get("userId"));
        JsonElement t = db.getAsJsonObject("vipTypes").get(q.get("type"));
        if (t == null) throw new Refusal("VIP类型不正确");
        final JsonObject plan = t.getAsJsonObject();
        return pay(u, plan.get("price").getAsDouble(), "购买VIP", q, new Runnable() {
            @Override
            public void run() {
                LocalDate date = LocalDate.now();
                String now = str(u, "vipDateStr");
                if (!now.isEmpty() && LocalDate.parse(now).isAfter(date)) date = LocalDate.parse(now);
                u.addProperty("vipDateStr", date.plusDays(plan.get("days").getAsLong()).toString());
                message(str(u, "id"), 1, "VIP开通成功", "您的VIP有效期至" + str(u, "vipDateStr") + "。");
            }
        });
    }

    /** Answers the payment for payMethod 1 Alipay, 2 WeChat; 3 pays from the balance at once. */
    private JsonObject pay(JsonObject u, double amount, String subject, Req q, Runnable onPaid) {
        JsonObject cfg = db.getAsJsonObject("payment");
        String tradeNo = System.currentTimeMillis() + String.format("%04d", RANDOM.nextInt(10000));
        JsonObject bean = new JsonObject();
        switch (q.get("payMethod")) {
            case "1":
                String info = "app_id=" + str(cfg, "alipayAppId") + "&method=alipay.trade.app.pay&out_trade_no="
                        + tradeNo + "&total_amount=" + money(amount) + "&subject=" + encode(subject);
                bean.addProperty("payInfo", info + "&sign=" + md5(info + str(cfg, "alipayKey")));
                return bean;
            case "2":
                bean.addProperty("appid", str(cfg, "wxAppId"));
                bean.addProperty("partnerid", str(cfg, "wxPartnerId"));
                bean.addProperty("prepayid", "wx" + tradeNo);
                bean.addProperty("noncestr", md5(tradeNo + RANDOM.nextLong()).substring(0, 16));
                bean.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                bean.addProperty("packageName", "Sign=WXPay");
                bean.addProperty("sign", md5("appid=" + str(bean, "appid") + "&noncestr=" + str(bean, "noncestr")
                        + "&package=Sign=WXPay&partnerid=" + str(bean, "partnerid") + "&prepayid="
                        + str(bean, "prepayid") + "&timestamp=" + str(bean, "timestamp") + "&key=" + str(cfg, "wxKey")));
                return bean;
            case "3":
                String pass = str(u, "payPassword");
                if (pass.isEmpty() || "0".equals(pass)) throw new Refusal("请先设置支付密码");
                if (!pass.equals(q.get("payPassword"))) throw new Refusal("支付密码错误");
                double balance = u.get("balance").getAsDouble();
                if (balance < amount) throw new Refusal("余额不足");
                u.addProperty("balance", Double.parseDouble(money(balance - amount)));
                onPaid.run();
                return null;
            default:
                throw new Refusal("请选择支付方式");
        }
    }

    // ---- lists

    private void message(String userId, int status, String title, String context) {
        JsonArray messages = db.getAsJsonArray("messages");
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId(messages));
        m.addProperty("userId", Long.parseLong(userId));
        m.addProperty("title", title);
        m.addProperty("context", context);
        m.addProperty("status", status);
        m.addProperty("gmt_create", String.valueOf(System.currentTimeMillis()));
        messages.add(m);
    }

    /** The user's messages, newest (last added) first, in pages: {"list":[…]}. */
    private JsonObject messages(Req q) {
        user(q.get("userId"));
        JsonArray messages = db.getAsJsonArray("messages");
        JsonArray all = new JsonArray();
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (q.get("userId").equals(str(messages.get(i).getAsJsonObject(), "userId"))) all.add(messages.get(i));
        }
        JsonObject pager = new JsonObject();
        pager.add("list", page(all, q));
        return pager;
    }

    /** Page num (from 1) of size items. */
    private static JsonArray page(JsonArray all, Req q) {
        int num = number(q.get("num"), 1);
        int size = number(q.get("size"), 10);
        JsonArray page = new JsonArray();
        for (int i = (num - 1) * size; i >= 0 && i < all.size() && i < num * size; i++) page.add(all.get(i));
        return page;
    }

    // ---- helpers

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (!value.isEmpty() && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static long nextId(JsonArray list) {
        long max = 0;
        for (JsonElement e : list) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        return max + 1;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP

    /** Reads query and body fields (url-encoded or multipart); file parts go to the upload dir. */
    private Req read(HttpExchange ex) throws IOException {
        Req q = new Req();
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        int cut = path.indexOf("/service/");
        q.base = "https://" + host + (cut > 0 ? path.substring(0, cut) : "") + "/upload/";
        form(ex.getRequestURI().getRawQuery(), q);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        InputStream in = ex.getRequestBody();
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        byte[] body = out.toByteArray();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (type != null && type.toLowerCase(Locale.US).startsWith("multipart/") && m.find()) {
            multipart(body, m.group(1), q);
        } else {
            form(new String(body, StandardCharsets.UTF_8), q);
        }
        return q;
    }

    private static void form(String s, Req q) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private void multipart(byte[] body, String boundary, Req q) throws IOException {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0 && pos + sep.length + 1 < body.length && body[pos + sep.length] != '-') {
            int start = pos + sep.length + 2;
            int headEnd = indexOf(body, blank, start);
            int next = headEnd < 0 ? -1 : indexOf(body, sep, headEnd);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attribute(head, "name");
            String file = attribute(head, "filename");
            if (name != null && file == null) {
                q.fields.put(name, new String(content, StandardCharsets.UTF_8));
            } else if (name != null) {
                String ext = file.matches(".*\\.[A-Za-z0-9]{1,5}") ? file.substring(file.lastIndexOf('.')) : ".jpg";
                String saved = System.currentTimeMillis() + "_" + (++fileSeq) + ext;
                Files.write(uploadDir.resolve(saved), content);
                q.files.put(name, saved);
            }
            pos = next;
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }
}
