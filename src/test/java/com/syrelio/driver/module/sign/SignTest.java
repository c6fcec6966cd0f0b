package com.syrelio.driver.module.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.amap.api.location.AMapLocationClient;
import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in at positions: the positions near the car, navigation to one, signing on there (the
 * queue place) and off again.
 */
public class SignTest extends AppTestBase {

    /** The first sign-in position of the stand-in (火车站东广场签到点, range 500 m). */
    private static final double POS_LAT = 22.9901, POS_LNG = 113.2695;

    /** A new process, the car in central Guangzhou (about 15 km from the position). */
    @Before
    public void freshProcess() {
        SignState.isSigned = false;
        SignState.queue = -1;
        AMapLocationClient.setPosition(23.129, 113.264);
    }

    @After
    public void carBackInGuangzhou() {
        AMapLocationClient.setPosition(23.129, 113.264);
    }

    private void logInWithSocket() {
        logIn();
        waitForSocketLogin();
        // the first location fixes come in
        services.pass(app, 3000, null);
    }

    private Object signedPos() {
        return me().get("signedPos");
    }

    @Test
    public void signOnAtPositionAndOff() {
        logInWithSocket();
        app.tap("tv_sign");
        assertTrue("position list:\n" + app.screen(), services.pass(app, 10000,
                () -> app.current() instanceof PosListActivity && app.findAll("wb_pos_name").size() == 2));
        assertEquals("火车站东广场签到点", app.text("wb_pos_name"));
        assertEquals("排队人数：0", app.text("wb_pos_sign_num"));

        app.tap("wb_pos_navi", 0);
        assertTrue(app.current() instanceof PosNaviActivity);
        assertEquals("现在为您导航到：火车站东广场签到点", ShadowToast.getTextOfLatestToast());

        // the car drives to the position; signing on there is accepted
        AMapLocationClient.setPosition(POS_LAT + 0.0005, POS_LNG);
        services.pass(app, 3000, null);
        app.tap("wb_btn_sign");
        assertTrue("signed:\n" + app.screen(), services.pass(app, 10000,
                () -> app.current() instanceof MainActivity && Integer.valueOf(1).equals(signedPos())));
        assertTrue(SignState.isSigned);
        assertEquals(1, SignState.queue);
        assertTrue(services.pass(app, 3000, () -> app.screen().contains("当前排序：1 / 1")));

        // signing off from the duty screen, after confirming
        app.tap("tv_sign");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(services.pass(app, 10000, () -> signedPos() == null && !SignState.isSigned));
    }

    @Test
    public void noPositionFarAwayAndSignOnOutsideRangeRefused() {
        // in Beijing no position is near
        AMapLocationClient.setPosition(39.9087, 116.3975);
        logInWithSocket();
        app.tap("tv_sign");
        assertTrue(services.pass(app, 10000, () -> app.current() instanceof PosListActivity
                && app.findAll("wb_txt_noData").size() == 1 && "你周围暂时没有签到点~".equals(app.text("wb_txt_noData"))));

        // back in Guangzhou, 15 km from the position: listed, but signing on is refused
        AMapLocationClient.setPosition(23.129, 113.264);
        services.pass(app, 3000, null);
        app.tap("wb_btn_nodata_reload");
        assertTrue(services.pass(app, 10000, () -> app.findAll("wb_pos_name").size() == 2));
        app.tap("wb_pos_navi", 0);
        services.pass(app, 3000, null);
        app.tap("wb_btn_sign");
        assertEquals("你未在签到范围之内，无法进行签到。", ShadowToast.getTextOfLatestToast());
        services.pass(app, 2000, null);
        assertEquals(null, signedPos());
        assertFalse(SignState.isSigned);
    }
}
