/*
 * Driver account fragment: it inflates its layout into mView and, on attach, builds a
 * DriverCenterComponent from the app component and a module that wraps this fragment, which fills
 * mPresenter. The presenter therefore receives this same fragment as its view.
 */
package com.syrelio.driver.module.account.center;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.account.center.dagger.DaggerDriverCenterComponent;
import com.syrelio.driver.module.account.center.dagger.DriverCenterModule;

import javax.inject.Inject;

public class DriverCenterFragment extends BaseFragment implements DriverCenterContract.View {

    @Inject
    DriverCenterPresenter mPresenter;

    public static DriverCenterFragment newInstance() {
        return new DriverCenterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_driver_center, container, false);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreateView, so mPresenter is set before any view
        // work; a new component is built on every attach, giving a new presenter each time.
        DaggerDriverCenterComponent.builder()
                .appComponent(getAppComponent())
                .driverCenterModule(new DriverCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showAvatar(String avatarUrl) {

    }
}
