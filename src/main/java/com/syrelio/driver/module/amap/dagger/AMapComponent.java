/*
 * Declares the component marked FragmentScrop, built on AppComponent plus AMapModule, that injects
 * an AMapFragment.
 */
package com.syrelio.driver.module.amap.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.amap.AMapFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class , modules = AMapModule.class)
public interface AMapComponent {
	void inject(AMapFragment aMapFragment);
}
