/*
 * Provider that asks an AssessmentStatisticalModule for its view on each get call and never hands
 * on null. The generated component gets it through create and passes it to the presenter factory
 * as the view dependency.
 */
package com.syrelio.driver.module.main.mine.statistical.dagger;

import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory
        implements Factory<AssessmentStatisticalContract.View> {
    private final AssessmentStatisticalModule module;

    public AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory(
            AssessmentStatisticalModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AssessmentStatisticalContract.View get() {
        // A null view would break the non-null contract of the @Provides method, so checkNotNull
        // throws with this message instead of returning null.
        return Preconditions.checkNotNull(
                module.provideAssessmentStatisticalContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AssessmentStatisticalContract.View>
    create(AssessmentStatisticalModule module) {
        return new AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory(
                module);
    }
}
