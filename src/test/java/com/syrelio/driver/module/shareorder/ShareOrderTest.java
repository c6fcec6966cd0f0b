package com.syrelio.driver.module.shareorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.host.AppDriver;
import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.host.StandIn;

import org.junit.Before;
import org.junit.Test;

/**
 * The carpool (union) order from its assignment push to the arrival: at the pickup point,
 * passengers on board, set out, arrive.
 */
public class ShareOrderTest extends AppTestBase {

    /** A new process: no carpool order held yet. */
    @Before
    public void freshProcess() {
        // These statics hold the carpool in progress, so clearing them stops an earlier test's
        // order from carrying over.
        ShareOrderState.isShareOrdering = false;
        ShareOrderState.unionOrderDto = null;
        ShareOrderState.listPassengers.clear();
        ShareOrderOngoingActivity.isShow = false;
    }

    /** Logs in with the socket running, has a carpool order assigned and waits for its screen. */
    private String assignedCarpool() {
        logIn();
        waitForSocketLogin();
        // the fetches the socket login starts (sign-in and carpool state, 1 s later) come back first
        app.waitFor(1500);
        // Two passenger mobiles and two destinations, comma-separated; the first mobile's last
        // four digits later show as 尾号0001.
        JSONObject union = (JSONObject) StandIn.call("placeShareOrder", "assign", PHONE,
                "passengerMobiles", "13900000001,13900000002", "destPosNames", "北京路,陈家祠", "routeName", "天河-越秀");
        // services.pass runs the app for up to 10 s until the carpool screen is the current one.
        assertTrue("carpool screen:\n" + app.screen(),
                services.pass(app, 10000, () -> app.current() instanceof ShareOrderOngoingActivity));
        return union.getString("unionUuid");
    }

    private int unionState(String unionUuid) {
        for (Object o : StandIn.state().getJSONArray("unions")) {
            JSONObject u = (JSONObject) o;
            if (unionUuid.equals(u.getString("unionUuid"))) return u.getIntValue("orderState");
        }
        throw new AssertionError("no union " + unionUuid);
    }

    /** Drags the slider's knob all the way across, as a finger does. */
    private void slide() {
        View slider = app.find("slide_action", 0);
        View knob = slider.findViewById(AppDriver.id("foreground"));
        // Width and height are kept at least 1 because a bitmap cannot be created with a zero
        // size.
        int width = Math.max(1, slider.getWidth());
        slider.draw(new Canvas(Bitmap.createBitmap(width, Math.max(1, slider.getHeight()), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        // Down at x 2, a move to half the width after 50 ms, up past the full width after 100 ms;
        // for a width of 600 that is 2, 302 and 602.
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 2 + width / 2f, 2, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 2 + width, 2, 0));
        // Lets the app run for half a second so the step the slide starts can finish.
        services.pass(app, 500, null);
    }

    /**
     * Counts the views with this id whose text equals the given text exactly; every view with the
     * id is cast to TextView.
     */
    private int count(String id, String text) {
        int n = 0;
        for (View v : app.findAll(id)) {
            if (text.equals(((TextView) v).getText().toString())) n++;
        }
        return n;
    }

    /** Waits until a view with this id shows the text. */
    private boolean shows(String id, String text) {
        return services.pass(app, 5000, () -> count(id, text) > 0);
    }

    @Test
    public void carpoolFromPickupToArrival() {
        String unionUuid = assignedCarpool();
        assertEquals("等待司机接客", app.text("tv_status"));
        assertEquals("天河-越秀", app.text("tv_route"));
        assertEquals("尾号0001", app.text("passengerMobile"));

        slide();
        assertTrue(shows("tv_status", "司机到达上车点"));
        // orderState goes 1 at the pickup, 2 after setting out and 3 on arrival.
        assertEquals(1, unionState(unionUuid));

        // The argument after the id picks the row: 0 is the first passenger and 1 the second.
        app.tap("passengerOp", 0);
        assertTrue(shows("passengerStatus", "已上车"));
        app.tap("passengerOp", 1);
        assertTrue(services.pass(app, 5000, () -> count("passengerStatus", "已上车") == 2));

        slide();
        assertTrue(shows("tv_status", "已发车"));
        assertEquals(2, unionState(unionUuid));

        slide();
        assertTrue(shows("tv_status", "已到达"));
        assertEquals(3, unionState(unionUuid));

        slide();
        // The slide after arrival leaves the carpool screen and drops the held union.
        assertTrue(services.pass(app, 3000, () -> !(app.current() instanceof ShareOrderOngoingActivity)));
        assertNull(ShareOrderState.unionOrderDto);
    }

    @Test
    public void settingOutWithPassengerMissingAsksFirst() {
        String unionUuid = assignedCarpool();
        slide();
        assertTrue(shows("tv_status", "司机到达上车点"));
        app.tap("passengerOp", 0);
        assertTrue(shows("passengerStatus", "已上车"));

        // Only one of the two passengers is on board, so setting out asks first, and cancelling
        // keeps state 1.
        slide();
        assertEquals("还有乘客未有上车，确认接到全部乘客吗？", app.text("tv_title"));
        app.tap("tv_cancel");
        assertEquals(1, unionState(unionUuid));

        slide();
        app.tap("tv_confirm");
        assertTrue(shows("tv_status", "已发车"));
        assertEquals(2, unionState(unionUuid));
    }

    @Test
    public void cancelledCarpoolClosesOnSlide() {
        String unionUuid = assignedCarpool();
        // The union's uuid goes under the orderUuid key; the cancel reaches the open screen and
        // shows in its status.
        StandIn.call("cancelShareOrder", "orderUuid", unionUuid);
        assertTrue(shows("tv_status", "已取消"));
        slide();
        assertTrue(services.pass(app, 3000, () -> !(app.current() instanceof ShareOrderOngoingActivity)));
        assertNull(ShareOrderState.unionOrderDto);
    }
}
