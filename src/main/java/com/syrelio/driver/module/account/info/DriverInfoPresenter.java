/*
 * Presenter for the driver info screen that keeps the view and the user repository it is
 * constructed with.
 */
package com.syrelio.driver.module.account.info;

import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

public class DriverInfoPresenter extends BasePresenter implements DriverInfoContract.Presenter {

    DriverInfoContract.View mView;
    UserRepository mUserRepository;

    /**
     * The argument order, view then repository, matches the call in
     * DriverInfoPresenter_Factory.get.
     */
    @Inject
    public DriverInfoPresenter(DriverInfoContract.View view, UserRepository repository) {
        mView = view;
        mUserRepository = repository;
    }

    @Override
    public void reqDriverInfo() {

    }

    @Override
    public void reqCommentList() {

    }
}
