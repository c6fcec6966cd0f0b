package com.syrelio.driver.module.main.duty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.host.StandIn;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.MainScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DutyFragmentTest extends AppTestBase {

    private boolean onDutyAtStandIn() {
        return me().getBooleanValue("onDuty");
    }

    /** On duty: connecting, then listening once the stand-in has him on duty; off duty after the question. */
    @Test
    public void goesOnAndOffDuty() {
        logIn();
        // the duty state asked for on start arrives first
        waitForSocketLogin();
        // clicked without a step after it: the stand-in's replies may come within a tap's step
        app.find("tv_on_duty", 0).performClick();
        assertEquals("正在连接……", app.text("tv_on_duty"));
        assertFalse(app.find("tv_on_duty", 0).isEnabled());
        MainScreen.goOnDuty(app);
        assertTrue(onDutyAtStandIn());
        assertEquals(View.VISIBLE, app.find("tv_off_duty", 0).getVisibility());

        app.tap("tv_off_duty");
        assertEquals("是否确认收车？", app.text("tv_title"));
        app.tap("tv_confirm");
        assertTrue(app.waitUntil(() -> "出车".equals(app.text("tv_on_duty")), 10000));
        assertFalse(onDutyAtStandIn());
        assertTrue(app.findAll("tv_off_duty").isEmpty());
    }

    /** On duty right after login, before the socket is up: the stand-in gets his position all the same, and one on-duty request. */
    @Test
    public void uploadsPositionsWhenOnDutyRightAfterLogin() {
        logIn();
        MainScreen.goOnDuty(app);
        assertTrue(services.pass(app, 60000, () -> me().getJSONObject("lastLocation") != null));
        services.pass(app, 20000, null);
        assertEquals(1, me().getIntValue("dutyRequests"));
    }

    /** Coming back to the main screen shows the duty state the stand-in holds. */
    @Test
    public void showsTheStandInsDutyStateOnReturn() {
        logIn();
        MainScreen.goOnDuty(app);
        app.launch(MainActivity.class);
        assertTrue(app.waitUntil(() -> "听单中".equals(app.text("tv_on_duty")), 10000));
    }

    /**
     * The stand-in refuses to let him off duty while an order runs: he stays on duty and is told why.
     * (The socket is muted first, so the order's push does not open its popup over the bar.)
     */
    @Test
    public void staysOnDutyWhileAnOrderRuns() {
        logIn();
        waitForSocketLogin();
        MainScreen.goOnDuty(app);
        StandIn.call("muteSocket", "to", PHONE);
        StandIn.placeOrder("assign", PHONE);
        app.tap("tv_off_duty");
        app.tap("tv_confirm");
        assertTrue(app.waitUntil(() -> "您有进行中的订单，不能收车".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(onDutyAtStandIn());
        assertEquals("听单中", app.text("tv_on_duty"));
    }
}
