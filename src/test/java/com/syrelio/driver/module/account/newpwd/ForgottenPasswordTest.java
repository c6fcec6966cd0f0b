/*
 * Runs the forgotten-password flow from the login screen back to a working login, reading the SMS
 * code from StandInServer. The old PASSWORD is tried first at the end, which shows the server
 * replaced it and did not merely add the new one.
 */
package com.syrelio.driver.module.account.newpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.module.account.code.CodeActivity;
import com.syrelio.driver.module.account.identity.IdentityActivity;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.server.StandInServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ForgottenPasswordTest extends AppTestBase {

    /**
     * Forgotten password from the login screen: identity, SMS code, new password (a digits-only
     * one is refused), back at login only the new password works.
     */
    @Test
    public void resetsTheForgottenPasswordWithAnSmsCode() {
        app.launch(LoginActivity.class);
        app.type("et_login_phone", PHONE);
        app.tap("tv_login_forget");
        assertTrue(app.waitUntil(() -> app.current() instanceof IdentityActivity, 5000));
        assertEquals("忘记密码", app.text("tv_title"));
        assertEquals(PHONE, app.text("et_phone"));

        app.type("et_id", "440106199001011234");
        app.tap("tv_next");
        assertTrue(app.waitUntil(() -> app.current() instanceof CodeActivity, 10000));
        // Waiting for the notice to name the phone is the only wait before the code is read, so
        // the server must have recorded the code by then.
        assertTrue(app.waitUntil(() -> app.text("tv_notice").contains(PHONE), 10000));
        String code = StandInServer.lastVerifyCode(PHONE);
        for (int i = 0; i < 4; i++) {
            app.type("et" + i, code.substring(i, i + 1));
        }
        assertTrue(app.waitUntil(() -> app.current() instanceof NewPwdActivity, 10000));

        // Eight digits meet the length but use only one kind of character, so the local rule
        // refuses it; that is why the toast is checked without waiting.
        app.type("et_new_pwd", "12345678");
        app.tap("btn_submit");
        assertEquals("密码需为8~16位字母、数字或符号（不含空格），且至少包含其中两种", ShadowToast.getTextOfLatestToast());
        app.type("et_new_pwd", "fresh2024");
        app.tap("btn_submit");
        // A successful reset returns to the login screen, not to main, so the new password still
        // has to be typed in.
        assertTrue(app.waitUntil(() -> app.current() instanceof LoginActivity, 10000));

        app.type("et_login_phone", PHONE);
        app.type("et_login_pwd", PASSWORD);
        app.tap("btn_login");
        // The wait is needed because this refusal comes from the server, not from a local check.
        assertTrue(app.waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        app.type("et_login_pwd", "fresh2024");
        app.tap("btn_login");
        assertTrue(app.screen(), app.waitUntil(() -> app.current() instanceof MainActivity, 15000));
    }
}
