/*
 * Supplies OrderReturnFlowItemsPresenter, which has no dependencies. get() delegates to
 * newInstance, so injected creation and direct creation go through the same constructor call.
 */
package com.norsania.presentation.myaccount.orders.returnflow.items.presenter;

import dagger.internal.Factory;

public final class OrderReturnFlowItemsPresenter_Factory implements Factory<OrderReturnFlowItemsPresenter> {
  @Override
  public OrderReturnFlowItemsPresenter get() {
    return newInstance();
  }

  /**
   * Hands back one shared instance, since the factory holds no state.
   */
  public static OrderReturnFlowItemsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderReturnFlowItemsPresenter newInstance() {
    return new OrderReturnFlowItemsPresenter();
  }

  private static final class InstanceHolder {
    private static final OrderReturnFlowItemsPresenter_Factory INSTANCE = new OrderReturnFlowItemsPresenter_Factory();
  }
}
