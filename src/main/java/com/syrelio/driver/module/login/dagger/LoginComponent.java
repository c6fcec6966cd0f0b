/*
 * Dagger component that injects a LoginFragment using LoginModule bindings plus what AppComponent
 * exposes, under FragmentScrop scope.
 */
package com.syrelio.driver.module.login.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.login.LoginFragment;

import dagger.Component;

@FragmentScrop
@Component(modules = {LoginModule.class}, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginFragment loginFragment);
}
