package com.syrelio.driver.module.account.firstlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.module.account.code.CodeActivity;
import com.syrelio.driver.module.account.identity.IdentityActivity;
import com.syrelio.driver.module.account.newpwd.NewPwdActivity;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.server.StandInServer;

import org.junit.Test;

public class FirstLoginActivityTest extends AppTestBase {

    /**
     * Used with the starting password init1234, this phone leads the login to the identity screen,
     * as LaunchActivityTest also relies on.
     */
    private static final String FIRST_PHONE = "13800138001";

    /**
     * The stand-in's first-login driver: identity check (phone fixed), SMS code, own password,
     * the driver's details, then a login with the new password.
     */
    @Test
    public void firstLoginSetsTheDriversOwnPassword() {
        app.launch(LoginActivity.class);
        app.type("et_login_phone", FIRST_PHONE);
        app.type("et_login_pwd", "init1234");
        app.tap("btn_login");
        assertTrue(app.screen(), app.waitUntil(() -> app.current() instanceof IdentityActivity, 10000));
        assertEquals("首次登录", app.text("tv_title"));
        assertEquals(FIRST_PHONE, app.text("et_phone"));
        // The phone is carried over from the login screen and locked, so only the ID can be typed
        // here.
        assertFalse(app.find("et_phone", 0).isEnabled());

        app.type("et_id", "44010619920202567X");
        app.tap("tv_next");
        assertTrue(app.waitUntil(() -> app.current() instanceof CodeActivity, 10000));
        // The code may be recorded only after the code screen opens, so the test waits until the
        // server holds one before reading it.
        assertTrue(app.waitUntil(() -> StandInServer.lastVerifyCode(FIRST_PHONE) != null, 10000));
        String code = StandInServer.lastVerifyCode(FIRST_PHONE);
        // Nothing is tapped after the four boxes are filled, so the app has to submit by itself
        // once the last digit goes in.
        for (int i = 0; i < 4; i++) {
            app.type("et" + i, code.substring(i, i + 1));
        }
        assertTrue(app.waitUntil(() -> app.current() instanceof NewPwdActivity, 10000));

        app.type("et_new_pwd", "mine5678");
        app.tap("btn_submit");
        // The screen dump serves as the failure message, so a timeout shows where the flow
        // stopped.
        assertTrue(app.screen(), app.waitUntil(() -> app.current() instanceof FirstLoginActivity, 10000));
        assertEquals("李师傅", app.text("tv_name"));
        assertEquals("粤A67890", app.text("tv_car_number"));

        app.tap("tv_relogin");
        assertTrue(app.waitUntil(() -> app.current() instanceof LoginActivity, 5000));
        app.type("et_login_phone", FIRST_PHONE);
        app.type("et_login_pwd", "mine5678");
        app.tap("btn_login");
        assertTrue(app.screen(), app.waitUntil(() -> app.current() instanceof MainActivity, 15000));
    }
}
