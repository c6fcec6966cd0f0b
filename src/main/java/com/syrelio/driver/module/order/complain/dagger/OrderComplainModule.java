/*
 * Gives Dagger the complaint screen's contract view, fixed when the module is constructed, for
 * whatever in the component asks for it.
 */
package com.syrelio.driver.module.order.complain.dagger;

import com.syrelio.driver.module.order.complain.OrderComplainContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderComplainModule {

    private OrderComplainContract.View mView;

    public OrderComplainModule(OrderComplainContract.View view) {
        mView = view;
    }

    @Provides
    OrderComplainContract.View provideView() {
        return mView;
    }
}
