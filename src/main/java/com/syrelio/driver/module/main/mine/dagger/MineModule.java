package com.syrelio.driver.module.main.mine.dagger;

import com.syrelio.driver.module.main.mine.MineContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MineModule {
    /**
     * The mine fragment, handed to the presenter as its view.
     */
    private MineContract.View mView;

    public MineModule(MineContract.View view) {
        mView = view;
    }

    @Provides
    MineContract.View provideMineContractView() {
        return mView;
    }
}
