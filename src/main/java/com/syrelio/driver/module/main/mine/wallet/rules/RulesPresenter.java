/*
 * Presenter for the rules screen. It receives its view and config repository through injection and
 * answers getRuleExplain by delegating straight to the repository.
 */
package com.syrelio.driver.module.main.mine.wallet.rules;

import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;

import javax.inject.Inject;

public class RulesPresenter extends BasePresenter implements RulesContract.Presenter {
    private RulesContract.View mView;
    private ConfigRepository mConfigRepository;

    @Inject
    public RulesPresenter(RulesContract.View view, ConfigRepository configRepository) {
        mView = view;
        mConfigRepository = configRepository;
    }


    @Override
    public String getRuleExplain() {
        return mConfigRepository.getRuleExplain();
    }
}
