/*
 * Supplies OrderReturnFlowConfirmationPresenter, whose constructor takes no arguments. Both get()
 * and newInstance create a new presenter each time.
 */
package com.norsania.presentation.myaccount.orders.returnflow.confirmation.presenter;

import dagger.internal.Factory;

public final class OrderReturnFlowConfirmationPresenter_Factory implements Factory<OrderReturnFlowConfirmationPresenter> {
  @Override
  public OrderReturnFlowConfirmationPresenter get() {
    return newInstance();
  }

  /**
   * Returns the same stateless factory on every call instead of allocating one, using the lazily
   * initialized holder below.
   */
  public static OrderReturnFlowConfirmationPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderReturnFlowConfirmationPresenter newInstance() {
    return new OrderReturnFlowConfirmationPresenter();
  }

  private static final class InstanceHolder {
    private static final OrderReturnFlowConfirmationPresenter_Factory INSTANCE = new OrderReturnFlowConfirmationPresenter_Factory();
  }
}
