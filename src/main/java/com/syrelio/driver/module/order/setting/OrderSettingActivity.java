/*
 * Hosts the order-taking settings screen: it sets a layout holding a fragment container, adds one
 * OrderSettingFragment to it, and keeps a reference to whichever OrderSettingFragment gets
 * attached.
 */
package com.syrelio.driver.module.order.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

/**
 * 类描述：接单设置活动
 */

public class OrderSettingActivity extends BaseActivity {

    OrderSettingFragment mOrderSettingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_setting);

        // When saved fragments are restored inside super.onCreate, onAttachFragment has already
        // set this field, so no duplicate fragment is added.
        if(mOrderSettingFragment == null){
            addFragment(R.id.fragment_container, OrderSettingFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if(fragment instanceof OrderSettingFragment){
            mOrderSettingFragment = (OrderSettingFragment) fragment;
        }
    }
}
