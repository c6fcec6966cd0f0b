/*
 * Tests where LaunchActivity sends the app: through the guide on a first run, to a quit prompt
 * when a permission is refused, and by stored login state afterwards. Setting IS_NOT_FIRST in SP
 * skips the guide, so tests that set it go straight to login or main. The last case shows that a
 * login still waiting for its identity check is not remembered by the next launch.
 */
package com.syrelio.driver.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.cynemex.utils.SP;
import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.module.account.identity.IdentityActivity;
import com.syrelio.driver.module.guide.GuideActivity;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class LaunchActivityTest extends AppTestBase {

    /** First run: launch (a second's screen), the guide (start button on its last page only), login, main screen. */
    @Test
    public void firstRunGoesThroughTheGuideToLoginAndMain() {
        app.launch(LaunchActivity.class);
        // At 300 ms the launch screen must still be current; the guide is only expected later,
        // within five seconds.
        app.waitFor(300);
        assertEquals(LaunchActivity.class, app.current().getClass());
        assertTrue(app.waitUntil(() -> app.current() instanceof GuideActivity, 5000));
        // The start button must be absent on the first and second pages; after two left swipes it
        // is there to tap.
        assertTrue(app.findAll("tv_start").isEmpty());
        app.swipe("view_pager", "left");
        // The 700 ms waits let each page change settle before the button is looked for.
        app.waitFor(700);
        assertTrue(app.findAll("tv_start").isEmpty());
        app.swipe("view_pager", "left");
        app.waitFor(700);
        app.tap("tv_start");
        assertTrue(app.waitUntil(() -> app.current() instanceof LoginActivity, 5000));
        app.type("et_login_phone", PHONE);
        app.type("et_login_pwd", PASSWORD);
        app.tap("btn_login");
        assertTrue(app.screen(), app.waitUntil(() -> app.current() instanceof MainActivity, 15000));
    }

    /** A refused permission at the start asks whether to quit; confirming closes the app. */
    @Test
    public void quitsWhenAPermissionIsRefused() {
        // Denying this permission makes the app request it; Robolectric does not answer such
        // requests, so the test delivers the denial itself through onRequestPermissionsResult.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        app.launch(LaunchActivity.class);
        LaunchActivity launch = (LaunchActivity) app.current();
        ShadowActivity.PermissionsRequest request = shadowOf(launch).getLastRequestedPermission();
        // Exactly one permission is requested, so a one-element result array is enough to report
        // it denied.
        assertEquals(1, request.requestedPermissions.length);
        launch.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        app.tap("dialog_confirm_button");
        assertTrue(launch.isFinishing());
    }

    /** After the first run the stored token decides: none leads to login, one to the main screen. */
    @Test
    public void launchRoutesByTheStoredToken() {
        // Marks the guide as already seen, so with no login done the launch goes straight to
        // login.
        new SP(RuntimeEnvironment.getApplication()).putBoolean("IS_NOT_FIRST", true);
        app.launch(LaunchActivity.class);
        assertTrue(app.waitUntil(() -> app.current() instanceof LoginActivity, 5000));

        // After logIn a launch is expected to go to main, as this test's own description says the
        // stored token decides.
        logIn();
        app.launch(LaunchActivity.class);
        // The test waits only for the launch screen to go, then checks the exact class, so any
        // screen other than the expected one fails.
        assertTrue(app.waitUntil(() -> !(app.current() instanceof LaunchActivity), 5000));
        assertEquals(MainActivity.class, app.current().getClass());
    }

    /** A first login leaves no stored token: launched again before its identity check, the app asks for login. */
    @Test
    public void firstLoginIsNotKeptForTheNextLaunch() {
        // The guide is skipped here too, so only the login state decides where the later launch
        // goes.
        new SP(RuntimeEnvironment.getApplication()).putBoolean("IS_NOT_FIRST", true);
        app.launch(LoginActivity.class);
        app.type("et_login_phone", "13800138001");
        app.type("et_login_pwd", "init1234");
        app.tap("btn_login");
        assertTrue(app.waitUntil(() -> app.current() instanceof IdentityActivity, 10000));

        // Launched while the identity screen is still open and unfinished, the app must route to
        // login, not main.
        app.launch(LaunchActivity.class);
        assertTrue(app.waitUntil(() -> !(app.current() instanceof LaunchActivity), 5000));
        assertEquals(LoginActivity.class, app.current().getClass());
    }
}
