/*
 * Driver account presenter that keeps the view and user repository passed to its constructor; the
 * fragment receives it through injection and the contract's two request methods are declared here.
 */
package com.syrelio.driver.module.account.center;

import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

public class DriverCenterPresenter extends BasePresenter implements DriverCenterContract.Presenter {

    DriverCenterContract.View mView;

    UserRepository mUserRepository;

    @Inject
    public DriverCenterPresenter(DriverCenterContract.View view, UserRepository userRepository) {
        mView = view;
        mUserRepository = userRepository;
    }


    @Override
    public void reqDriverInfo() {

    }

    @Override
    public void reqChangeAvatar() {

    }
}
