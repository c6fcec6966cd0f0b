/*
 * Keeps the view passed to its constructor and returns that same instance from every
 * provideVolumeContractView call, so the presenter gets whichever view built the module.
 */
package com.syrelio.driver.module.main.mine.setting.volume.dagger;

import com.syrelio.driver.module.main.mine.setting.volume.VolumeContract;

import dagger.Module;
import dagger.Provides;

/**
 * 语音播报
 */
@Module
public class VolumeModule {

    private VolumeContract.View mView;

    public VolumeModule(VolumeContract.View view) {
        mView = view;
    }

    @Provides
    VolumeContract.View provideVolumeContractView() {
        return mView;
    }
}
