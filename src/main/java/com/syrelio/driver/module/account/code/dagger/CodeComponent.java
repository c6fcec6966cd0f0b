/*
 * Declares the Dagger component that fills CodeActivity's injected fields, using AppComponent as a
 * dependency and CodeModule for the view binding.
 */
package com.syrelio.driver.module.account.code.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.code.CodeActivity;

import dagger.Component;

@FragmentScrop
@Component(
    dependencies = {
        AppComponent.class
    },
    modules = {CodeModule.class}
)
public interface CodeComponent {
    void inject(CodeActivity codeActivity);
}
