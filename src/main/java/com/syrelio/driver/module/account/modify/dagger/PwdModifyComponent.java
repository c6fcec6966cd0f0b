/*
 * Declares the injection graph for the password-modify activity, combining the module's view
 * binding with services exported by the parent component.
 */
package com.syrelio.driver.module.account.modify.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.modify.PwdModifyActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = PwdModifyModule.class)
public interface PwdModifyComponent {
    void inject(PwdModifyActivity activity);
}
