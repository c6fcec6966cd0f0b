/*
 * Declares the injector for OrderListFragment, scoped by @FragmentScrop: it takes bindings from
 * AppComponent and the list view from OrderListModule, and inject fills the fragment's injected
 * members.
 */
package com.syrelio.driver.module.order.list.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.list.OrderListFragment;

import dagger.Component;

/**
 * Order history page injector; the repositories come from AppComponent.
 */
@FragmentScrop
@Component(dependencies = AppComponent.class, modules = OrderListModule.class)
public interface OrdreListComponent {

    void inject(OrderListFragment fragment);

}
