package com.syrelio.driver.module.order.ongoing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.syrelio.driver.module.order.OrderTestBase;
import com.syrelio.driver.host.StandIn;
import com.syrelio.driver.module.order.detail.OrderDetailActivity;
import com.syrelio.driver.module.order.price.PriceCheckActivity;

import org.junit.After;
import org.junit.Test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The order in service: set out, arrive at the pickup, passenger on board, drive, arrive at the
 * destination; the fare runs with the distance driven.
 */
public class OrderOngoingTest extends OrderTestBase {

    @After
    public void backToStart() {
        AMapLocationClient.setPosition(23.129, 113.264);
    }

    private String grabRealtime() {
        String uuid = placeOrder().getString("uuid");
        grabFromPopup();
        waitFor(OrderOngoingActivity.class);
        return uuid;
    }

    /** km of the mileage fare item of the order, as the server priced it. */
    private static double mileage(JSONObject order) {
        for (Object o : order.getJSONArray("orderCostItemBean")) {
            Matcher m = Pattern.compile("里程费\\(([0-9.]+)公里\\)").matcher(((JSONObject) o).getString("item"));
            if (m.find()) {
                return Double.parseDouble(m.group(1));
            }
        }
        throw new AssertionError("no mileage item: " + order);
    }

    /** The whole service, step by step, driving from Beijing Road to the Canton Tower on the way. */
    @Test
    public void carriesThePassengerToTheDestination() {
        logInOnDuty();
        String uuid = grabRealtime();
        assertTrue(app.screen(), until(() -> shows("tv_top_start: 北京路步行街"), 5000));
        assertEquals("到达上车地点", app.text("tv_content"));

        slideTo(uuid, 220);
        assertTrue(app.screen(), until(() -> shows("乘客已上车"), 5000));
        slideTo(uuid, 300);
        assertTrue(app.screen(), until(() -> shows("tv_top_start: 广州塔"), 5000));

        // drive there, about 200 m every 5 s
        double[] from = {23.1252, 113.2696}, to = {23.1066, 113.3245};
        int steps = 30;
        for (int i = 1; i <= steps; i++) {
            AMapLocationClient.setPosition(from[0] + (to[0] - from[0]) * i / steps, from[1] + (to[1] - from[1]) * i / steps);
            services.pass(app, 5000, null);
        }
        assertTrue("running fare over the start fare:\n" + app.screen(), until(() -> {
            String price = app.text("tv_price");
            return price.endsWith("元") && Double.parseDouble(price.replace("元", "")) > 12;
        }, 20000));

        slideTo(uuid, 400);
        // the detail screen takes the arrived order to the fare check
        waitFor(PriceCheckActivity.class);
        double km = mileage(order(uuid));
        assertTrue("driven " + km + " km", km > 5 && km < 8);
    }

    /** The passenger cancels while the driver heads to the pickup: the screen shows the cancelled order. */
    @Test
    public void passengerCancelsOnTheWay() {
        logInOnDuty();
        String uuid = grabRealtime();
        StandIn.call("cancelOrder", "orderUuid", uuid);
        waitFor(OrderDetailActivity.class);
        assertTrue(app.screen(), until(() -> shows("tv_status: 已取消"), 5000));
    }

    /** A step the order no longer allows is refused and the slide button comes back. */
    @Test
    public void refusedStepResetsTheButton() {
        logInOnDuty();
        String uuid = grabRealtime();
        StandIn.call("muteSocket", "to", PHONE);
        StandIn.call("cancelOrder", "orderUuid", uuid);
        assertTrue(until(() -> !app.text("tv_content").isEmpty(), 5000));
        slide("slide_view");
        assertTrue(app.screen(), until(() -> "订单状态已变更，请刷新".equals(toast()), 5000));
        assertTrue(on(OrderOngoingActivity.class));
        assertEquals(0f, app.find("foreground", 0).getTranslationX(), 0.1f);
    }
}
