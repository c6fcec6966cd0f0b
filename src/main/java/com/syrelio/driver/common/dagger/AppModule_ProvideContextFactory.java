package com.syrelio.driver.common.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory returns the Context from provideContext. Every get() makes a new call, and any
 * caching is up to the component.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    // This assert runs only when assertions are enabled, so otherwise a null passes through.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // A null from provideContext throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }
}
