package com.syrelio.driver.module.order.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.syrelio.driver.host.AppDriver;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.order.OrderTestBase;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;

import org.junit.Test;

/**
 * The listening setting: bookings only, within a time range; the server then offers only bookings.
 */
public class OrderSettingTest extends OrderTestBase {

    /** Picks the first time offered, or a later day's with a finger on the date wheel. */
    private String pickTime(String selectId, boolean later) {
        // Opens the time dialog for that field; the wait on its confirm button keeps the taps from
        // running before the dialog is up.
        app.tap(selectId);
        assertTrue(app.screen(), until(() -> !app.findAll("confirm").isEmpty(), 5000));
        // A swipe up on the date wheel moves it to a later day, and the one-second wait lets it
        // finish before confirm takes the value.
        if (later) {
            app.swipe("wv_date", "up");
            app.waitFor(1000);
        }
        app.tap("confirm");
        // Reads the chosen time back from the field's tv_select_text child, so callers compare
        // what the screen shows.
        return ((TextView) app.find(selectId, 0).findViewById(AppDriver.id("tv_select_text"))).getText().toString();
    }

    @Test
    public void bookingsOnlyWithinATimeRange() {
        logIn();
        waitForSocketLogin();
        app.tap("tv_setting");
        waitFor(OrderSettingActivity.class);

        app.tap("预约订单");
        String start = pickTime("sv_start", false);
        assertTrue(start, start.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        // Both picks take the first time offered, so the end equals the start and saving is
        // refused.
        pickTime("sv_end", false);
        app.tap("tv_complete");
        assertEquals("结束时间必须晚于开始时间", toast());

        String end = pickTime("sv_end", true);
        // String order matches time order here because the format is fixed-width and zero-padded.
        assertTrue(start + " to " + end, end.compareTo(start) > 0);
        app.tap("tv_complete");
        waitFor(MainActivity.class);
        assertEquals(3, me().getIntValue("remindType"));

        app.tap("tv_setting");
        waitFor(OrderSettingActivity.class);
        assertTrue(app.screen(), until(() -> shows("tv_select_text: " + start), 5000));
        app.back();
        waitFor(MainActivity.class);

        com.syrelio.driver.module.main.MainScreen.goOnDuty(app);
        placeOrder();
        // Passes only if the popup stays away for the whole 5 s.
        assertFalse("a realtime order is not offered", until(() -> on(OrderPopupActivity.class), 5000));
        // A departure two hours from now, as epoch milliseconds, makes this order a booking.
        long departure = System.currentTimeMillis() + 2 * 3600 * 1000L;
        placeOrder("deparTime", String.valueOf(departure));
        waitFor(OrderPopupActivity.class);
    }

    /** Realtime orders only: saved as remind type 2, and the booking range is hidden. */
    @Test
    public void realtimeOnlyHidesTheBookingRange() {
        logIn();
        app.tap("tv_setting");
        waitFor(OrderSettingActivity.class);
        app.tap("实时订单");
        app.tap("tv_complete");
        waitFor(MainActivity.class);
        assertEquals(2, me().getIntValue("remindType"));

        app.tap("tv_setting");
        waitFor(OrderSettingActivity.class);
        assertTrue(app.screen(), until(() -> shows("-: 实时订单"), 5000));
        assertTrue(app.screen(), app.findAll("layout_tag").isEmpty());
    }
}
