/*
 * Adapts MessageDetailsModule's provider method to a Factory, so the component can use the view as
 * a Provider.
 */
package com.syrelio.driver.module.main.mine.message.details.dagger;

import com.syrelio.driver.module.main.mine.message.details.MessageDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageDetailsModule_ProvideMessageDetailsContractViewFactory
    implements Factory<MessageDetailsContract.View> {
  private final MessageDetailsModule module;

  public MessageDetailsModule_ProvideMessageDetailsContractViewFactory(
      MessageDetailsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageDetailsContract.View get() {
    // Calls the module on every get. If the module holds a null view, this throws
    // NullPointerException at injection time, not when the module is constructed.
    return Preconditions.checkNotNull(
        module.provideMessageDetailsContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation point, used by the component's initialize.
   */
  public static Factory<MessageDetailsContract.View> create(MessageDetailsModule module) {
    return new MessageDetailsModule_ProvideMessageDetailsContractViewFactory(module);
  }
}
