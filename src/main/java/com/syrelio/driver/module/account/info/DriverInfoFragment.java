/*
 * Shows the driver info screen as a fragment that builds its own DriverInfoComponent when attached
 * and gets its presenter from it. The component is given the AppComponent and a module that holds
 * this fragment as the view.
 */
package com.syrelio.driver.module.account.info;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.account.info.dagger.DaggerDriverInfoComponent;
import com.syrelio.driver.module.account.info.dagger.DriverInfoMoudle;

import javax.inject.Inject;

public class DriverInfoFragment extends BaseFragment implements DriverInfoContract.View {

    @Inject
    DriverInfoPresenter mPresenter;

    public static DriverInfoFragment newInstance(){
        return new DriverInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_driver_info, container, false);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, which comes before onCreateView, so mPresenter is set before
        // the layout is built. Each attach creates a new component and, through its factory, a new
        // presenter.
        DaggerDriverInfoComponent.builder()
                .appComponent(getAppComponent())
                .driverInfoMoudle(new DriverInfoMoudle(this))
                .build()
                .inject(this);
    }
}
