package com.syrelio.driver.module.order.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.module.order.OrderTestBase;
import com.syrelio.driver.module.order.detail.OrderDetailActivity;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;

import org.junit.Test;

/**
 * The fare at the destination: checking it with extra fees, its detail, and typing a fare or taking
 * cash instead.
 */
public class PriceTest extends OrderTestBase {

    /** Grabs a pushed order and serves it up to the destination. */
    private String arrive() {
        logInOnDuty();
        String uuid = placeOrder().getString("uuid");
        grabFromPopup();
        waitFor(OrderOngoingActivity.class);
        slideTo(uuid, 400);
        return uuid;
    }

    private static double price(String text) {
        return Double.parseDouble(text.replace("元", ""));
    }

    /** The driver adds a highway and another fee; the total grows by them and the fare detail lists them. */
    @Test
    public void confirmsTheFareWithExtraFees() {
        String uuid = arrive();
        waitFor(PriceCheckActivity.class);
        assertTrue(app.screen(), until(() -> app.text("tv_price").endsWith("元"), 5000));
        double base = price(app.text("tv_price"));
        assertTrue(base >= 12);

        app.type("et_highspeed", "10");
        app.type("et_other", "5");
        assertEquals(base + 15, price(app.text("tv_price")), 0.05);
        slide("slide_view");

        waitFor(OrderDetailActivity.class);
        JSONObject order = order(uuid);
        assertEquals(500, order.getIntValue("subStatus"));
        assertEquals(base + 15, order.getDoubleValue("totalFare"), 0.05);
        assertTrue(app.screen(), until(() -> shows("tv_status: 未支付"), 5000));

        app.tap("tv_price_detail");
        waitFor(PriceDetailActivity.class);
        assertTrue(app.screen(), until(() -> shows("tv_value: 10.00元") && shows("高速费") && shows("其他费用"), 5000));
        app.tap("iv_close");
        waitFor(OrderDetailActivity.class);
    }

    /** On the fare input screen a fare is needed and must be above zero. */
    @Test
    public void typedFareMustBeAboveZero() {
        String uuid = arrive();
        PriceInputActivity.actionStart(app.current(), uuid, null);
        waitFor(PriceInputActivity.class);
        assertFalse("no fare, no check", app.find("tv_check", 0).isEnabled());

        app.type("et_price", "0");
        app.tap("tv_check");
        assertEquals("金额必需大于0", toast());
        assertEquals(400, subStatus(uuid));

        app.type("et_price", "38.5");
        app.tap("tv_check");
        assertTrue(app.screen(), until(() -> subStatus(uuid) == 500, 5000));
        assertEquals(38.5, order(uuid).getDoubleValue("totalFare"), 0.001);
        assertTrue(until(() -> !on(PriceInputActivity.class), 5000));
    }

    /** Without a typed fare the driver may take the metered fare in cash, after confirming. */
    @Test
    public void takesCashForTheMeteredFare() {
        String uuid = arrive();
        PriceInputActivity.actionStart(app.current(), uuid, null);
        waitFor(PriceInputActivity.class);
        app.tap("tv_received_cash");
        confirmDialog();
        assertTrue(app.screen(), until(() -> order(uuid).getIntValue("mainStatus") == 4, 5000));
        assertEquals("cash", order(uuid).getString("payType"));
        assertTrue(until(() -> !on(PriceInputActivity.class), 5000));
    }
}
