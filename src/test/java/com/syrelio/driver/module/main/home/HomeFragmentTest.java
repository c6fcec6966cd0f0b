package com.syrelio.driver.module.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.cynemex.view.xrecyclerview.XRecyclerView;
import com.syrelio.driver.host.AppDriver;
import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.host.StandIn;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.MainScreen;
import com.syrelio.driver.module.main.mine.StandInSide;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.syrelio.driver.module.order.detail.OrderDetailActivity;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;
import com.syrelio.driver.module.order.pool.PoolActivity;
import com.syrelio.driver.module.sign.PosNaviActivity;
import com.syrelio.driver.module.sign.SignState;
import com.syrelio.driver.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;

public class HomeFragmentTest extends AppTestBase {

    /** A new process: not signed in, the car in central Guangzhou. */
    @Before
    public void freshProcess() {
        SignState.isSigned = false;
        AMapLocationClient.setPosition(23.129, 113.264);
    }

    @After
    public void carBackInGuangzhou() {
        AMapLocationClient.setPosition(23.129, 113.264);
    }

    private View home(String idName) {
        return MainScreen.view(app, HomeFragment.class, idName);
    }

    private String homeText(String idName) {
        return ((TextView) home(idName)).getText().toString();
    }

    /**
     * Pulls the home list down (its refresh reloads figures, appointments, pool count and messages)
     * once the list has done loading: the screen's first load may still be on its way.
     */
    private void pullToRefresh() {
        XRecyclerView list = (XRecyclerView) home("x_recycler_view");
        assertTrue(app.waitUntil(() -> !list.isRefreshing(), 10000));
        list.onRefresh();
        app.waitFor(300);
    }

    private RecyclerView list() {
        return (RecyclerView) ((ViewGroup) home("x_recycler_view")).getChildAt(0);
    }

    /** Message rows in the list (without the header and the footer). */
    private int messageRows() {
        return list().getAdapter().getItemCount() - 2;
    }

    private View row(int index) {
        return list().findViewHolderForAdapterPosition(index + 1).itemView;
    }

    private static String text(View row, String idName) {
        return ((TextView) row.findViewById(AppDriver.id(idName))).getText().toString();
    }

    /** Today's orders, income and time on duty, as the stand-in counts them after a paid ride. */
    @Test
    public void showsTodaysFiguresFromTheStandIn() {
        logIn();
        waitForSocketLogin();
        MainScreen.goOnDuty(app);
        // the ride's push would open its popup over the main screen
        StandIn.call("muteSocket", "to", PHONE);
        StandInServer.addTime(65 * 60 * 1000L);
        JSONObject paid = StandInSide.paidRide(PHONE, 8);
        double total = paid.getDoubleValue("totalFare");
        double income = Math.round((total - Math.round(total * 0.1 * 100) / 100.0) * 100) / 100.0;

        pullToRefresh();
        assertTrue(app.waitUntil(() -> "1".equals(homeText("tv_left")), 10000));
        assertEquals(String.format("%.01f", income), homeText("tv_right"));
        // only the part of the 65 minutes after the stand-in's midnight counts as today
        Calendar shifted = Calendar.getInstance();
        shifted.add(Calendar.MINUTE, 65);
        int minutes = Math.min(65, shifted.get(Calendar.HOUR_OF_DAY) * 60 + shifted.get(Calendar.MINUTE));
        String info = homeText("tv_top_info");
        assertTrue(info, info.matches(String.format(".*，已出车(%02d:%02d|%02d:%02d)",
                minutes / 60, minutes % 60, (minutes + 1) / 60, (minutes + 1) % 60)));
    }

    /** With loading more turned off, a pull to refresh still reloads the list and stops the spinner. */
    @Test
    public void refreshesWithLoadingMoreOff() {
        logIn();
        XRecyclerView list = (XRecyclerView) home("x_recycler_view");
        assertTrue(app.waitUntil(() -> !list.isRefreshing(), 10000));
        list.setLoadEnable(false);
        list.onRefresh();
        assertTrue(app.waitUntil(() -> !list.isRefreshing(), 10000));
    }

    /** Messages: first page of ten, the rest on loading more, delete at the stand-in, tap for details. */
    @Test
    public void listsLoadsMoreAndDeletesMessages() {
        logIn();
        for (int i = 1; i <= 11; i++) {
            StandIn.call("sendMessage", "to", PHONE, "title", "通知" + i, "content", "内容" + i);
        }
        StandIn.call("sendMessage", "to", PHONE, "title", "活动", "content", "链接内容",
                "linkUrl", "http://127.0.0.1/page/x");
        pullToRefresh();
        assertTrue(app.waitUntil(() -> messageRows() == 10, 10000));
        // a linked message shows its title, a text message its content
        assertEquals("活动", text(row(0), "tv_content"));
        assertEquals("内容11", text(row(1), "tv_content"));
        assertEquals("系统消息", text(row(1), "tv_type"));

        ((XRecyclerView) home("x_recycler_view")).onLoadMore();
        assertTrue(app.waitUntil(() -> messageRows() == 12, 10000));

        row(1).findViewById(AppDriver.id("img_delete")).performClick();
        assertTrue(app.waitUntil(() -> messageRows() == 11, 10000));
        // gone at the stand-in too: a fresh first page no longer has it
        pullToRefresh();
        assertTrue(app.waitUntil(() -> messageRows() == 10 && "内容10".equals(text(row(1), "tv_content")), 10000));

        row(1).performClick();
        app.waitFor(200);
        assertTrue(app.current() instanceof MessageDetailsActivity);
    }

