/*
 * Makes the order popup view, passed in when the module is created, available to Dagger as
 * OrderPopupContract.View.
 */
package com.syrelio.driver.module.order.popup.dagger;

import com.syrelio.driver.module.order.popup.OrderPopupContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderPopupModule {

    private OrderPopupContract.View mView;

    public OrderPopupModule(OrderPopupContract.View view) {
        mView = view;
    }

    /**
     * A null view here makes Dagger fail the injection.
     */
    @Provides
    OrderPopupContract.View provideOrderPopupContractView() {
        return mView;
    }
}
