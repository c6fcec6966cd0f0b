package com.syrelio.driver.module.account.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.server.StandInServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class CodeActivityTest extends AppTestBase {

    private void openCodeScreen() {
        app.launch(LoginActivity.class);
        CodeActivity.actionStart(app.current(), PHONE, false, "440106199001011234");
        app.follow();
        assertTrue(app.waitUntil(() -> app.text("tv_resend").matches("\\d+秒后重新发送"), 10000));
    }

    /** The seconds the resend button still counts (the app's clock goes on as the screen comes up). */
    private int left() {
        return Integer.parseInt(app.text("tv_resend").replace("秒后重新发送", ""));
    }

    private void seconds(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    /** Resend waits 60 s, counting down each second; a resend starts the count again from 60. */
    @Test
    public void resendWaitsForTheTimer() {
        openCodeScreen();
        int left = left();
        assertTrue(left > 50 && left <= 60);
        assertFalse(app.find("tv_resend", 0).isEnabled());
        seconds(30);
        assertTrue(left() <= left - 29 && left() >= left - 30);
        assertFalse(app.find("tv_resend", 0).isEnabled());
        seconds(35);
        assertEquals("重新发送", app.text("tv_resend"));
        assertTrue(app.find("tv_resend", 0).isEnabled());

        app.tap("tv_resend");
        assertTrue(app.waitUntil(() -> app.text("tv_resend").equals("60秒后重新发送"), 10000));
        assertFalse(app.find("tv_resend", 0).isEnabled());
    }

    /** A wrong code is refused by the server and the boxes are cleared for a new try. */
    @Test
    public void wrongCodeClearsTheBoxes() {
        openCodeScreen();
        String code = StandInServer.lastVerifyCode(PHONE);
        String wrong = code.equals("1111") ? "2222" : "1111";
        for (int i = 0; i < 4; i++) {
            app.type("et" + i, wrong.substring(i, i + 1));
        }
        assertTrue(app.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(app.current() instanceof CodeActivity);
        for (int i = 0; i < 4; i++) {
            assertEquals("", app.text("et" + i));
        }
    }
}
