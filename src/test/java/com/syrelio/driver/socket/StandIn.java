package com.syrelio.driver.socket;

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

/**
 * The passenger / admin side of the server stand-in (its /admin/ calls, on the host the app talks
 * to), for tests.
 */
public final class StandIn {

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

    /** The driver as /admin/state shows him (onDuty, signedPos, pendingPushes, socketLogins, ...). */
    public static JSONObject driver(String mobile) {
        JSONObject state = (JSONObject) call("state");
        for (Object o : state.getJSONArray("drivers")) {
            JSONObject d = (JSONObject) o;
            if (mobile.equals(d.getString("mobile"))) return d;
        }
        throw new AssertionError("no driver " + mobile);
    }

    public static JSONObject state() {
        return (JSONObject) call("state");
    }
}
