package com.syrelio.driver.module.order.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.order.OrderTestBase;
import com.syrelio.driver.host.StandIn;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;
import com.syrelio.driver.util.Navigate;

import org.junit.Test;

/**
 * The order detail screen of a booked order, and beginning its trip.
 */
public class OrderDetailTest extends OrderTestBase {

    private String grabBooked() {
        long departure = System.currentTimeMillis() + 2 * 3600 * 1000L;
        String uuid = placeOrder("deparTime", String.valueOf(departure)).getString("uuid");
        grabFromPopup();
        // not started yet: the in-service screen hands the order to the detail screen
        waitFor(OrderDetailActivity.class);
        assertTrue(app.screen(), until(() -> shows("tv_status: 未开始"), 5000));
        return uuid;
    }

    /** A booked order, once grabbed, waits on its detail screen until the driver begins the trip. */
    @Test
    public void beginsTheTripOfABookedOrder() {
        logInOnDuty();
        String uuid = grabBooked();
        assertEquals(200, subStatus(uuid));
        assertEquals("北京路步行街", app.text("tv_start"));

        app.tap("tv_begin");
        confirmDialog();
        waitFor(OrderOngoingActivity.class);
        assertEquals(210, subStatus(uuid));
    }

    /** With a realtime order in service, a booked trip cannot begin. */
    @Test
    public void bookedTripWaitsForTheRunningOrder() {
        logInOnDuty();
        String booked = grabBooked();
        app.back();
        waitFor(MainActivity.class);
        String running = placeOrder().getString("uuid");
        grabFromPopup();
        waitFor(OrderOngoingActivity.class);

        Navigate.openOrder(app.current(), booked, true);
        waitFor(OrderDetailActivity.class);
        assertTrue(until(() -> shows("tv_status: 未开始"), 5000));
        app.tap("tv_begin");
        confirmDialog();
        assertTrue(app.screen(), until(() -> "请先完成进行中的订单".equals(toast()), 5000));
        assertEquals(200, subStatus(booked));
        assertEquals(210, subStatus(running));
    }

    /** An order another driver took cannot be opened: a dialog says so and the screen closes. */
    @Test
    public void orderOfAnotherDriverCloses() {
        logIn();
        String uuid = placeOrder().getString("uuid");
        StandIn.call("takeOrder", "orderUuid", uuid, "driver", "13800138001");

        Navigate.openOrder(app.current(), uuid, true);
        waitFor(OrderDetailActivity.class);
        assertTrue(app.screen(), until(() -> shows("订单已被其他司机抢走"), 5000));
        confirmDialog();
        waitFor(MainActivity.class);
    }
}
