/*
 * Holds the PriceDetailContract.View given to its constructor and hands that same instance to the
 * component through provideView, returning it exactly as stored.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PriceDetailModule {
    private PriceDetailContract.View mView;

    public PriceDetailModule(PriceDetailContract.View view){
        mView = view;
    }

    @Provides
    PriceDetailContract.View provideView(){
        return mView;
    }
}
