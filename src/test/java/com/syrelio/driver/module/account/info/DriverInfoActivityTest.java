/*
 * Launches the driver info and driver centre screens directly and checks that each hosts its
 * fragment in fragment_container. It also checks that the fragment has its presenter once
 * attached. The centre is launched on top of the info screen, so the back tap can show that
 * closing the centre returns to info.
 */
package com.syrelio.driver.module.account.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.module.account.center.DriverCenterActivity;
import com.syrelio.driver.module.account.center.DriverCenterFragment;

import org.junit.Test;

public class DriverInfoActivityTest extends AppTestBase {

    /** Both screens open with their title and fragment; back closes them. */
    @Test
    public void driverInfoAndCentreOpen() {
        DriverInfoActivity info = app.launch(DriverInfoActivity.class);
        assertEquals("司机信息", app.text("tx_head_title"));
        // The fragment is looked up by container id, so it must already be added when launch
        // returns.
        assertTrue(info.getSupportFragmentManager().findFragmentById(com.syrelio.driver.R.id.fragment_container)
                instanceof DriverInfoFragment);

        DriverCenterActivity center = app.launch(DriverCenterActivity.class);
        assertEquals("司机中心", app.text("tx_head_title"));
        assertTrue(center.getSupportFragmentManager().findFragmentById(com.syrelio.driver.R.id.fragment_container)
                instanceof DriverCenterFragment);
        app.tap("img_head_left");
        assertTrue(app.current() instanceof DriverInfoActivity);
    }

    /** Each fragment gets its presenter when it attaches. */
    @Test
    public void fragmentsGetTheirPresenters() throws Exception {
        DriverInfoActivity info = app.launch(DriverInfoActivity.class);
        // This fragment's mPresenter is read directly, while the centre fragment's field is read
        // below through reflection with setAccessible.
        assertNotNull(((DriverInfoFragment) info.getSupportFragmentManager()
                .findFragmentById(com.syrelio.driver.R.id.fragment_container)).mPresenter);

        DriverCenterActivity center = app.launch(DriverCenterActivity.class);
        Object fragment = center.getSupportFragmentManager().findFragmentById(com.syrelio.driver.R.id.fragment_container);
        // getDeclaredField finds only a field declared on DriverCenterFragment itself; renaming
        // the field makes this throw NoSuchFieldException.
        java.lang.reflect.Field presenter = DriverCenterFragment.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        assertNotNull(presenter.get(fragment));
    }
}
