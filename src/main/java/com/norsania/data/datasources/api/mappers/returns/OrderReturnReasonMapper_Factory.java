/*
 * Supplies OrderReturnReasonMapper objects; because the mapper takes no constructor arguments, one
 * shared factory instance is enough for all callers.
 */
package com.norsania.data.datasources.api.mappers.returns;

import dagger.internal.Factory;

public final class OrderReturnReasonMapper_Factory implements Factory<OrderReturnReasonMapper> {
  @Override
  public OrderReturnReasonMapper get() {
    // Every call returns a separate mapper object.
    return newInstance();
  }

  public static OrderReturnReasonMapper_Factory create() {
    // Returns the lazily created singleton kept in InstanceHolder rather than allocating a new
    // factory.
    return InstanceHolder.INSTANCE;
  }

  public static OrderReturnReasonMapper newInstance() {
    return new OrderReturnReasonMapper();
  }

  private static final class InstanceHolder {
    private static final OrderReturnReasonMapper_Factory INSTANCE = new OrderReturnReasonMapper_Factory();
  }
}
