package com.syrelio.driver.module.main.duty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.MainScreen;
import com.syrelio.driver.socket.ServiceHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DutyFragmentTest extends AppTestBase {

    private final ServiceHost services = new ServiceHost();

    @Before
    public void freshProcess() {
        MainScreen.freshEventBus();
    }

    @After
    public void stopServices() {
        services.stopAll();
    }

    private boolean onDutyAtStandIn() {
        return MainScreen.driver(PHONE).getBooleanValue("onDuty");
    }

    /** On duty: connecting, then listening once the stand-in has him on duty; off duty after the question. */
    @Test
    public void goesOnAndOffDuty() {
        logIn();
        services.follow();
        // the duty state asked for on start arrives first
        assertTrue(services.pass(app, 30000, () -> MainScreen.driver(PHONE).getIntValue("socketLogins") >= 1));
        app.tap("tv_on_duty");
        assertEquals("Connecting…", app.text("tv_on_duty"));
        assertFalse(app.find("tv_on_duty", 0).isEnabled());
        MainScreen.goOnDuty(app, services);
        assertTrue(onDutyAtStandIn());
        assertEquals(View.VISIBLE, app.find("tv_off_duty", 0).getVisibility());

        app.tap("tv_off_duty");
        assertEquals("是否确认收车？", app.text("tv_title"));
        app.tap("tv_confirm");
        assertTrue(app.waitUntil(() -> "Go on duty".equals(app.text("tv_on_duty")), 10000));
        assertFalse(onDutyAtStandIn());
        assertTrue(app.findAll("tv_off_duty").isEmpty());
    }

    /** Coming back to the main screen shows the duty state the stand-in holds. */
    @Test
    public void showsTheStandInsDutyStateOnReturn() {
        logIn();
        MainScreen.goOnDuty(app, services);
        app.launch(MainActivity.class);
        assertEquals("Go on duty", app.text("tv_on_duty"));
        services.follow();
        assertTrue(app.waitUntil(() -> "Listening for orders".equals(app.text("tv_on_duty")), 10000));
    }

    /**
     * The stand-in refuses to let him off duty while an order runs: he stays on duty and is told why.
     * (No socket here, so the order's push does not open its popup over the bar.)
     */
    @Test
    public void staysOnDutyWhileAnOrderRuns() {
        logIn();
        MainScreen.goOnDuty(app, null);
        MainScreen.placeOrder("assign", PHONE);
        app.tap("tv_off_duty");
        app.tap("tv_confirm");
        assertTrue(app.waitUntil(() -> "您有进行中的订单，不能收车".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(onDutyAtStandIn());
        assertEquals("Listening for orders", app.text("tv_on_duty"));
    }
}
