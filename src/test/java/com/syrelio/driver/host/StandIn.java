package com.syrelio.driver.host;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.common.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * The passenger / admin side of the server stand-in (its /admin/ calls, on the host the app talks
 * to), for tests.
 */
public final class StandIn {

    /** The places of placeOrder(String...): name, lat, lng. */
    public static final String[] PEOPLES_PARK = {"人民公园", "23.1253", "113.2599"};
    public static final String[] TOWER = {"广州塔", "23.1105", "113.3245"};

    private StandIn() {
    }

    /** Calls /admin/action with the name, value pairs; returns the reply's data (fails on an error reply). */
    public static Object call(String action, String... nameValues) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < nameValues.length; i += 2) {
                if (body.length() > 0) body.append('&');
                body.append(nameValues[i]).append('=').append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(AppConfig.HOST + "admin/" + action).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) reply.write(buf, 0, n);
            }
            JSONObject envelope = JSON.parseObject(new String(reply.toByteArray(), StandardCharsets.UTF_8));
            if (envelope.getIntValue("errCode") != 0) {
                throw new AssertionError("/admin/" + action + ": " + envelope.getString("msg"));
            }
            return envelope.get("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The page at this URL of the stand-in, whose reply must have this status. */
    public static String page(String url, int status) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            if (conn.getResponseCode() != status) {
                throw new AssertionError(url + ": " + conn.getResponseCode());
            }
            try (Scanner in = new Scanner(status == 200 ? conn.getInputStream() : conn.getErrorStream(), "UTF-8")) {
                return in.useDelimiter("\\A").next();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static JSONObject state() {
        return (JSONObject) call("state");
    }

    /** The driver as /admin/state shows him (onDuty, signedPos, pendingPushes, socketLogins, balance, ...). */
    public static JSONObject driver(String mobile) {
        for (Object o : state().getJSONArray("drivers")) {
            JSONObject d = (JSONObject) o;
            if (mobile.equals(d.getString("mobile"))) return d;
        }
        throw new AssertionError("no driver " + mobile);
    }

    /** A passenger orders a ride from 人民公园 to 广州塔; name/value pairs add or replace fields (e.g. assign, deparTime). */
    public static JSONObject placeOrder(String... nameValues) {
        return placeOrder(PEOPLES_PARK, TOWER, nameValues);
    }

    /** A passenger orders a ride between these places (name, lat, lng); name/value pairs add or replace fields. */
    public static JSONObject placeOrder(String[] origin, String[] dest, String... nameValues) {
        Map<String, String> fields = new LinkedHashMap<>();
        String[] base = {"originAddress", origin[0], "originLat", origin[1], "originLng", origin[2],
                "destAddress", dest[0], "destLat", dest[1], "destLng", dest[2]};
        for (int i = 0; i < base.length; i += 2) fields.put(base[i], base[i + 1]);
        for (int i = 0; i < nameValues.length; i += 2) fields.put(nameValues[i], nameValues[i + 1]);
        String[] all = new String[fields.size() * 2];
        int n = 0;
        for (Map.Entry<String, String> e : fields.entrySet()) {
            all[n++] = e.getKey();
            all[n++] = e.getValue();
        }
        return (JSONObject) call("placeOrder", all);
    }
}
