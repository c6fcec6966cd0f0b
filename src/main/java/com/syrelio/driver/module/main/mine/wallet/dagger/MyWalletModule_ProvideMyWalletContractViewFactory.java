/*
 * Dagger factory that supplies the wallet screen's view by asking the stored MyWalletModule each
 * time get is called.
 */
package com.syrelio.driver.module.main.mine.wallet.dagger;

import com.syrelio.driver.module.main.mine.wallet.MyWalletContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyWalletModule_ProvideMyWalletContractViewFactory implements
        Factory<MyWalletContract.View> {
  private final MyWalletModule module;

  public MyWalletModule_ProvideMyWalletContractViewFactory(MyWalletModule module) {
    // The assert only runs with JVM assertions enabled; otherwise a null module fails later inside
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public MyWalletContract.View get() {
    // A null view from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMyWalletContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyWalletContract.View> create(MyWalletModule module) {
    return new MyWalletModule_ProvideMyWalletContractViewFactory(module);
  }
}
