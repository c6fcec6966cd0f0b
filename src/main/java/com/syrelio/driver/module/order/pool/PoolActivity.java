package com.syrelio.driver.module.order.pool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

import javax.inject.Inject;

/**
 * 订单池: hosts one PoolFragment under a title bar.
 */
public class PoolActivity extends BaseActivity {

    /**
     * The fragment carries its own presenter; this one is only set when something injects the
     * activity.
     */
    @Inject
    PoolPresenter mPoolPresenter;

    PoolFragment mFragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, PoolActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pool);
        // A fragment restored during super.onCreate is already recorded by onAttachFragment.
        if (mFragment == null) {
            addFragment(R.id.fragment_container, PoolFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof PoolFragment) {
            mFragment = (PoolFragment) fragment;
        }
    }
}
