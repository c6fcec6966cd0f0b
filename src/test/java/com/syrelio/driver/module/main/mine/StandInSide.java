package com.syrelio.driver.module.main.mine;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.order.OrderRepository;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * What happens outside the driver's hands in the mine screens' tests: the passenger/admin side of
 * the server stand-in (orders, payment, ratings, messages), and a ride the logged-in driver carries
 * out through the app's own OrderRepository, so wallet, bills and ratings come from a real run.
 */
public final class StandInSide {

    private StandInSide() {
    }

    /** POSTs a form to /admin/ACTION (pairs of name, value) and returns the envelope's data. */
    public static Object admin(String action, String... nameValues) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < nameValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(nameValues[i]).append('=')
                        .append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(com.syrelio.driver.common.AppConfig.HOST + "admin/" + action).openConnection();
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            JSONObject reply = JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            if (reply.getIntValue("errCode") != 0) {
                throw new AssertionError("admin/" + action + ": " + reply.getString("msg"));
            }
            return reply.get("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The stand-in's view of a driver (balance, canWishdraw, online ...). */
    public static JSONObject driver(String mobile) {
        JSONArray drivers = ((JSONObject) admin("state")).getJSONArray("drivers");
        for (int i = 0; i < drivers.size(); i++) {
            if (mobile.equals(drivers.getJSONObject(i).getString("mobile"))) {
                return drivers.getJSONObject(i);
            }
        }
        throw new AssertionError("no driver " + mobile);
    }

    /**
     * A passenger's ride given to the logged-in driver (mobile), driven by the app's requests from
     * pickup to the fare (tripKm), then paid online by the passenger. Returns the order (its
     * createTime is the stand-in's clock).
     */
    public static JSONObject paidRide(String mobile, double tripKm) {
        JSONObject order = (JSONObject) admin("placeOrder", "assign", mobile,
                "originLat", "23.1253", "originLng", "113.2599", "originAddress", "人民公园",
                "destLat", "23.1105", "destLng", "113.3245", "destAddress", "广州塔");
        String uuid = order.getString("uuid");
        OrderRepository orders = Application.getAppComponent().orderRepository();
        orders.reqDepart(uuid, "").toBlocking().first();
        orders.reqGetOn(uuid, 0, "").toBlocking().first();
        orders.reqArrive(uuid, tripKm, "广州塔", "广州塔", "广州市", 113.3245, 23.1105, "").toBlocking().first();
        orders.confirmFare(uuid, null, null, null, "").toBlocking().first();
        return (JSONObject) admin("payOrder", "orderUuid", uuid);
    }
}
