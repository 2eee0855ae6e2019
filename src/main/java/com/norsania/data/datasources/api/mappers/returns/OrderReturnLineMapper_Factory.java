/*
 * Supplies OrderReturnLineMapper objects through a factory with no dependencies, so one factory
 * instance serves every caller of create().
 */
package com.norsania.data.datasources.api.mappers.returns;

import dagger.internal.Factory;

public final class OrderReturnLineMapper_Factory implements Factory<OrderReturnLineMapper> {
  @Override
  public OrderReturnLineMapper get() {
    // Only the factory is shared; each call still builds a new mapper.
    return newInstance();
  }

  public static OrderReturnLineMapper_Factory create() {
    // The holder class is initialized on first access, so the single factory is built lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static OrderReturnLineMapper newInstance() {
    return new OrderReturnLineMapper();
  }

  private static final class InstanceHolder {
    private static final OrderReturnLineMapper_Factory INSTANCE = new OrderReturnLineMapper_Factory();
  }
}
