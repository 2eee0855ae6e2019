/*
 * Supplies OrderReturnFlowPickupInstructionsPresenter, which takes no constructor arguments, so
 * neither get() nor newInstance needs any provider.
 */
package com.norsania.presentation.myaccount.orders.returnflow.pickup.presenter;

import dagger.internal.Factory;

public final class OrderReturnFlowPickupInstructionsPresenter_Factory implements Factory<OrderReturnFlowPickupInstructionsPresenter> {
  @Override
  public OrderReturnFlowPickupInstructionsPresenter get() {
    return newInstance();
  }

  public static OrderReturnFlowPickupInstructionsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderReturnFlowPickupInstructionsPresenter newInstance() {
    return new OrderReturnFlowPickupInstructionsPresenter();
  }

  /**
   * Holds the one factory instance that create returns. It is built lazily on first access, and
   * JVM class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final OrderReturnFlowPickupInstructionsPresenter_Factory INSTANCE = new OrderReturnFlowPickupInstructionsPresenter_Factory();
  }
}
