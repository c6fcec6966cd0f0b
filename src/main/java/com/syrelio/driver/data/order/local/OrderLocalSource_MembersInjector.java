/*
 * Sets the SP field of an OrderLocalSource from a provider, which is how that class gets its
 * storage after construction.
 */
package com.syrelio.driver.data.order.local;

import com.cynemex.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderLocalSource_MembersInjector implements MembersInjector<OrderLocalSource> {
  private final Provider<SP> mSPProvider;

  public OrderLocalSource_MembersInjector(Provider<SP> mSPProvider) {  
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<OrderLocalSource> create(Provider<SP> mSPProvider) {  
      return new OrderLocalSource_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(OrderLocalSource instance) {  
    // A null target fails here with a NullPointerException rather than later at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The direct field write works because mSP has package access and this class is in the same
    // package.
    instance.mSP = mSPProvider.get();
  }
  
  /**
   * Static form of the same assignment; it has no null check, so a null instance throws on the
   * field write.
   */
  public static void injectMSP(OrderLocalSource instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
