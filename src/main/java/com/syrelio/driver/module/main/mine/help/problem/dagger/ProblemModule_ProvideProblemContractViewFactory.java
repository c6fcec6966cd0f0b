/*
 * Adapts ProblemModule's provideProblemContractView method to a Factory; DaggerProblemComponent
 * uses it as the first link, which feeds the view to the presenter factory.
 */
package com.syrelio.driver.module.main.mine.help.problem.dagger;

import com.syrelio.driver.module.main.mine.help.problem.ProblemContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProblemModule_ProvideProblemContractViewFactory implements Factory<ProblemContract.View> {
  private final ProblemModule module;

  public ProblemModule_ProvideProblemContractViewFactory(ProblemModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProblemContract.View get() {
    // The module method is called on every get, and a null return becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProblemContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProblemContract.View> create(ProblemModule module) {
    return new ProblemModule_ProvideProblemContractViewFactory(module);
  }
}
