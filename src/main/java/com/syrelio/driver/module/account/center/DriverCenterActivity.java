/*
 * Hosts the driver account screen: it sets a layout holding a fragment container and places one
 * DriverCenterFragment in it, keeping a reference to that fragment when it attaches.
 */
package com.syrelio.driver.module.account.center;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class DriverCenterActivity extends BaseActivity {

    DriverCenterFragment mDriverCenterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_center);
        // If the activity is recreated, the restored fragment attaches during super.onCreate and
        // onAttachFragment sets this field, so the check skips adding a second copy.
        if (null == mDriverCenterFragment) {
            addFragment(R.id.fragment_container, DriverCenterFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof DriverCenterFragment) {
            mDriverCenterFragment = (DriverCenterFragment) fragment;
        }
    }
}
