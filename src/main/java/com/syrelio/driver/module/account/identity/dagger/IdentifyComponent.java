/*
 * Declares the injector for IdentityActivity under the FragmentScrop annotation, taking shared
 * bindings from AppComponent and the view from IdentifyModule.
 */
package com.syrelio.driver.module.account.identity.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.identity.IdentityActivity;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = IdentifyModule.class
)
@FragmentScrop
public interface IdentifyComponent {
    void inject(IdentityActivity activity);
}
