/*
 * Supplies the PoolContract.View handed to its constructor, which lets PoolFragment pass itself in
 * as the presenter's view.
 */
package com.syrelio.driver.module.order.pool;

import dagger.Module;
import dagger.Provides;

@Module
public class PoolModule {

    private PoolContract.View mView;

    public PoolModule(PoolContract.View view) {
        mView = view;
    }


    @Provides
    PoolContract.View providePoolContractView() {
        return mView;
    }
}
