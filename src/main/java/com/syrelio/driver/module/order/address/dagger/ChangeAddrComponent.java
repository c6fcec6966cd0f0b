/*
 * Declares a Dagger component, scoped by FragmentScrop, that draws on AppComponent and
 * ChangeAddrModule to fill the injected fields of a ChangeAddrActivity.
 */
package com.syrelio.driver.module.order.address.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.address.ChangeAddrActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class,modules = ChangeAddrModule.class)
public interface ChangeAddrComponent {
    void inject(ChangeAddrActivity changeAddrActivity);
}
