/*
 * Dagger component that injects a MyWalletActivity, using dependencies from AppComponent plus the
 * view supplied through MyWalletModule.
 */
package com.syrelio.driver.module.main.mine.wallet.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.wallet.MyWalletActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = {AppComponent.class}, modules = {MyWalletModule.class})
public interface MyWalletComponent {
    void inject(MyWalletActivity activity);

}
