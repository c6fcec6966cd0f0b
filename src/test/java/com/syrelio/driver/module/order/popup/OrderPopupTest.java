package com.syrelio.driver.module.order.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.order.OrderTestBase;
import com.syrelio.driver.host.StandIn;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;

import org.junit.Test;

/**
 * The new-order popup an on-duty driver gets when a passenger orders: grab, ignore, a grab that
 * fails, and an order that goes away while it shows.
 */
public class OrderPopupTest extends OrderTestBase {

    /** A passenger orders; the popup shows the order; after the short countdown the driver grabs it. */
    @Test
    public void grabsAnOrderPushedOverTheSocket() {
        logInOnDuty();
        String uuid = placeOrder("remark", "两件行李").getString("uuid");

        waitFor(OrderPopupActivity.class);
        assertTrue(until(() -> "北京路步行街".equals(app.text("tv_start")), 5000));
        assertEquals("广州塔", app.text("tv_end"));
        assertEquals("两件行李", app.text("tv_message"));
        assertFalse("counting down first", app.find("tv_grab", 0).isEnabled());

        grabFromPopup();
        waitFor(OrderOngoingActivity.class);
        assertEquals(210, subStatus(uuid));
        assertEquals(me().getString("uuid"), order(uuid).getJSONObject("driver").getString("uuid"));
    }

    /** Ignoring closes the popup and leaves the order in the pool; a cancelled order shows why and closes. */
    @Test
    public void ignoredAndCancelledOrdersClose() {
        logInOnDuty();
        String ignored = placeOrder().getString("uuid");
        waitFor(OrderPopupActivity.class);
        app.tap("tv_ignore");
        waitFor(MainActivity.class);
        assertEquals(1, order(ignored).getIntValue("mainStatus"));

        String cancelled = placeOrder().getString("uuid");
        waitFor(OrderPopupActivity.class);
        StandIn.call("cancelOrder", "orderUuid", cancelled);
        assertTrue(app.screen(), until(() -> shows("订单已被乘客取消"), 5000));
        assertEquals("订单失效", app.text("tv_fail_title"));
        assertTrue("no ignore after that", app.findAll("tv_ignore").isEmpty());
        assertTrue("closes by itself", until(() -> on(MainActivity.class), 6000));
    }

    /** Another driver takes the order before this one's grab reaches the server: the grab fails. */
    @Test
    public void grabOfAnOrderAnotherDriverTookFails() {
        logInOnDuty();
        String uuid = placeOrder().getString("uuid");
        waitFor(OrderPopupActivity.class);
        assertTrue(until(() -> app.find("tv_grab", 0).isEnabled(), 8000));
        // the push that the order is gone does not arrive before the tap
        StandIn.call("muteSocket", "to", PHONE);
        StandIn.call("takeOrder", "orderUuid", uuid, "driver", "13800138001");

        app.tap("tv_grab");
        assertTrue(app.screen(), until(() -> shows("订单已被其他司机抢走"), 5000));
        assertEquals("订单失效", app.text("tv_fail_title"));
        assertFalse(app.find("tv_grab", 0).isEnabled());
        assertTrue("closes by itself", until(() -> on(MainActivity.class), 6000));
        assertEquals("13800138001", order(uuid).getJSONObject("driver").getString("mobile"));
    }
}
