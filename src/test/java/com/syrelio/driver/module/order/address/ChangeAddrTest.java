package com.syrelio.driver.module.order.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrelio.driver.module.order.OrderTestBase;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;

import org.junit.Test;

/**
 * Changing where navigation goes, by searching a place in the driver's city.
 */
public class ChangeAddrTest extends OrderTestBase {

    private void openChangeAddr() {
        app.tap("tv_top_start");
        waitFor(ChangeAddrActivity.class);
    }

    /** The place found becomes the target and is kept in the history; an unknown name finds nothing. */
    @Test
    public void changesTheTargetToAPlaceFound() {
        logInOnDuty();
        placeOrder();
        grabFromPopup();
        waitFor(OrderOngoingActivity.class);
        assertTrue(until(() -> shows("tv_top_start: 北京路步行街"), 5000));

        openChangeAddr();
        assertEquals("广州", app.text("tv_city"));
        assertEquals("北京路步行街", app.text("tv_origin"));
        app.type("et_search", "火车站");
        assertTrue(app.screen(), until(() -> shows("tv_addr: 广州火车站"), 5000));
        tapRow("recycler_view", 0);
        waitFor(OrderOngoingActivity.class);
        assertTrue(app.screen(), until(() -> shows("tv_top_start: 广州火车站"), 5000));

        openChangeAddr();
        assertTrue("history", until(() -> shows("tv_addr: 广州火车站"), 5000));
        app.type("et_search", "火星基地");
        assertTrue(app.screen(), until(() -> "没有搜索结果".equals(toast()), 5000));
        assertTrue(app.findAll("tv_addr").isEmpty());
    }
}
