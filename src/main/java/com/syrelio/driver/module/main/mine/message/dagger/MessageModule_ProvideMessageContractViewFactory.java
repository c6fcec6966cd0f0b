/*
 * Supplies MessageContract.View by asking the wrapped MessageModule on every get call, with no
 * caching. The static create method is the entry point the component uses to obtain this factory.
 */
package com.syrelio.driver.module.main.mine.message.dagger;

import com.syrelio.driver.module.main.mine.message.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideMessageContractViewFactory
    implements Factory<MessageContract.View> {
  private final MessageModule module;

  public MessageModule_ProvideMessageContractViewFactory(MessageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageContract.View get() {
    // A null from the module is rejected here with a NullPointerException rather than handed on to
    // the presenter.
    return Preconditions.checkNotNull(
        module.provideMessageContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.View> create(MessageModule module) {
    return new MessageModule_ProvideMessageContractViewFactory(module);
  }
}
