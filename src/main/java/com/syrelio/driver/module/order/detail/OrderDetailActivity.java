package com.syrelio.driver.module.order.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.amap.AMapFragment;

/**
 * 订单详情: the order's route on a map with the detail panel over its lower part. Started with
 * "ORDER_UUID" and, optionally, "REFRESH" (true reads the order from the server instead of the
 * cache).
 */
public class OrderDetailActivity extends BaseActivity {

    OrderDetailFragment mFragment;
    AMapFragment mMapFragment;

    /**
     * Opens the order as the server has it now.
     */
    public static void start(FragmentActivity activity, String orderUuid) {
        Intent starter = new Intent(activity, OrderDetailActivity.class);
        starter.putExtra("ORDER_UUID", orderUuid);
        starter.putExtra("REFRESH", true);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Restored fragments are recorded by onAttachFragment during super.onCreate.
        if (mMapFragment == null) {
            addFragment(R.id.layout_map, AMapFragment.newInstance());
        }
        if (mFragment == null) {
            addFragment(R.id.fragment_container, OrderDetailFragment.newInstance(
                    getIntent().getStringExtra("ORDER_UUID"),
                    getIntent().getBooleanExtra("REFRESH", false)));
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof OrderDetailFragment) {
            mFragment = (OrderDetailFragment) fragment;
        } else if (fragment instanceof AMapFragment) {
            mMapFragment = (AMapFragment) fragment;
        }
    }
}
