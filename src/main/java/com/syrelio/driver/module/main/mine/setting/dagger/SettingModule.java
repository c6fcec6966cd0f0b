package com.syrelio.driver.module.main.mine.setting.dagger;

import com.syrelio.driver.module.main.mine.setting.SettingContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the settings screen to its presenter as the contract view.
 */
@Module
public class SettingModule {

    private SettingContract.View mView;

    public SettingModule(SettingContract.View view) {
        mView = view;
    }

    @Provides
    SettingContract.View provideSettingContractView() {
        return mView;
    }
}
