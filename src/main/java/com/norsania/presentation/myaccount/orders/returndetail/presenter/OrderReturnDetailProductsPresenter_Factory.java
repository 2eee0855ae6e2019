/*
 * Supplies OrderReturnDetailProductsPresenter, which has no dependencies. get() makes a new
 * presenter on each call, and create returns one shared factory.
 */
package com.norsania.presentation.myaccount.orders.returndetail.presenter;

import dagger.internal.Factory;

public final class OrderReturnDetailProductsPresenter_Factory implements Factory<OrderReturnDetailProductsPresenter> {
  @Override
  public OrderReturnDetailProductsPresenter get() {
    return newInstance();
  }

  public static OrderReturnDetailProductsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderReturnDetailProductsPresenter newInstance() {
    return new OrderReturnDetailProductsPresenter();
  }

  /**
   * This class is loaded only when create first reads INSTANCE, and JVM class initialization makes
   * that single creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final OrderReturnDetailProductsPresenter_Factory INSTANCE = new OrderReturnDetailProductsPresenter_Factory();
  }
}
