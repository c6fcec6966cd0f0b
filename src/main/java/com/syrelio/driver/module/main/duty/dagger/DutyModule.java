package com.syrelio.driver.module.main.duty.dagger;

import com.syrelio.driver.module.main.duty.DutyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DutyModule {
    /**
     * The duty fragment, handed to the presenter as its view.
     */
    private DutyContract.View mView;

    public DutyModule(DutyContract.View view) {
        mView = view;
    }

    @Provides
    DutyContract.View provideDutyContractView() {
        return mView;
    }
}
