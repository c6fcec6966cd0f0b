/*
 * Keeps the view passed to its constructor and supplies that same instance to Dagger as the
 * ChangeAddrContract.View dependency for the change-address graph.
 */
package com.syrelio.driver.module.order.address.dagger;

import com.syrelio.driver.module.order.address.ChangeAddrContract;

import dagger.Module;
import dagger.Provides;

@Module()
public class ChangeAddrModule {

    private ChangeAddrContract.View mView;
    public ChangeAddrModule(ChangeAddrContract.View view){
        mView = view;
    }

    @Provides
    ChangeAddrContract.View provideView(){
        return mView;
    }
}
