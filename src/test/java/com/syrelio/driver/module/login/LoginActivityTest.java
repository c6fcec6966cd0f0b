package com.syrelio.driver.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    /** Logs in; the next login screen offers the phone that logged in. */
    @Test
    public void logsInAndKeepsThePhone() {
        logIn();
        LoginActivity.start(app.current());
        app.follow();
        assertEquals(PHONE, app.text("et_login_phone"));
    }

    /** Empty and malformed fields stop at the first problem; a wrong password is refused. */
    @Test
    public void refusesEmptyFieldsBadPhoneAndWrongPassword() {
        app.launch(LoginActivity.class);
        app.tap("btn_login");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        app.type("et_login_pwd", "wrong123");
        app.type("et_login_phone", "12345678901");
        app.tap("btn_login");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        app.type("et_login_phone", PHONE);
        app.tap("btn_login");
        assertTrue(app.waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(app.current() instanceof LoginActivity);

        // A password under 6 characters turns the button off.
        app.type("et_login_pwd", "abc12");
        assertFalse(app.find("btn_login", 0).isEnabled());
    }

    /** The agreement line opens the agreement page the server's config names. */
    @Test
    public void agreementOpensTheConfiguredPage() {
        app.launch(LoginActivity.class);
        app.tap("ll_agress");
        assertTrue(app.waitUntil(() -> !(app.current() instanceof LoginActivity), 10000));
        assertEquals("com.syrelio.driver.module.web.WebActivity", app.current().getClass().getName());
        assertEquals(AppConfig.HOST + "page/agreement.weiba?appid=driver",
                app.current().getIntent().getStringExtra("url"));
    }
}
