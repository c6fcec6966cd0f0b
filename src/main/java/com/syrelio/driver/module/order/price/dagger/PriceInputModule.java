/*
 * Keeps the PriceInputContract.View passed at construction and returns that same stored instance
 * whenever the component asks provideView for a view.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceInputContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PriceInputModule {
    private PriceInputContract.View mView;

    public PriceInputModule(PriceInputContract.View view){
        mView = view;
    }

    @Provides
    PriceInputContract.View provideView(){
        return mView;
    }
}
