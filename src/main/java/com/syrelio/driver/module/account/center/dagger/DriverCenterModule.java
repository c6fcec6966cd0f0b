/*
 * Supplies the driver account view to the graph by returning the view given to its constructor, so
 * the presenter gets the same fragment that built the module.
 */
package com.syrelio.driver.module.account.center.dagger;

import com.syrelio.driver.module.account.center.DriverCenterContract;

import dagger.Provides;

@dagger.Module
public class DriverCenterModule {

    private DriverCenterContract.View mView;

    public DriverCenterModule(DriverCenterContract.View view) {
        mView = view;
    }

    @Provides
    DriverCenterContract.View provideDriverCenterContractView() {
        return mView;
    }
}
