/*
 * Dagger factory that builds an OrderRemoteSource by taking an OrderApi and a UserRepository from
 * their providers and passing both to its constructor.
 */
package com.syrelio.driver.data.order.remote;

import com.syrelio.driver.api.OrderApi;
import com.syrelio.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRemoteSource_Factory implements Factory<OrderRemoteSource> {
  /**
   * The providers are held rather than the values, so each get() asks them again; whether that
   * gives shared or new objects depends on how each provider is bound.
   */
  private final Provider<OrderApi> orderApiProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public OrderRemoteSource_Factory(Provider<OrderApi> orderApiProvider, Provider<UserRepository> userRepositoryProvider) {  
    assert orderApiProvider != null;
    this.orderApiProvider = orderApiProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderRemoteSource get() {  
    // Each call constructs a new OrderRemoteSource.
    return new OrderRemoteSource(orderApiProvider.get(), userRepositoryProvider.get());  
  }

  public static Factory<OrderRemoteSource> create(Provider<OrderApi> orderApiProvider, Provider<UserRepository> userRepositoryProvider) {  
    // Does no work beyond wrapping the two providers in a factory.
    return new OrderRemoteSource_Factory(orderApiProvider, userRepositoryProvider);
  }
}
