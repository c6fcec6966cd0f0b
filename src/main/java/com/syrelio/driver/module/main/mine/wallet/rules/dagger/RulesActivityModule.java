package com.syrelio.driver.module.main.mine.wallet.rules.dagger;

import com.syrelio.driver.module.main.mine.wallet.rules.RulesContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the rules screen to its presenter as the contract view.
 */
@Module
public class RulesActivityModule {

    private RulesContract.View mView;

    public RulesActivityModule(RulesContract.View view) {
        mView = view;
    }

    @Provides
    RulesContract.View provideRulesActivityContractView() {
        return mView;
    }
}
