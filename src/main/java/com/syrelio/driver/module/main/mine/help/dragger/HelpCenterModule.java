package com.syrelio.driver.module.main.mine.help.dragger;

import com.syrelio.driver.module.main.mine.help.HelpCenterContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the help centre to its presenter as the contract view.
 */
@Module
public class HelpCenterModule {

    private HelpCenterContract.View mView;

    public HelpCenterModule(HelpCenterContract.View view) {
        mView = view;
    }

    @Provides
    HelpCenterContract.View provideHelpCenterContractView() {
        return mView;
    }
}
