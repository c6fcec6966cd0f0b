/*
 * Supplies the order-setting view for injection: the view given to the constructor is stored once
 * and returned unchanged on every provide call.
 */
package com.syrelio.driver.module.order.setting.dagger;

import com.syrelio.driver.module.order.setting.OrderSettingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderSettingModule {

    private OrderSettingContract.View mView;

    public OrderSettingModule(OrderSettingContract.View view) {
        mView = view;
    }

    @Provides
    OrderSettingContract.View provideOrderSettingContractView() {
        return mView;
    }

}
