/*
 * Dagger module that supplies the view given to its constructor wherever AMapContract.View is
 * injected.
 */
package com.syrelio.driver.module.amap.dagger;

import com.syrelio.driver.module.amap.AMapContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AMapModule {

    AMapContract.View mView;

    public AMapModule(AMapContract.View view) {
        mView = view;
    }

    /**
     * Each call returns that same constructor instance.
     */
    @Provides
    public AMapContract.View provideView() {
        return mView;
    }
}
