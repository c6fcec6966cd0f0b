/*
 * Checks that AppConfig.initConfig, given the application's resources, sets HOST to a loopback
 * http address, WS to a loopback ws address, and the car type to 2.
 */
package com.syrelio.driver.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The config strings come from the resources that aapt compiled and point at this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppConfigTest {

    @Test
    public void initConfigReadsTheLocalServerFromResources() {
        AppConfig.initConfig(RuntimeEnvironment.getApplication().getResources());
        // The value itself is the failure message, so a wrong host shows up in the report.
        assertTrue(AppConfig.HOST, AppConfig.HOST.startsWith("http://127.0.0.1:"));
        assertTrue(AppConfig.WS, AppConfig.WS.startsWith("ws://127.0.0.1:"));
        assertEquals(2, AppConfig.getCarType());
    }
}
