/*
 * Lets Dagger build the order cancel screen's dependents with the view object handed in when this
 * module is created.
 */
package com.syrelio.driver.module.order.cancel.dagger;

import com.syrelio.driver.module.order.cancel.OrderCancelContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderCancelModule {

    private OrderCancelContract.View mView;

    public OrderCancelModule(OrderCancelContract.View view) {
        mView = view;
    }

    /**
     * Returns that same instance on every call.
     */
    @Provides
    OrderCancelContract.View provideView() {
        return mView;
    }
}
