/*
 * Declares the injector for the withdrawal details activity, which draws the user repository from
 * AppComponent and the view from WithdrawDetailsModule, under the FragmentScrop annotation.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = {AppComponent.class}, modules = WithdrawDetailsModule.class)
public interface WithdrawDetailsComponent {

    void inject(WithdrawDetailsActivity withdrawDetailsActivity);
}
