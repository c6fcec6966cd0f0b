/*
 * Supplies SP by passing the Context from contextProvider into AppModule.provideSP each time get()
 * runs. No instance is held here, and a null return from the module throws NullPointerException
 * with the message below.
 */
package com.syrelio.driver.common.dagger;

import android.content.Context;

import com.cynemex.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSPFactory implements Factory<SP> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSPFactory(AppModule module, Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SP get() {
    return Preconditions.checkNotNull(
        module.provideSP(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SP> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSPFactory(module, contextProvider);
  }
}
