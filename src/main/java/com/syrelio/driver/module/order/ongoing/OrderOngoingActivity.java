/*
 * Hosts an order in service as two fragments, the navigation map in layout_map and the order panel
 * in fragment_container. onAttachFragment keeps a reference to each as it attaches, and onCreate
 * adds only the ones still unset, so neither is added twice.
 */
package com.syrelio.driver.module.order.ongoing;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.amap.ANavigateFragment;

/**
 * 进行中订单: the navigation map with the in-service panel over it. Started with "ORDER_UUID".
 */
public class OrderOngoingActivity extends BaseActivity {

    OrderOngoingFragment mFragment;
    ANavigateFragment mNavigateFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_ongoing);
        // Restored fragments are recorded by onAttachFragment during super.onCreate.
        if (mNavigateFragment == null) {
            addFragment(R.id.layout_map, ANavigateFragment.newInstance());
        }
        if (mFragment == null) {
            // The order id comes from the ORDER_UUID extra; without it getStringExtra yields null
            // and the fragment is created with null.
            addFragment(R.id.fragment_container,
                    OrderOngoingFragment.newInstance(getIntent().getStringExtra("ORDER_UUID")));
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Any other fragment type attaches without being recorded.
        if (fragment instanceof OrderOngoingFragment) {
            mFragment = (OrderOngoingFragment) fragment;
        } else if (fragment instanceof ANavigateFragment) {
            mNavigateFragment = (ANavigateFragment) fragment;
        }
    }
}
