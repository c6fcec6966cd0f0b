/*
 * Tests the main screen after logIn: the tabs and duty bar, the reaction to losing and regaining
 * the network, keeping the system volume, and the double back press to quit. Network and volume
 * changes are made through Robolectric's shadow services and announced by broadcast. A short wait
 * follows each one so the app's receivers run before the asserts.
 */
package com.syrelio.driver.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.syrelio.driver.common.Application;
import com.syrelio.driver.host.AppDriver;
import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.module.main.duty.DutyFragment;
import com.syrelio.driver.module.main.home.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    /** After login: three tabs with home in the middle, the duty bar below; the me tab shows the driver. */
    @Test
    public void opensOnTheHomeTabWithTheDutyBar() {
        logIn();
        MainActivity main = (MainActivity) app.current();
        TabLayout tabs = (TabLayout) app.find("tab_main", 0);
        ViewPager pager = (ViewPager) app.find("vp_main", 0);
        assertEquals(3, tabs.getTabCount());
        // Index 1 is the middle of the three tabs, so the pager opens on home rather than on the
        // first tab.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("订单", tabs.getTabAt(0).getText().toString());
        assertEquals("首页", tabs.getTabAt(1).getText().toString());
        // AppDriver.id turns the name into a view id, so the duty bar is found by its container
        // outside the pager.
        assertTrue(main.getSupportFragmentManager().findFragmentById(AppDriver.id("fl_main_duty")) instanceof DutyFragment);
        assertEquals("出车", app.text("tv_on_duty"));

        tabs.getTabAt(2).select();
        // Selecting a tab moves the pager; the short wait lets the page change and the me tab's
        // views appear.
        app.waitFor(100);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("张师傅", app.text("tv_driver_name"));
    }

    /** Losing the network shows the home notice and turns the listening duty bar to connecting; both recover. */
    @Test
    public void networkLossShowsTheNoticeUntilItReturns() {
        logIn();
        // Going on duty first puts the duty bar in its listening state, which network loss turns
        // to connecting and recovery restores.
        MainScreen.goOnDuty(app);
        // The notice view is fetched once and kept, so the later checks see its visibility change
        // on the same view.
        View notice = MainScreen.view(app, HomeFragment.class, "layout_notice");
        assertEquals(View.GONE, notice.getVisibility());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be put back; setting null makes the app see no
        // active connection.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // The shadow change alone does not notify the app; this broadcast makes the app's receiver
        // read the new state.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.waitFor(100);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals("网络已断开", app.text("tv_notice"));
        assertEquals("正在连接……", app.text("tv_on_duty"));

        shadowOf(cm).setActiveNetworkInfo(network);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.waitFor(100);
        assertEquals(View.GONE, notice.getVisibility());
        assertEquals("听单中", app.text("tv_on_duty"));
    }

    /** A change of the system volume is kept for the voice prompts. */
    @Test
    public void keepsTheSystemVolume() {
        logIn();
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, max / 2, 0);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        app.waitFor(100);
        // The kept value is a percentage of the maximum computed with integer division; for
        // example, a maximum of 7 gives 7 / 2 = 3, then 3 * 100 / 7 = 42.
        assertEquals((max / 2) * 100 / max, Application.getAppComponent().userRepository().getSystemVolumeSize());
    }

    /** Back once only warns; back again within two seconds closes the app, later it only warns again. */
    @Test
    public void backTwiceLeaves() {
        logIn();
        MainActivity main = (MainActivity) app.current();
        app.back();
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Waiting 2.5 s passes the two-second window, so the next back only warns again and the
        // one after it, inside the new window, closes.
        app.waitFor(2500);
        app.back();
        assertFalse(main.isFinishing());
        app.back();
        assertTrue(main.isFinishing());
    }
}
