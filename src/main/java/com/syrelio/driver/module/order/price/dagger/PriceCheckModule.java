/*
 * Gives Dagger the price check screen's view, kept from construction and returned unchanged by the
 * provider method.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceCheckContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PriceCheckModule {

    private PriceCheckContract.View mView;

    public PriceCheckModule(PriceCheckContract.View view) {
        mView = view;
    }

    @Provides
    PriceCheckContract.View provideView() {
        return mView;
    }
}
