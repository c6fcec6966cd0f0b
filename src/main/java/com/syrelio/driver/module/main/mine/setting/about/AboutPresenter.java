/*
 * Presenter for the about screen: it keeps the view and the config repository it gets through
 * injection, and answers getAbout by passing the call straight to the repository.
 */
package com.syrelio.driver.module.main.mine.setting.about;

import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;

import javax.inject.Inject;

public class AboutPresenter extends BasePresenter implements AboutContract.Presenter {

    private AboutContract.View mView;
    private ConfigRepository mConfigRepository;

    @Inject
    public AboutPresenter(AboutContract.View view,
                          ConfigRepository config) {
        this.mView = view;
        this.mConfigRepository = config;
    }

    @Override
    public String getAbout() {
        return  mConfigRepository.getAbout();
    }
}