    /** An order in the pool shows as the count to grab; tapping it opens the pool. */
    @Test
    public void showsThePoolCount() {
        logIn();
        assertEquals(View.GONE, home("tv_order_pool").getVisibility());
        assertEquals(View.VISIBLE, home("space").getVisibility());

        StandIn.placeOrder();
        pullToRefresh();
        assertTrue(app.waitUntil(() -> home("tv_order_pool").getVisibility() == View.VISIBLE, 10000));
        assertEquals("可抢订单：1单", homeText("tv_order_pool"));
        assertEquals(View.GONE, home("space").getVisibility());

        home("tv_order_pool").performClick();
        app.waitFor(200);
        assertTrue(app.current() instanceof PoolActivity);
    }

    /** A booked order given to him is listed under the figures; tapping it opens its detail. */
    @Test
    public void listsBookedOrders() {
        logIn();
        StandIn.placeOrder("assign", PHONE, "deparTime", "" + (System.currentTimeMillis() + 3 * 3600 * 1000L));
        pullToRefresh();
        RecyclerView booked = (RecyclerView) home("recycler_view");
        assertTrue(app.waitUntil(() -> booked.getAdapter().getItemCount() == 1, 10000));
        app.waitFor(100);
        View row = booked.getChildAt(0);
        assertEquals("人民公园", text(row, "tv_start"));
        assertEquals("广州塔", text(row, "tv_end"));
        assertEquals("预约", text(row, "tv_type"));

        row.performClick();
        app.waitFor(200);
        assertTrue(app.current() instanceof OrderDetailActivity);
    }

    /** At start, a running order reopens its trip screen. */
    @Test
    public void reopensARunningOrderAtStart() {
        StandIn.placeOrder("assign", PHONE);
        logInAndWaitFor(OrderOngoingActivity.class);
    }

    /** At start, a booked order due within half an hour is announced; its review opens the detail. */
    @Test
    public void announcesABookedOrderDueSoon() {
        StandIn.placeOrder("assign", PHONE, "deparTime", "" + (System.currentTimeMillis() + 20 * 60 * 1000L));
        logIn();
        assertTrue(app.waitUntil(() -> !app.findAll("dialog_title").isEmpty(), 10000));
        assertEquals("您有一个订单即将开始，请做好接乘客的准备", app.text("dialog_title"));
    }

    private void logInAndWaitFor(Class<?> screen) {
        app.launch(com.syrelio.driver.module.login.LoginActivity.class);
        app.type("et_login_phone", PHONE);
        app.type("et_login_pwd", PASSWORD);
        app.tap("btn_login");
        assertTrue(app.screen(), app.waitUntil(() -> screen.isInstance(app.current()), 15000));
    }

    /** Signed in at a position, the header shows it with his place in the queue; signing off hides it. */
    @Test
    public void showsTheSignInPanel() {
        // at the airport, by its sign-in position (机场T1签到点, business class)
        AMapLocationClient.setPosition(23.392436, 113.298786);
        logIn();
        waitForSocketLogin();
        assertEquals(View.GONE, home("layout_sign").getVisibility());
        services.pass(app, 3000, null); // a location fix there

        app.tap("tv_sign");
        assertTrue(app.screen(), services.pass(app, 10000, () -> !app.findAll("wb_pos_name").isEmpty()));
        int airport = 0;
        while (!"机场T1签到点".equals(((TextView) app.find("wb_pos_name", airport)).getText().toString())) {
            airport++;
        }
        app.tap("wb_pos_navi", airport);
        assertTrue(app.current() instanceof PosNaviActivity);
        services.pass(app, 3000, null);
        app.tap("wb_btn_sign");
        assertTrue(services.pass(app, 10000, () -> app.current() instanceof MainActivity
                && home("layout_sign").getVisibility() == View.VISIBLE));
        assertEquals("已签到：机场T1签到点", homeText("tvSignName"));
        assertEquals("当前排序：1 / 1,   商务型", homeText("tvSignInfo"));

        app.tap("tv_sign");
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(services.pass(app, 10000, () -> home("layout_sign").getVisibility() == View.GONE));
    }
}
