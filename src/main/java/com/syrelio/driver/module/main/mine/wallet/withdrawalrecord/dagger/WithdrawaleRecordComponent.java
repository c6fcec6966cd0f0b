/*
 * Declares the withdrawal record activity's component. It depends on the app component for shared
 * objects and on the module for the view; inject fills the activity's fields.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = {WithdrawaleRecordModule.class})
public interface WithdrawaleRecordComponent {
  void inject(WithdrawaleRecordActivity activity);
}
