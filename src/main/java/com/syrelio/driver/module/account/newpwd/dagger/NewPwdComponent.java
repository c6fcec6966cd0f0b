/*
 * Dagger component contract that depends on AppComponent and NewPwdModule, with one inject method
 * for NewPwdActivity, implemented by DaggerNewPwdComponent.
 */
package com.syrelio.driver.module.account.newpwd.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.newpwd.NewPwdActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = NewPwdModule.class)
public interface NewPwdComponent {
    void inject(NewPwdActivity activity);
}
