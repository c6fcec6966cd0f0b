/*
 * Tests the change-password screen after a normal login. A successful change forces a fresh login,
 * while a mismatched confirmation or a wrong old password leaves the user on the screen.
 * Navigate.openPwdModify starts the activity, and app.follow moves the test onto it.
 */
package com.syrelio.driver.module.account.modify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.util.Navigate;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PwdModifyActivityTest extends AppTestBase {

    private void openPwdModify() {
        logIn();
        Navigate.openPwdModify(app.current());
        app.follow();
        assertTrue(app.current() instanceof PwdModifyActivity);
    }

    /**
     * Each call types over all three fields and submits, so a second call in one test starts from
     * clean values.
     */
    private void fill(String oldPwd, String newPwd, String confirm) {
        app.type("et_old_pw", oldPwd);
        app.type("et_new_pw", newPwd);
        app.type("et_comfig_pw", confirm);
        app.tap("btn_confirm_change");
    }

    /** Change the password, confirm the re-login dialog, log in with the new one. */
    @Test
    public void changesThePasswordAndLogsInAgain() {
        openPwdModify();
        fill(PASSWORD, "newpass99", "newpass99");
        // The re-login dialog is detected by its confirm button appearing anywhere on screen.
        assertTrue(app.waitUntil(() -> !app.findAll("tv_confirm").isEmpty(), 10000));
        app.tap("tv_confirm");
        assertTrue(app.screen(), app.waitUntil(() -> app.current() instanceof LoginActivity, 10000));

        app.type("et_login_phone", PHONE);
        app.type("et_login_pwd", "newpass99");
        app.tap("btn_login");
        assertTrue(app.screen(), app.waitUntil(() -> app.current() instanceof MainActivity, 15000));
    }

    /** A confirmation that differs stops locally; a wrong old password is refused by the server. */
    @Test
    public void refusesMismatchAndWrongOldPassword() {
        openPwdModify();
        fill(PASSWORD, "newpass99", "newpass98");
        // No wait is needed because the mismatch is caught before any request, so the toast is
        // already showing.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        // The new password and its confirmation now match, so any refusal has to come from the
        // server's check of the old one.
        fill("notmine12", "newpass99", "newpass99");
        assertTrue(app.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(app.current() instanceof PwdModifyActivity);
    }
}
