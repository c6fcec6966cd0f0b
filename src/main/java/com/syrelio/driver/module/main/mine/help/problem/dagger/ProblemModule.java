package com.syrelio.driver.module.main.mine.help.problem.dagger;

import com.syrelio.driver.module.main.mine.help.problem.ProblemContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the problem page to its presenter as the contract view.
 */
@Module
public class ProblemModule {

    private ProblemContract.View mView;

    public ProblemModule(ProblemContract.View view) {
        mView = view;
    }

    @Provides
    ProblemContract.View provideProblemContractView() {
        return mView;
    }
}
