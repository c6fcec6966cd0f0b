package com.syrelio.driver.module.order.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cynemex.view.xrecyclerview.XRecyclerView;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.MainScreen;
import com.syrelio.driver.module.order.OrderTestBase;
import com.syrelio.driver.host.StandIn;
import com.syrelio.driver.module.order.detail.OrderDetailActivity;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;

import org.junit.Test;

/**
 * The driver's order history on the main screen's orders page: ten a page, newest first; a row opens
 * the order on the screen its state needs.
 */
public class OrderListTest extends OrderTestBase {

    /** An order dispatched to this driver (from pickup point "上车点" + n). */
    private static String dispatched(int n) {
        return placeOrder("assign", PHONE, "originAddress", "上车点" + n).getString("uuid");
    }

    /** The list of the orders page (the home page has an x_recycler_view too). */
    private View list() {
        return MainScreen.view(app, OrderListFragment.class, "x_recycler_view");
    }

    /** Rows of the orders list, its footers included. */
    private int rows() {
        return findList(list()).getAdapter().getItemCount();
    }

    @Test
    public void pagesThroughTheOrdersAndOpensThem() {
        for (int n = 1; n <= 12; n++) {
            StandIn.call("cancelOrder", "orderUuid", dispatched(n));
        }
        logIn();
        app.tap("订单");
        assertTrue(app.screen(), until(() -> shows("tv_start: 上车点12"), 5000));

        scrollTo(list(), 9);
        assertTrue(app.screen(), shows("tv_start: 上车点3"));
        assertFalse("second page not loaded yet", shows("tv_start: 上车点2"));
        // the end of the list is reached: the next page comes
        ((XRecyclerView) list()).onLoadMore();
        // page 2 is in: more rows than page 1's ten and the load footer
        assertTrue(app.screen(), until(() -> rows() > 11, 10000));
        scrollTo(list(), 12);
        assertTrue(app.screen(), until(() -> shows("tv_start: 上车点1") && shows("没有更多订单了"), 5000));

        tapRow(list(), 0);
        waitFor(OrderDetailActivity.class);
        assertTrue(app.screen(), until(() -> shows("tv_status: 已取消"), 5000));
        app.back();
        waitFor(MainActivity.class);
        // back on the main screen the orders page reloads itself; a pull waits until that is done
        assertTrue(app.screen(), until(() -> !((XRecyclerView) list()).isRefreshing(), 10000));

        // a new dispatch comes in service: pulled down, the list shows it first, and it opens in service
        String running = dispatched(13);
        app.swipe("x_recycler_view", "down");
        assertTrue(app.screen(), until(() -> shows("tv_start: 上车点13") && shows("等待接驾"), 5000));
        tapRow(list(), 0);
        waitFor(OrderOngoingActivity.class);
        assertEquals(210, subStatus(running));
    }
}
