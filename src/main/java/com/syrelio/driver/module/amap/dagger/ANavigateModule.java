/*
 * Dagger module that supplies the navigation view given to its constructor wherever
 * ANavigateContract.View is injected.
 */
package com.syrelio.driver.module.amap.dagger;

import com.syrelio.driver.module.amap.ANavigateContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ANavigateModule {

    ANavigateContract.View mView;

    public ANavigateModule(ANavigateContract.View view) {
        mView = view;
    }

    /**
     * Each call returns that same constructor instance.
     */
    @Provides
    public ANavigateContract.View provideView() {
        return mView;
    }
}
