/*
 * Supplies BasketCounter objects for injection. Each get or newInstance call builds a new counter
 * through the no-argument constructor, while create always returns one shared factory.
 */
package com.norsania.norsania.marketplace.managers.basket;

import dagger.internal.Factory;

public final class BasketCounter_Factory implements Factory<BasketCounter> {
  @Override
  public BasketCounter get() {
    return newInstance();
  }

  public static BasketCounter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BasketCounter newInstance() {
    return new BasketCounter();
  }

  /**
   * The holder class builds the shared factory the first time create reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final BasketCounter_Factory INSTANCE = new BasketCounter_Factory();
  }
}
