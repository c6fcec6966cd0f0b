/*
 * Holds the DriverInfoContract.View given at construction, here the fragment that builds the
 * component, and provides it on request.
 */
package com.syrelio.driver.module.account.info.dagger;

import com.syrelio.driver.module.account.info.DriverInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DriverInfoMoudle{

    private DriverInfoContract.View mView;

    public DriverInfoMoudle(DriverInfoContract.View view) {
        mView = view;
    }

    @Provides
    DriverInfoContract.View provideDriverInfoContractView(){
        return mView;
    }
}
