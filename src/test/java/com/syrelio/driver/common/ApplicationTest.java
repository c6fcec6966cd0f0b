/*
 * Checks that the Application the manifest names is the app's own, and that its component returns
 * the same UserRepository on every call, whose login state follows the "token" string kept in SP.
 */
package com.syrelio.driver.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cynemex.utils.SP;
import com.syrelio.driver.data.user.UserRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The real Application from the manifest builds its component, which shares one working UserRepository. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void componentInjectsAUserRepositoryThatReadsTheLoginFromSP() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        UserRepository repository = Application.getAppComponent().userRepository();
        assertSame(repository, Application.getAppComponent().userRepository());
        // A fresh Robolectric run starts with empty preferences, so no token is present yet.
        assertFalse(repository.isLogin());
        new SP(RuntimeEnvironment.getApplication()).putString("token", "token-1");
        // A token written through a separate SP instance is seen by the same repository, so
        // isLogin does not keep its earlier false result.
        assertTrue(repository.isLogin());
    }
}
