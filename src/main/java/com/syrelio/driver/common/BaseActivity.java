package com.syrelio.driver.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.LayoutInflaterCompat;

import com.mikepenz.iconics.context.IconicsLayoutInflater;

/**
 * Base activity of the app screens. On top of BaseActivityWithoutIconics it inflates layouts
 * through Iconics, so "{dri_...}" / "{cus_...}" icon texts and icon attributes in layouts are
 * drawn with the registered fonts. Toasts, the loading view, permissions and addFragment come from
 * LibBaseActivity.
 */
public class BaseActivity extends BaseActivityWithoutIconics {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be set before super.onCreate, where AppCompat would install its own factory; the
        // Iconics one still creates the views through the AppCompat delegate.
        LayoutInflaterCompat.setFactory(getLayoutInflater(), new IconicsLayoutInflater(getDelegate()));
        super.onCreate(savedInstanceState);
    }

    /**
     * Counts as active until the activity is finishing.
     */
    public boolean isActive() {
        return !isFinishing();
    }

    /**
     * For views whose contract asks for a Context (fragments have getContext()).
     */
    public Context getContext() {
        return this;
    }
}
