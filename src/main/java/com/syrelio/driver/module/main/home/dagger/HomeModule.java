package com.syrelio.driver.module.main.home.dagger;

import com.syrelio.driver.module.main.home.HomeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {
    /**
     * The home fragment, handed to the presenter as its view.
     */
    private HomeContract.View mView;

    public HomeModule(HomeContract.View view) {
        mView = view;
    }

    @Provides
    HomeContract.View provideHomeContractView() {
        return mView;
    }
}
