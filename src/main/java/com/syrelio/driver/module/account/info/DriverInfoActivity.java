/*
 * Hosts DriverInfoFragment in its fragment container and adds it only once.
 */
package com.syrelio.driver.module.account.info;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class DriverInfoActivity extends BaseActivity {

    DriverInfoFragment mDriverInfoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_info);
        // When the activity is recreated, the restored fragment is attached during super.onCreate,
        // which sets this field through onAttachFragment, so this check stops a second copy from
        // being added.
        if(mDriverInfoFragment == null) {
            addFragment(R.id.fragment_container, DriverInfoFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps a reference to the fragment whenever one of this type is attached.
        if (fragment instanceof DriverInfoFragment){
            mDriverInfoFragment = (DriverInfoFragment)fragment;
        }
    }
}
