package com.syrelio.driver.module.order.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.order.OrderTestBase;
import com.syrelio.driver.host.StandIn;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;

import org.junit.Test;

/**
 * The order pool: the orders still waiting for a driver, opened from the home screen, and grabbing
 * one of them.
 */
public class PoolTest extends OrderTestBase {

    private void openPool() {
        assertTrue(app.screen(), until(() -> !app.findAll("tv_order_pool").isEmpty(), 5000));
        app.tap("tv_order_pool");
        waitFor(PoolActivity.class);
    }

    /** An order the driver ignored stays in the pool; from there he grabs it. */
    @Test
    public void grabsAnOrderFromThePool() {
        logInOnDuty();
        String uuid = placeOrder().getString("uuid");
        waitFor(OrderPopupActivity.class);
        app.tap("tv_ignore");
        waitFor(MainActivity.class);

        openPool();
        assertTrue(app.screen(), until(() -> shows("tv_start: 北京路步行街"), 5000));
        tapRow("recycler_view", 0);
        grabFromPopup();
        waitFor(OrderOngoingActivity.class);
        assertEquals(210, subStatus(uuid));
    }

    /** Off duty, a grab from the pool is refused and the order keeps waiting. */
    @Test
    public void grabOffDutyIsRefused() {
        String uuid = placeOrder().getString("uuid");
        logIn();
        openPool();
        assertTrue(app.screen(), until(() -> shows("tv_start: 北京路步行街"), 5000));
        tapRow("recycler_view", 0);
        grabFromPopup();
        assertTrue(app.screen(), until(() -> shows("您已收车，请出车后再抢单"), 5000));
        assertEquals(1, order(uuid).getIntValue("mainStatus"));
    }

    /** When another driver takes the only order, the pool shows that it is empty. */
    @Test
    public void emptiesWhenAnotherDriverTakesTheOrder() {
        logInOnDuty();
        String uuid = placeOrder().getString("uuid");
        waitFor(OrderPopupActivity.class);
        app.tap("tv_ignore");
        waitFor(MainActivity.class);
        openPool();
        assertTrue(app.screen(), until(() -> shows("tv_start: 北京路步行街"), 5000));

        StandIn.call("takeOrder", "orderUuid", uuid, "driver", "13800138001");
        assertTrue(app.screen(), until(() -> !app.findAll("ll_empty").isEmpty(), 5000));
        assertTrue(app.findAll("recycler_view").isEmpty());
    }
}
