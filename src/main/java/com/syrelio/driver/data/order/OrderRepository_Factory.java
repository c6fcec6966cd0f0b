/*
 * Dagger factory that creates a new OrderRepository on every get, taking the local and remote
 * sources from their providers each time, so whether instances are shared depends on those
 * providers. create only wraps the two providers without calling them, so no source is built until
 * get runs.
 */
package com.syrelio.driver.data.order;

import com.syrelio.driver.data.order.local.OrderLocalSource;
import com.syrelio.driver.data.order.remote.OrderRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
  private final Provider<OrderLocalSource> localSourceProvider;

  private final Provider<OrderRemoteSource> remoteSourceProvider;

  public OrderRepository_Factory(
      Provider<OrderLocalSource> localSourceProvider,
      Provider<OrderRemoteSource> remoteSourceProvider) {
    // Active only when JVM assertions are enabled; otherwise a null provider first fails with an
    // exception at get.
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public OrderRepository get() {
    return new OrderRepository(localSourceProvider.get(), remoteSourceProvider.get());
  }

  public static Factory<OrderRepository> create(
      Provider<OrderLocalSource> localSourceProvider,
      Provider<OrderRemoteSource> remoteSourceProvider) {
    return new OrderRepository_Factory(localSourceProvider, remoteSourceProvider);
  }
}
