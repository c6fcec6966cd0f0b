/*
 * Declares the fragment-scoped injector for DutyFragment, which takes its view from DutyModule and
 * its repositories and map manager from AppComponent.
 */
package com.syrelio.driver.module.main.duty.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.duty.DutyFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = DutyModule.class)
public interface DutyComponent {
    void inject(DutyFragment fragment);
}
