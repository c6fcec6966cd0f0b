/*
 * Hosts the order popup. start packs an order uuid and an assign flag into the Intent, and
 * onCreate reads them back and places one OrderPopupFragment built from them into
 * fragment_container. onAttachFragment keeps a reference to the attached popup fragment, which
 * onCreate checks so it does not add a second one.
 */
package com.syrelio.driver.module.order.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class OrderPopupActivity extends BaseActivity {
    public static final String KEY_ORDER_UUID = "ORDER_UUID";
    public static final String KEY_ASSIGN = "ASSIGN";
    public static final int ORDER_TRYPE = 0;
    /**
     * Set only in onAttachFragment, and null until a popup fragment has been attached to this
     * activity.
     */
    OrderPopupFragment mFragment;

    public static void start(Context context, String orderUuid, boolean isAssign) {
        Intent starter = new Intent(context, OrderPopupActivity.class);
        starter.putExtra(KEY_ORDER_UUID, orderUuid);
        starter.putExtra(KEY_ASSIGN, isAssign);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_popup);
        String orderUuid = getIntent().getStringExtra(KEY_ORDER_UUID);
        // A missing assign extra reads as false, which leaves the popup's ignore button visible.
        boolean isRessign = getIntent().getBooleanExtra(KEY_ASSIGN, false);
        if (mFragment == null) {
            addFragment(R.id.fragment_container, OrderPopupFragment.newInstance(orderUuid, isRessign));
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof OrderPopupFragment) {
            this.mFragment = (OrderPopupFragment) fragment;
        }
    }
}
