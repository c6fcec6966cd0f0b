/*
 * Covers the settings screen. Keep-screen-on and the fixed volume must persist across visits, and
 * the About page must load a URL under AppConfig.HOST. Screen wake locks are followed through
 * ShadowPowerManager, and logout must clear the online flag that me() reads from StandIn. Each
 * test starts from logIn, which opens the main screen.
 */
package com.syrelio.driver.module.main.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.PowerManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.mine.setting.about.AboutActivity;
import com.syrelio.driver.module.main.mine.setting.volume.VolumeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;

public class SettingActivityTest extends AppTestBase {

    /** Keep-screen-on and a fixed announcement volume are still set on the next visit. */
    @Test
    public void keepsScreenAndVolumeSettings() {
        logIn();
        app.launch(SettingActivity.class);
        // Keep-screen-on starts off, so the first tap turns it on.
        assertFalse(((CompoundButton) app.find("switch_light", 0)).isChecked());
        app.tap("switch_light");

        app.tap("rl_volume");
        assertTrue(app.current() instanceof VolumeActivity);
        // On the first visit iv_hook1 marks the default volume choice; picking the fixed volume
        // and setting 30 must move the mark away and keep the progress.
        assertEquals(View.VISIBLE, app.find("iv_hook1", 0).getVisibility());
        app.tap("rl_immobilization_volume");
        ((SeekBar) app.find("seek_bar", 0)).setProgress(30);
        // Two backs leave the volume screen and then the settings screen, so the next launch is a
        // fresh visit.
        app.back();
        app.back();

        app.launch(SettingActivity.class);
        assertTrue(((CompoundButton) app.find("switch_light", 0)).isChecked());
        app.tap("rl_volume");
        assertTrue(app.findAll("iv_hook1").isEmpty());
        assertEquals(30, ((SeekBar) app.find("seek_bar", 0)).getProgress());
        app.back();

        app.tap("rl_about");
        assertTrue(app.current() instanceof AboutActivity);
        // Only the prefix up to version= is checked, so the app's version value does not matter.
        assertTrue(shadowOf((WebView) app.find("web_view", 0)).getLastLoadedUrl()
                .startsWith(com.syrelio.driver.common.AppConfig.HOST + "page/about.weiba?appid=driver&version="));
    }

    /** Switched off, the screen lock is let go, though the main screen took it on each return; leaving a screen lets go of its own. */
    @Test
    public void keepScreenOnSwitchesOff() {
        logIn();
        // Right after logIn the latest wake lock is the main screen's; the one read after
        // launching SettingActivity belongs to the settings screen.
        PowerManager.WakeLock mainLock = ShadowPowerManager.getLatestWakeLock();
        app.launch(SettingActivity.class);
        PowerManager.WakeLock settingLock = ShadowPowerManager.getLatestWakeLock();
        // This tap turns the switch on; leaving the settings screen must still release its own
        // lock.
        app.tap("switch_light");
        app.back();
        assertFalse(settingLock.isHeld());
        // A visit without a tap returns to the main screen, which holds its lock again on return.
        app.launch(SettingActivity.class);
        app.back();
        assertTrue(mainLock.isHeld());

        app.launch(SettingActivity.class);
        // The second tap turns the switch off, and after going back the main screen's lock must no
        // longer be held.
        app.tap("switch_light");
        app.back();
        assertFalse(mainLock.isHeld());
    }

    /** Logging out (after the confirmation) ends the session on the server and goes to login. */
    @Test
    public void logsOut() {
        logIn();
        // online is StandIn's record of the session, true after login and expected false after
        // logout.
        assertTrue(me().getBooleanValue("online"));
        app.launch(SettingActivity.class);
        // rl_logout only opens the confirmation; the session ends on tv_confirm.
        app.tap("rl_logout");
        app.tap("tv_confirm");
        assertTrue(app.screen(), app.waitUntil(() -> app.current() instanceof LoginActivity, 10000));
        assertFalse(me().getBooleanValue("online"));
    }
}
