/*
 * Dagger module that gives the graph the view passed to its constructor, so anything that depends
 * on AssessmentStatisticalContract.View, such as the presenter, receives that instance.
 */
package com.syrelio.driver.module.main.mine.statistical.dagger;

import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AssessmentStatisticalModule {
    private AssessmentStatisticalContract.View mView;

    public AssessmentStatisticalModule(AssessmentStatisticalContract.View view) {
        mView = view;
    }

    @Provides
    AssessmentStatisticalContract.View provideAssessmentStatisticalContractView() {
        return mView;
    }
}
