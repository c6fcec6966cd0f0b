/*
 * Dagger factory that reads the view from an EvaluationModule each time get is called;
 * DaggerEvaluationComponent feeds it into the presenter factory.
 */
package com.syrelio.driver.module.main.mine.evaluation.dagger;

import com.syrelio.driver.module.main.mine.evaluation.EvaluationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvaluationModule_ProvideEvaluationContractViewFactory
    implements Factory<EvaluationContract.View> {
  private final EvaluationModule module;

  public EvaluationModule_ProvideEvaluationContractViewFactory(EvaluationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EvaluationContract.View get() {
    // A null view from the module raises NullPointerException here with this message, so the
    // presenter is never constructed with a missing view.
    return Preconditions.checkNotNull(
        module.provideEvaluationContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvaluationContract.View> create(EvaluationModule module) {
    return new EvaluationModule_ProvideEvaluationContractViewFactory(module);
  }
}
