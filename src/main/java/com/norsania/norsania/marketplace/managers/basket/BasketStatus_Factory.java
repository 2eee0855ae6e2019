/*
 * Supplies BasketStatus objects. get and newInstance each build a new one in the blocked state
 * through the no-argument constructor, while create returns one shared factory.
 */
package com.norsania.norsania.marketplace.managers.basket;

import dagger.internal.Factory;

public final class BasketStatus_Factory implements Factory<BasketStatus> {
  @Override
  public BasketStatus get() {
    return newInstance();
  }

  public static BasketStatus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BasketStatus newInstance() {
    return new BasketStatus();
  }

  private static final class InstanceHolder {
    private static final BasketStatus_Factory INSTANCE = new BasketStatus_Factory();
  }
}
