/*
 * Supplies OrderReturnMapper objects from a dependency-free factory whose single instance is
 * handed out by create().
 */
package com.norsania.data.datasources.api.mappers.returns;

import dagger.internal.Factory;

public final class OrderReturnMapper_Factory implements Factory<OrderReturnMapper> {
  @Override
  public OrderReturnMapper get() {
    // A new mapper is constructed on each call, even though the factory itself is reused.
    return newInstance();
  }

  public static OrderReturnMapper_Factory create() {
    // INSTANCE is created when InstanceHolder is first loaded, which happens only on the first
    // create() call.
    return InstanceHolder.INSTANCE;
  }

  public static OrderReturnMapper newInstance() {
    return new OrderReturnMapper();
  }

  private static final class InstanceHolder {
    private static final OrderReturnMapper_Factory INSTANCE = new OrderReturnMapper_Factory();
  }
}
