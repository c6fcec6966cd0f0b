/*
 * Declares the price-check graph: AppComponent supplies app-wide objects, PriceCheckModule
 * supplies the view, and inject fills a PriceCheckActivity under FragmentScrop.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.price.PriceCheckActivity;

import dagger.Component;

@FragmentScrop
@Component(
  dependencies = {AppComponent.class},
  modules = {PriceCheckModule.class}
)
public interface PriceCheckComponent {
  void inject(PriceCheckActivity activity);
}
