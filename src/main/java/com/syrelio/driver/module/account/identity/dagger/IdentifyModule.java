/*
 * Supplies the IdentifyContract.View given to its constructor, which the component passes on to
 * the presenter factory.
 */
package com.syrelio.driver.module.account.identity.dagger;

import com.syrelio.driver.module.account.identity.IdentifyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class IdentifyModule {

    IdentifyContract.View mView;

    public IdentifyModule(IdentifyContract.View view) {
        mView = view;
    }

    @Provides
    IdentifyContract.View provideView(){
        return mView;
    }
}
