/*
 * Gives the about screen's view to the injection graph: the provider method returns the same
 * instance passed to the constructor on every call.
 */
package com.syrelio.driver.module.main.mine.setting.about.dagger;

import com.syrelio.driver.module.main.mine.setting.about.AboutContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AboutModule {

    private AboutContract.View mView;

    public AboutModule(AboutContract.View view) {
        mView = view;
    }

    @Provides
    AboutContract.View provideAboutContractView() {
        return mView;
    }
}
