/*
 * Fills the three repository and map-manager fields of a SocketService from Dagger providers.
 * create or the constructor keeps the providers; injectMembers then takes one value from each
 * provider and writes it straight into the service's fields, and the static inject methods each
 * set one field alone.
 */
package com.syrelio.driver.socket;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocketService_MembersInjector implements MembersInjector<SocketService> {
  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<AMapManager> mAMapManagerProvider;
  private final Provider<OrderRepository> mOrderRepositoryProvider;

  public SocketService_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<AMapManager> mAMapManagerProvider,
      Provider<OrderRepository> mOrderRepositoryProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is kept
    // and fails later in injectMembers.
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mAMapManagerProvider != null;
    this.mAMapManagerProvider = mAMapManagerProvider;
    assert mOrderRepositoryProvider != null;
    this.mOrderRepositoryProvider = mOrderRepositoryProvider;
  }

  public static MembersInjector<SocketService> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<AMapManager> mAMapManagerProvider,
      Provider<OrderRepository> mOrderRepositoryProvider) {
    return new SocketService_MembersInjector(
        mUserRepositoryProvider, mAMapManagerProvider, mOrderRepositoryProvider);
  }

  @Override
  public void injectMembers(SocketService instance) {
    // A null service gets a NullPointerException with a clear message before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so with unscoped providers a new injection may receive
    // new instances.
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mAMapManager = mAMapManagerProvider.get();
    instance.mOrderRepository = mOrderRepositoryProvider.get();
  }

  /**
   * Sets only this one field from the given provider, leaving the other two as they are.
   */
  public static void injectMUserRepository(
      SocketService instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMAMapManager(
      SocketService instance, Provider<AMapManager> mAMapManagerProvider) {
    instance.mAMapManager = mAMapManagerProvider.get();
  }

  public static void injectMOrderRepository(
      SocketService instance, Provider<OrderRepository> mOrderRepositoryProvider) {
    instance.mOrderRepository = mOrderRepositoryProvider.get();
  }
}
