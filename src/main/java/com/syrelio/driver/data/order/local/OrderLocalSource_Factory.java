/*
 * Dagger factory that creates an OrderLocalSource with its empty constructor and then runs the
 * members injector, which fills the fields the constructor leaves unset.
 */
package com.syrelio.driver.data.order.local;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderLocalSource_Factory implements Factory<OrderLocalSource> {
  private final MembersInjector<OrderLocalSource> orderLocalSourceMembersInjector;

  public OrderLocalSource_Factory(MembersInjector<OrderLocalSource> orderLocalSourceMembersInjector) {  
    assert orderLocalSourceMembersInjector != null;
    this.orderLocalSourceMembersInjector = orderLocalSourceMembersInjector;
  }

  @Override
  public OrderLocalSource get() {  
    // injectMembers returns the same instance after injecting it, so each get() yields a new
    // object with its own empty order cache.
    return MembersInjectors.injectMembers(
        orderLocalSourceMembersInjector, new OrderLocalSource());
  }

  public static Factory<OrderLocalSource> create(
      MembersInjector<OrderLocalSource> orderLocalSourceMembersInjector) {
    return new OrderLocalSource_Factory(orderLocalSourceMembersInjector);
  }
}
