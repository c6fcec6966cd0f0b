package com.syrelio.driver.module.main;

import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.host.AppDriver;
import com.syrelio.driver.socket.ServiceHost;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Finds views of one page of the main screen (the pager keeps all three pages laid out, so an id
 * such as x_recycler_view occurs more than once), goes on duty with the duty bar, and does the
 * passenger / admin side of the server stand-in (at the app's own host).
 */
public final class MainScreen {

    private MainScreen() {
    }

    /**
     * Starts the test with a new default EventBus, as a new process would have. The old one, shared
     * by the tests in this JVM, still holds the subscribers of earlier tests, and its main-thread
     * poster stays blocked when the main looper was reset while it had a delivery pending (events
     * posted from other threads, e.g. the socket's, would then never arrive).
     */
    public static void freshEventBus() {
        try {
            java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view with this id name inside the main screen's fragment of this class. */
    public static View view(AppDriver app, Class<? extends Fragment> page, String idName) {
        MainActivity main = (MainActivity) app.current();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                View v = f.getView().findViewById(AppDriver.id(idName));
                if (v != null) {
                    return v;
                }
            }
        }
        throw new AssertionError("no " + idName + " in " + page.getSimpleName());
    }

    /**
     * Taps "Go on duty" and waits until the bar listens for orders; with services (null: the socket
     * service is not run) the started socket service runs too.
     */
    public static void goOnDuty(AppDriver app, ServiceHost services) {
        app.tap("tv_on_duty");
        java.util.function.BooleanSupplier listening = () -> "Listening for orders".equals(app.text("tv_on_duty"));
        if ((services == null || !services.pass(app, 60000, listening)) && !app.waitUntil(listening, 15000)) {
            throw new AssertionError("not on duty:\n" + app.screen());
        }
    }

    /** POSTs a form to the stand-in's /admin/ACTION (pairs of name, value); returns the reply's data. */
    public static Object admin(String action, String... nameValues) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < nameValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(nameValues[i]).append('=')
                        .append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
            }
            String host = RuntimeEnvironment.getApplication().getString(R.string.host);
            HttpURLConnection c = (HttpURLConnection) new URL(host + "admin/" + action).openConnection();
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

    /** The stand-in's view of a driver (onDuty, socketLogins ...). */
    public static JSONObject driver(String mobile) {
        JSONArray drivers = ((JSONObject) admin("state")).getJSONArray("drivers");
        for (int i = 0; i < drivers.size(); i++) {
            if (mobile.equals(drivers.getJSONObject(i).getString("mobile"))) {
                return drivers.getJSONObject(i);
            }
        }
        throw new AssertionError("no driver " + mobile);
    }

    /** An order from 人民公园 to 广州塔, with these extra fields (e.g. assign, deparTime). */
    public static JSONObject placeOrder(String... extra) {
        String[] base = {"originLat", "23.1253", "originLng", "113.2599", "originAddress", "人民公园",
                "destLat", "23.1105", "destLng", "113.3245", "destAddress", "广州塔"};
        String[] all = new String[base.length + extra.length];
        System.arraycopy(base, 0, all, 0, base.length);
        System.arraycopy(extra, 0, all, base.length, extra.length);
        return (JSONObject) admin("placeOrder", all);
    }

    /**
     * A realtime order given to the logged-in driver, carried out with the app's own requests
     * (OrderRepository, as the order screens send them) over tripKm, then paid online by the
     * passenger. Returns the paid order.
     */
    public static JSONObject paidRide(String mobile, double tripKm) {
        String uuid = placeOrder("assign", mobile).getString("uuid");
        OrderRepository orders = Application.getAppComponent().orderRepository();
        orders.reqDepart(uuid, "").toBlocking().first();
        orders.reqGetOn(uuid, 0, "").toBlocking().first();
        orders.reqArrive(uuid, tripKm, "广州塔", "广州塔", "广州市", 113.3245, 23.1105, "").toBlocking().first();
        orders.confirmFare(uuid, null, null, null, "").toBlocking().first();
        return (JSONObject) admin("payOrder", "orderUuid", uuid);
    }
}
