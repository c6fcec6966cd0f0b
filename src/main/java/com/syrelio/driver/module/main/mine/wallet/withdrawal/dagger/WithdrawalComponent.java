/*
 * Dagger component that fills WithdrawalActivity's injected fields, drawing bindings from
 * WithdrawalModule and from what AppComponent exposes, under the FragmentScrop scope.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawal.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;

import dagger.Component;

@FragmentScrop
@Component( dependencies = AppComponent.class,modules = {WithdrawalModule.class})
public interface WithdrawalComponent {
    void inject(WithdrawalActivity mWithdrawalActivity);
}
