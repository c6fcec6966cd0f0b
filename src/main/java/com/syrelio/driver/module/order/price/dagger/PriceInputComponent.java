/*
 * Declares the price-input graph under FragmentScrop: AppComponent provides shared objects,
 * PriceInputModule provides the view, and inject fills a PriceInputActivity.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.price.PriceInputActivity;

import dagger.Component;

@FragmentScrop
@Component(
    dependencies = AppComponent.class,
    modules = PriceInputModule.class
)
public interface PriceInputComponent {
    void inject(PriceInputActivity operatorActivity);
}
