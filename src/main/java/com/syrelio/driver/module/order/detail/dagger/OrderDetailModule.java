/*
 * Binds the order detail screen's view into its Dagger component, so the component's objects
 * receive the view passed to this constructor.
 */
package com.syrelio.driver.module.order.detail.dagger;

import com.syrelio.driver.module.order.detail.OrderDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderDetailModule {

    private OrderDetailContract.View mView;

    public OrderDetailModule(OrderDetailContract.View view) {
        mView = view;
    }

    @Provides
    OrderDetailContract.View provideOrderDetailContractView() {
        return mView;
    }
}
