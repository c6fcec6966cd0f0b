package com.syrelio.driver.host;

import com.syrelio.driver.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test gets the real Application from the manifest (Robolectric creates it), a fresh server
 * stand-in on this machine, and an AppDriver to use the app with.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected AppDriver app;

    @Before
    public void startServerAndDevice() {
        StandInServer.start();
        Device.prepare(RuntimeEnvironment.getApplication());
        app = new AppDriver();
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /** The stand-in's driver (stubs/server/data.json). */
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "abc12345";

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
}
