package com.syrelio.driver.module.order.cancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.module.order.OrderTestBase;
import com.syrelio.driver.host.StandIn;
import com.syrelio.driver.module.order.detail.OrderDetailActivity;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;
import com.syrelio.driver.server.StandInServer;

import org.junit.Test;

/**
 * The driver cancels an order at the pickup point, giving a reason.
 */
public class OrderCancelTest extends OrderTestBase {

    /** Grabs a pushed order, arrives at the pickup and opens the cancel screen from the order detail. */
    private String openCancel() {
        logInOnDuty();
        String uuid = placeOrder().getString("uuid");
        grabFromPopup();
        waitFor(OrderOngoingActivity.class);
        slideTo(uuid, 220);
        app.tap("tx_head_right");
        waitFor(OrderDetailActivity.class);
        assertTrue(app.screen(), until(() -> shows("tvTag3: 取消订单"), 5000));
        app.tap("tvTag3");
        waitFor(OrderCancelActivity.class);
        assertTrue(app.screen(), until(() -> shows("乘客迟迟未到"), 5000));
        return uuid;
    }

    /** A reason is needed; with one the order is cancelled and its detail says so. */
    @Test
    public void cancelsWithAReason() {
        String uuid = openCancel();
        assertTrue(shows("乘客尚未超时"));
        app.tap("tv_submit");
        assertEquals("请选择取消原因", toast());

        tapRow("recycler_view", 1);
        app.tap("tv_submit");
        waitFor(OrderDetailActivity.class);
        JSONObject order = order(uuid);
        assertEquals(910, order.getIntValue("subStatus"));
        assertEquals("联系不上乘客", order.getString("cancelMsg"));
        assertTrue(app.screen(), until(() -> shows("tv_status: 已取消"), 5000));
    }

    /** After the free wait the cancel does not count against the driver; an order gone meanwhile cannot be cancelled. */
    @Test
    public void lateAndAlreadyCancelledOrders() {
        String uuid = openCancel();
        app.back();
        waitFor(OrderDetailActivity.class);
        StandInServer.addTime(6 * 60 * 1000L);
        app.tap("tvTag3");
        waitFor(OrderCancelActivity.class);
        assertTrue(app.screen(), until(() -> shows("本次取消不计入您的责任"), 5000));

        StandIn.call("muteSocket", "to", PHONE);
        StandIn.call("cancelOrder", "orderUuid", uuid);
        tapRow("recycler_view", 0);
        app.tap("tv_submit");
        assertTrue(app.screen(), until(() -> "当前状态不能取消订单".equals(toast()), 5000));
        assertTrue(on(OrderCancelActivity.class));
        assertEquals(900, subStatus(uuid));
    }
}
