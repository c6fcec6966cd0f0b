package com.syrelio.driver.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.syrelio.driver.server.Store.Driver;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import static com.syrelio.driver.server.Store.now;
import static com.syrelio.driver.server.Store.o;

/**
 * Stands in for the app's server: the WebSocket that SocketService keeps open. It answers the
 * driver's login, heartbeat, location uploads (with the running fare of his order) and order
 * location queries, and delivers pushes, keeping each one until the app acknowledges it (resent
 * on the next login).
 */
final class PushSocket extends WebSocketServer {

    private final Store store;
    /** driver uuid -> logged-in connection */
    private final Map<String, WebSocket> sessions = new HashMap<>();
    /** driver uuid -> pushUuid -> message text, until acknowledged */
    final Map<String, LinkedHashMap<String, String>> pending = new HashMap<>();
    /** Connections that get no answer any more (a link gone silent, /admin/muteSocket). */
    private final Set<WebSocket> muted = new HashSet<>();
    /** driver uuid -> successful socket logins, heartbeats received, last location message (/admin/state) */
    final Map<String, Integer> logins = new HashMap<>();
    final Map<String, Integer> heartBeats = new HashMap<>();
    final Map<String, JSONObject> lastLocation = new HashMap<>();

    PushSocket(Store store, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.store = store;
        setReuseAddr(true);
    }

    static String text(JSONObject j) {
        return JSON.toJSONString(j, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
    }

    private static void send(WebSocket conn, JSONObject j) {
        try {
            conn.send(text(j));
        } catch (RuntimeException e) {
            // closed meanwhile: a push stays pending, a reply is lost like on a real network
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (store) {
            sessions.values().remove(conn);
            muted.remove(conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("[stand-in server] websocket error: " + ex);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JSONObject m;
        try {
            m = JSON.parseObject(message);
        } catch (RuntimeException e) {
            return;
        }
        if (m == null) return;
        synchronized (store) {
            String type = m.getString("type");
            Driver d = conn.getAttachment() == null ? null : store.drivers.get((String) conn.getAttachment());
            if (d != null && "HEART_BEAT".equals(type)) heartBeats.merge(d.uuid, 1, Integer::sum);
            if (d != null && "UPLOAD_LOCATION".equals(type)) lastLocation.put(d.uuid, m);
            if (muted.contains(conn)) return;
            switch (type == null ? "" : type) {
                case "LOGIN": {
                    Driver who = store.byToken(m.getString("token"));
                    boolean ok = who != null && (m.getString("clientUuid") == null || who.uuid.equals(m.getString("clientUuid")));
                    send(conn, o("type", "LOGIN_RESPONSE", "clientUuid", m.getString("clientUuid"), "success", ok,
                            "message", ok ? "登录成功" : "登录已失效，请重新登录"));
                    if (ok) {
                        WebSocket old = sessions.put(who.uuid, conn);
                        if (old != null && old != conn) old.close();
                        conn.setAttachment(who.uuid);
                        logins.merge(who.uuid, 1, Integer::sum);
                        LinkedHashMap<String, String> queue = pending.get(who.uuid);
                        if (queue != null) {
                            for (String s : new ArrayList<>(queue.values())) conn.send(s);
                        }
                    }
                    break;
                }
                case "HEART_BEAT":
                    send(conn, o("type", "HEART_BEAT", "clientUuid", m.getString("clientUuid"), "heartBeatTime", now()));
                    break;
                case "UPLOAD_LOCATION": {
                    JSONObject fare = d == null ? null : store.orders.onLocation(d, m);
                    JSONObject r = o("type", "UPLOAD_LOCATION_RESPONSE", "clientUuid", m.getString("clientUuid"),
                            "success", d != null, "locationUuid", m.getString("locationUuid"),
                            "orderUuid", fare == null ? null : fare.getString("orderUuid"),
                            "totalFare", fare == null ? null : String.format("%.2f", fare.getDoubleValue("totalFare")),
                            "mileage", fare == null ? null : fare.getDouble("mileage"));
                    send(conn, r);
                    break;
                }
                case "GET_LOCATION_ORDER": {
                    if (d == null) break;
                    JSONObject r = store.orders.lastOrderLocation(d, m.getString("orderUuid"));
                    r.put("type", "GET_LOCATION_ORDER_RESPONSE");
                    r.put("clientUuid", m.getString("clientUuid"));
                    send(conn, r);
                    break;
                }
                case "PUSH_RESPONSE": {
                    if (d == null) break;
                    LinkedHashMap<String, String> queue = pending.get(d.uuid);
                    if (queue != null) queue.remove(m.getString("pushUuid"));
                    break;
                }
                default:
                    break;
            }
        }
    }

    /** Queues a push for the driver and sends it now if he is connected. Caller holds the store lock. */
    void push(String driverUuid, Integer opCode, String orderUuid, JSONObject data) {
        String pushUuid = store.newId("push");
        JSONObject content = o("pushUuid", pushUuid, "opCode", opCode, "to", driverUuid, "orderUuid", orderUuid, "data", data);
        pushContent(driverUuid, pushUuid, text(content));
    }

    /** Queues (and sends when connected) a push whose content is this text as it is. Caller holds the store lock. */
    void pushContent(String driverUuid, String pushUuid, String contentText) {
        String msg = text(o("type", "PUSH", "clientUuid", driverUuid, "pushUuid", pushUuid, "content", contentText));
        LinkedHashMap<String, String> queue = pending.get(driverUuid);
        if (queue == null) pending.put(driverUuid, queue = new LinkedHashMap<>());
        queue.put(pushUuid, msg);
        System.out.println("[stand-in server] push to " + driverUuid + " " + contentText);
        WebSocket conn = sessions.get(driverUuid);
        if (conn != null && conn.isOpen() && !muted.contains(conn)) {
            try {
                conn.send(msg);
            } catch (RuntimeException e) {
                // stays pending
            }
        }
    }

    /** The driver's current connection stays open but gets no answers or pushes from now on. */
    void mute(String driverUuid) {
        WebSocket conn = sessions.get(driverUuid);
        if (conn != null) muted.add(conn);
    }

    /** Ends the driver's session (new login or logout); unacknowledged pushes stay queued. */
    void drop(String driverUuid) {
        WebSocket conn = sessions.remove(driverUuid);
        if (conn != null) conn.close();
    }
}
