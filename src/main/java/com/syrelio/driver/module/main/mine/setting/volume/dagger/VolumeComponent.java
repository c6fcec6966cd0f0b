/*
 * Declares the single injection entry point for VolumeActivity, built from VolumeModule plus
 * whatever AppComponent exposes, and marked with the FragmentScrop annotation.
 */
package com.syrelio.driver.module.main.mine.setting.volume.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.setting.volume.VolumeActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = VolumeModule.class, dependencies = AppComponent.class)
public interface VolumeComponent {

    void inject(VolumeActivity activity);

}
