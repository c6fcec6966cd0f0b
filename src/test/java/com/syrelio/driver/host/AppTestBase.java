package com.syrelio.driver.host;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.module.shareorder.ShareOrderState;
import com.syrelio.driver.module.sign.SignState;
import com.syrelio.driver.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test gets the real Application from the manifest (Robolectric creates it) with a new
 * EventBus, as a new process has, a fresh server stand-in on this machine, and an AppDriver to use
 * the app with (its services run as Android would run them).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected AppDriver app;
    protected ServiceHost services;

    @Before
    public void startServerAndDevice() {
        ServiceHost.newEventBus();
        StandInServer.start();
        Device.prepare(RuntimeEnvironment.getApplication());
        app = new AppDriver();
        services = app.services;
    }

    @After
    public void stopServer() {
        if (app != null) {
            app.services.stopAll();
            app.finishAll();
        }
        StandInServer.stop();
    }

    /** The stand-in's driver (stubs/server/data.json). */
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "abc12345";

    /** This driver as /admin/state shows him (onDuty, socketLogins, balance, ...). */
    protected static JSONObject me() {
        return StandIn.driver(PHONE);
    }

    /**
     * Logs in as the stand-in's driver the way a person does: from the start through the login
     * screen, ending on the main screen.
     */
    protected void logIn() {
        app.launch(com.syrelio.driver.module.login.LoginActivity.class);
        app.type("et_login_phone", PHONE);
        app.type("et_login_pwd", PASSWORD);
        app.tap("btn_login");
        if (!app.waitUntil(() -> app.current() instanceof com.syrelio.driver.module.main.MainActivity, 15000)) {
            throw new AssertionError("not logged in:\n" + app.screen());
        }
    }

    /**
     * Waits until the socket service the main screen started has logged in over the WebSocket, and
     * the sign-in and carpool state its login asks for a second later, each on a thread of its own,
     * has come back: a driver acts long after that, so its answer cannot land after his own change.
     */
    protected void waitForSocketLogin() {
        if (!services.pass(app, 30000, () -> me().getIntValue("socketLogins") >= 1
                && !running(SignState.class) && !running(ShareOrderState.class))) {
            throw new AssertionError("no socket login:\n" + app.screen());
        }
    }

    /** A thread is in this class's code. */
    private static boolean running(Class<?> type) {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(type.getName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
