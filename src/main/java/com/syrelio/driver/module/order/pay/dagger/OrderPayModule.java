/*
 * Supplies the pay screen's contract view to Dagger, returning the object given to the constructor
 * on every request.
 */
package com.syrelio.driver.module.order.pay.dagger;

import com.syrelio.driver.module.order.pay.OrderPayContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderPayModule {

    private OrderPayContract.View mView;

    public OrderPayModule(OrderPayContract.View view) {
        mView = view;
    }

    @Provides
    OrderPayContract.View provideView() {
        return mView;
    }
}
