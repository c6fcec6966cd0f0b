/*
 * Hands the view given at construction to Dagger; each request returns that same instance, and a
 * null view fails only when the factory's get checks it.
 */
package com.syrelio.driver.module.main.mine.evaluation.dagger;

import com.syrelio.driver.module.main.mine.evaluation.EvaluationContract;

import dagger.Module;
import dagger.Provides;

@Module
public class EvaluationModule {
    private EvaluationContract.View mView;

    public EvaluationModule(EvaluationContract.View mView) {
        this.mView = mView;
    }

    @Provides
    EvaluationContract.View provideEvaluationContractView() {
        return mView;
    }
}
