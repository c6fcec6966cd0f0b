/*
 * Checks that a driver can complain about the passenger of a cancelled order, and only once. The
 * order is assigned to this driver, then cancelled by the passenger. The detail screen is opened
 * directly, without going on duty or grabbing. The complaint form rejects a submit with no reason.
 * A reason plus a remark is accepted and the detail screen comes back. Opening the form again
 * shows the saved complaint and no submit button.
 */
package com.syrelio.driver.module.order.complain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrelio.driver.module.order.OrderTestBase;
import com.syrelio.driver.host.StandIn;
import com.syrelio.driver.module.order.detail.OrderDetailActivity;
import com.syrelio.driver.util.Navigate;

import org.junit.Test;

/**
 * Complaining about the passenger of an order, once.
 */
public class OrderComplainTest extends OrderTestBase {

    /** A reason is needed; the complaint is sent once and then shown instead of the form. */
    @Test
    public void complainsOnceAboutThePassenger() {
        logIn();
        // The "assign" pair gives the order to this driver, so no grab popup is involved.
        String uuid = placeOrder("assign", PHONE).getString("uuid");
        StandIn.call("cancelOrder", "orderUuid", uuid, "reason", "不去了");
        Navigate.openOrder(app.current(), uuid, true);
        waitFor(OrderDetailActivity.class);
        assertTrue(app.screen(), until(() -> shows("tv_status: 已取消"), 5000));

        app.tap("tvTag2");
        waitFor(OrderComplainActivity.class);
        assertTrue(app.screen(), until(() -> shows("乘客态度恶劣"), 5000));
        app.tap("tv_submit");
        // The toast is read at once, without waiting, so the missing reason is caught during the
        // tap itself.
        assertEquals("请选择投诉原因", toast());
        tapRow("recycler_view", 1);
        app.type("et_remark", "取消前辱骂司机");
        app.tap("tv_submit");
        waitFor(OrderDetailActivity.class);
        assertEquals("投诉成功", toast());

        app.tap("tvTag2");
        waitFor(OrderComplainActivity.class);
        // The saved complaint shows the chosen reason and the remark joined by one space.
        assertTrue(app.screen(), until(() -> shows("tv_complained: 乘客态度恶劣 取消前辱骂司机"), 5000));
        assertTrue(app.findAll("tv_submit").isEmpty());
    }
}
