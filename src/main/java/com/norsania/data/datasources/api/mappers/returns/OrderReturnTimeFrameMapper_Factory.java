/*
 * Supplies OrderReturnTimeFrameMapper objects; the mapper has no dependencies, so create() hands
 * back one shared factory instance.
 */
package com.norsania.data.datasources.api.mappers.returns;

import dagger.internal.Factory;

public final class OrderReturnTimeFrameMapper_Factory implements Factory<OrderReturnTimeFrameMapper> {
  @Override
  public OrderReturnTimeFrameMapper get() {
    // Returns a new mapper on each call; only the factory is a singleton.
    return newInstance();
  }

  public static OrderReturnTimeFrameMapper_Factory create() {
    // InstanceHolder is initialized on first access, so the factory is made once and only when
    // first requested.
    return InstanceHolder.INSTANCE;
  }

  public static OrderReturnTimeFrameMapper newInstance() {
    return new OrderReturnTimeFrameMapper();
  }

  private static final class InstanceHolder {
    private static final OrderReturnTimeFrameMapper_Factory INSTANCE = new OrderReturnTimeFrameMapper_Factory();
  }
}
