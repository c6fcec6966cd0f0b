/*
 * Hands the order list view given at construction to Dagger, which injects it wherever the
 * component needs OrderListContract.View.
 */
package com.syrelio.driver.module.order.list.dagger;

import com.syrelio.driver.module.order.list.OrderListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderListModule {

    private OrderListContract.View mView;

    public OrderListModule(OrderListContract.View view) {
        mView = view;
    }

    @Provides
    OrderListContract.View provideOrderListContractView() {
        return mView;
    }
}
