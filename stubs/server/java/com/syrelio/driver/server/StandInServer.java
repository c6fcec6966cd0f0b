package com.syrelio.driver.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.syrelio.driver.server.Store.ApiError;
import com.syrelio.driver.server.Store.Driver;
import com.syrelio.driver.server.Store.Route;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static com.syrelio.driver.server.Store.o;

/**
 * Stands in for the app's server on this machine: HTTP on 127.0.0.1:18080 (the app's host
 * string) and the WebSocket on 127.0.0.1:18081 (its ws string). Ports come from the system
 * properties server.http.port and server.ws.port, the data file from server.data (default
 * stubs/server/data.json). Every reply is the envelope {"success","errCode","msg","data"}; app
 * calls under /api/v1/driver/ must carry the data file's appid and a valid sign, and those under
 * token/ a token issued at login (else errCode 10011). /admin/* is the passenger/admin side.
 */
public final class StandInServer {

    private static HttpServer http;
    private static ExecutorService pool;
    private static PushSocket socket;
    private static Store store;

    private StandInServer() {
    }

    /** Runs the stand-in until killed; "enc TEXT" prints TEXT the way the app's RandomEncrypt sends it. */
    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("enc")) {
            System.out.println(RandomCodec.encode(args[1]));
            return;
        }
        start();
        System.out.println("[stand-in server] http://127.0.0.1:" + http.getAddress().getPort()
                + "/  ws://127.0.0.1:" + socket.getPort() + "/  (Ctrl-C stops)");
        Runtime.getRuntime().addShutdownHook(new Thread(StandInServer::stop));
        Thread.currentThread().join();
    }

    /** Starts HTTP and WebSocket with the ports from the system properties (18080, 18081). */
    public static void start() {
        start(Integer.getInteger("server.http.port", 18080), Integer.getInteger("server.ws.port", 18081));
    }

    /** Starts with fresh state from the data file; does nothing if already running. */
    public static synchronized void start(int httpPort, int wsPort) {
        if (http != null) return;
        try {
            store = new Store(new File(System.getProperty("server.data", "stubs/server/data.json")));
            socket = new PushSocket(store, wsPort);
            store.socket = socket;
            store.routes.put("common/apiConfig.weiba", (d, p) ->
                    o("host", "http://127.0.0.1:" + http.getAddress().getPort() + "/", "ws", "ws://127.0.0.1:" + wsPort + "/"));
            store.routes.put("token/common/govern.weiba", (d, p) -> store.govern(d));
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
            pool = Executors.newCachedThreadPool();
            http.setExecutor(pool);
            http.createContext("/", StandInServer::handle);
            http.start();
            socket.start();
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("stand-in server failed to start", e);
        }
    }

    /** Stops both servers and drops all state. */
    public static synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        try {
            if (socket != null) socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        http = null;
        pool = null;
        socket = null;
        store = null;
        Store.clockOffset = 0;
    }

    /** The verify code last issued for this phone (plain digits), or null. */
    public static String lastVerifyCode(String mobile) {
        Store s = store;
        if (s == null) return null;
        synchronized (s) {
            JSONObject c = s.codes.get(mobile);
            return c == null ? null : c.getString("code");
        }
    }

    /** Moves the stand-in's clock forward (wait and time fares, code expiry) without waiting. */
    public static void addTime(long millis) {
        Store.clockOffset += millis;
    }

    static String md5(String s) {
        try {
            byte[] b = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : b) sb.append(String.format("%02x", x & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** md5 of the fields sorted by name, as "k=v&" each, then "key=" + key; sign itself left out. */
    static String sign(Map<String, String> p, String key) {
        List<String> names = new ArrayList<>(p.keySet());
        Collections.sort(names);
        StringBuilder sb = new StringBuilder();
        for (String k : names) {
            if (!k.equals("sign")) sb.append(k).append('=').append(p.get(k)).append('&');
        }
        return md5(sb.append("key=").append(key).toString());
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String part : s.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            String k = i < 0 ? part : part.substring(0, i), v = i < 0 ? "" : part.substring(i + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        JSONObject reply;
        try {
            Map<String, String> p = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            parse(new String(body.toByteArray(), StandardCharsets.UTF_8), p);
            Store s = store;
            if (s == null) throw new ApiError(503, "服务已停止");
            // The app's invite link has "//" after the host, which URI would read as an authority.
            String path = ex.getRequestURI().toString().replaceAll("\\?.*", "").replaceAll("/+", "/");
            if (path.startsWith("/page/") || path.equals("/yue/share_driver")) {
                String html;
                synchronized (s) {
                    html = page(s, path, p);
                }
                byte[] out = html.getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
                ex.sendResponseHeaders(html.startsWith("<!--404") ? 404 : html.startsWith("<!--401") ? 401 : 200, out.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
                return;
            }
            synchronized (s) {
                reply = dispatch(s, ex.getRequestURI().getPath(), p, ex.getRequestHeaders().getFirst("token"));
            }
        } catch (ApiError e) {
            reply = o("success", false, "errCode", e.code, "msg", e.getMessage(), "data", e.data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = o("success", false, "errCode", 500, "msg", "服务器错误: " + e, "data", null);
        }
        byte[] out = PushSocket.text(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JSONObject dispatch(Store s, String rawPath, Map<String, String> p, String headerToken) {
        String path = rawPath.replaceAll("/+", "/");
        Object data;
        if (path.startsWith("/admin/")) {
            data = admin(s, path.substring(7), p);
        } else if (path.startsWith("/api/v1/driver/")) {
            String rest = path.substring(15).replace("/specialOrder/", "/");
            Route r = s.routes.get(rest);
            if (r == null) throw new ApiError(404, "接口不存在: " + rest);
            if (!s.appid.equals(p.get("appid"))) throw new ApiError(10000, "appid错误");
            if (p.get("sign") == null || !p.get("sign").equalsIgnoreCase(sign(p, s.key))) {
                throw new ApiError(10000, "签名错误");
            }
            Driver d = null;
            if (rest.startsWith("token/")) {
                d = s.byToken(p.get("token") != null ? p.get("token") : headerToken);
                if (d == null) throw new ApiError(10011, "登录已失效，请重新登录");
            }
            data = r.handle(d, p);
        } else {
            throw new ApiError(404, "接口不存在: " + path);
        }
        return o("success", true, "errCode", 0, "msg", "成功", "data", data);
    }

    /**
     * Web pages the app opens in its WebView (config entries and FAQ links point here): the data
     * file's pages[name]; the fare rules page also lists the fare of the order given. The invite
     * page (/yue/share_driver, the Me tab's "Invite drivers") needs a logged-in driver's token.
     */
    private static String page(Store s, String path, Map<String, String> p) {
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".weiba", "");
        String body = s.data.getJSONObject("pages").getString(name);
        if (body == null) return "<!--404--><html><body>页面不存在</body></html>";
        if (name.equals("share_driver") && s.byToken(p.get("token")) == null) {
            return "<!--401--><html><body>登录已失效，请重新登录</body></html>";
        }
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>").append(body);
        Orders.Order o = p.get("orderUuid") == null ? null : s.orders.orders.get(p.get("orderUuid"));
        if ("priceRules".equals(name) && o != null) {
            sb.append("<h3>本单费用</h3><table>");
            for (Object i : s.orders.costItems(o)) {
                JSONObject item = (JSONObject) i;
                sb.append("<tr><td>").append(item.getString("item")).append("</td><td>")
                        .append(String.format("%.2f元", item.getDoubleValue("cost"))).append("</td></tr>");
            }
            sb.append("</table>");
        }
        return sb.append("</body></html>").toString();
    }

    /** Passenger/admin side: one plain call each, no sign. */
    private static Object admin(Store s, String action, Map<String, String> p) {
        Orders orders = s.orders;
        switch (action) {
            case "placeOrder":
                return orders.placeOrder(p);
            case "cancelOrder":
                return orders.passengerCancel(p);
            case "takeOrder":
                return orders.takeOrder(p);
            case "payOrder":
                return orders.passengerPay(p);
            case "evaluateOrder":
                return orders.evaluate(p);
            case "placeShareOrder":
                return orders.placeShareOrder(p);
            case "cancelShareOrder":
                return orders.cancelShareOrder(p);
            case "sendMessage": {
                Driver only = orders.driverParam(p, "to");
                // 1 = text message, 2 = a page at linkUrl (how MessageDetailsFragment shows it)
                int sendType = Store.intOf(p, "msgSendType", p.get("linkUrl") == null ? 1 : 2);
                JSONArray sent = new JSONArray();
                for (Driver d : s.drivers.values()) {
                    if (only != null && only != d) continue;
                    JSONObject m = s.addMessage(d, Store.need(p, "title"), Store.need(p, "content"), p.get("linkUrl"), sendType);
                    s.socket.push(d.uuid, 6001, null, o("uuid", m.getString("uuid"), "title", m.getString("title"),
                            "content", m.getString("content"), "linkUrl", m.getString("linkUrl"), "msgSendType", sendType,
                            "report", m.getString(sendType == 1 ? "content" : "title")));
                    sent.add(m);
                }
                return sent;
            }
            case "push": {
                // A push as the server would send it: opCode/orderUuid/data (JSON text) optional, or the
                // raw content text as it is; returns its pushUuid.
                Driver d = orders.driverParam(p, "to");
                if (d == null) throw new ApiError(10009, "缺少参数 to");
                if (p.get("content") != null) {
                    String pushUuid = s.newId("push");
                    s.socket.pushContent(d.uuid, pushUuid, p.get("content"));
                    return pushUuid;
                }
                Integer opCode = p.get("opCode") == null ? null : Integer.valueOf(p.get("opCode"));
                s.socket.push(d.uuid, opCode, p.get("orderUuid"),
                        p.get("data") == null ? null : JSON.parseObject(p.get("data")));
                return "";
            }
            case "muteSocket": {
                Driver d = orders.driverParam(p, "to");
                if (d == null) throw new ApiError(10009, "缺少参数 to");
                s.socket.mute(d.uuid);
                return "";
            }
            case "state": {
                List<JSONObject> drivers = new ArrayList<>(), list = new ArrayList<>();
                for (Driver d : s.drivers.values()) {
                    JSONObject j = s.driverJson(d);
                    j.put("onDuty", d.onDuty);
                    j.put("dutyRequests", d.dutyRequests);
                    j.put("online", d.token != null);
                    j.put("signedPos", d.signedPos);
                    j.put("remindType", d.remindType);
                    j.put("pendingPushes", s.socket.pending.containsKey(d.uuid) ? s.socket.pending.get(d.uuid).size() : 0);
                    j.put("socketLogins", s.socket.logins.getOrDefault(d.uuid, 0));
                    j.put("heartBeats", s.socket.heartBeats.getOrDefault(d.uuid, 0));
                    j.put("lastLocation", s.socket.lastLocation.get(d.uuid));
                    drivers.add(j);
                }
                for (Orders.Order o : orders.orders.values()) list.add(orders.json(o));
                return o("drivers", drivers, "orders", list, "unions", new ArrayList<>(orders.unions.values()));
            }
            default:
                throw new ApiError(404, "接口不存在: /admin/" + action);
        }
    }
}
