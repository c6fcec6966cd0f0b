/*
 * Checks the identity screen reached through the forgotten-password link: Next stays off for a
 * short ID, and the server refuses an ID that does not belong to the phone.
 */
package com.syrelio.driver.module.account.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.module.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class IdentityActivityTest extends AppTestBase {

    /** Next needs an 18-character ID; an ID that is not the phone's owner's is refused. */
    @Test
    public void refusesShortAndMismatchedIdCards() {
        app.launch(LoginActivity.class);
        app.type("et_login_phone", PHONE);
        app.tap("tv_login_forget");
        assertTrue(app.waitUntil(() -> app.current() instanceof IdentityActivity, 5000));

        // Seventeen characters, one short of the eighteen needed, so Next must stay disabled.
        app.type("et_id", "44010619900101123");
        assertFalse(app.find("tv_next", 0).isEnabled());
        // The field upper-cases a final lower-case x, as the next assert shows; this ID goes with
        // a different phone in FirstLoginActivityTest, so the server refuses it.
        app.type("et_id", "44010619920202567x");
        assertEquals("44010619920202567X", app.text("et_id"));
        app.tap("tv_next");
        assertTrue(app.waitUntil(() -> "手机号与身份证号不匹配".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(app.current() instanceof IdentityActivity);
    }
}
