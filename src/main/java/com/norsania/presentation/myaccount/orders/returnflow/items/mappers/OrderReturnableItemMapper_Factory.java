/*
 * Supplies OrderReturnableItemMapper, which has no dependencies. Every get() call constructs a
 * separate mapper rather than reusing one.
 */
package com.norsania.presentation.myaccount.orders.returnflow.items.mappers;

import dagger.internal.Factory;

public final class OrderReturnableItemMapper_Factory implements Factory<OrderReturnableItemMapper> {
  @Override
  public OrderReturnableItemMapper get() {
    return newInstance();
  }

  public static OrderReturnableItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderReturnableItemMapper newInstance() {
    return new OrderReturnableItemMapper();
  }

  /**
   * Defers creating the single factory until create is first called. JVM class initialization
   * keeps that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final OrderReturnableItemMapper_Factory INSTANCE = new OrderReturnableItemMapper_Factory();
  }
}
