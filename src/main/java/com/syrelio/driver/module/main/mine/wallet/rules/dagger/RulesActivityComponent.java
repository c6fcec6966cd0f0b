/*
 * Declares the Dagger component that injects RulesActivity, taking its view from
 * RulesActivityModule and ConfigRepository from the AppComponent it depends on.
 */
package com.syrelio.driver.module.main.mine.wallet.rules.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.wallet.rules.RulesActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = RulesActivityModule.class,dependencies = AppComponent.class)
public interface RulesActivityComponent {

    void inject(RulesActivity fragment);
}
