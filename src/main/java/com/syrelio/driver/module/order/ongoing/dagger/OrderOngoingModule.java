/*
 * Provides the in-service order screen's view to Dagger; the module must be built with that view
 * before the component is.
 */
package com.syrelio.driver.module.order.ongoing.dagger;

import com.syrelio.driver.module.order.ongoing.OrderOngoingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderOngoingModule {

    private OrderOngoingContract.View mView;

    public OrderOngoingModule(OrderOngoingContract.View view) {
        mView = view;
    }

    @Provides
    OrderOngoingContract.View provideView() {
        return mView;
    }
}
