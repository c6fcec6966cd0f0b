package com.syrelio.driver.module.main.mine.help.feedback.dagger;

import com.syrelio.driver.module.main.mine.help.feedback.FeedbackContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the feedback screen to its presenter as the contract view.
 */
@Module
public class FeedbackModule {

    private FeedbackContract.View mView;

    public FeedbackModule(FeedbackContract.View view) {
        mView = view;
    }

    @Provides
    FeedbackContract.View provideFeedbackContractView() {
        return mView;
    }
}
