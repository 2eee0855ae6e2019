/*
 * Dagger factory for BasketParser: create() returns one shared factory held in a lazily loaded
 * holder class, and each get() builds a new parser.
 */
package com.norsania.norsania.marketplace.ws.parser.basket;

import dagger.internal.Factory;

public final class BasketParser_Factory
    implements Factory<BasketParser> {

  @Override
  public BasketParser get() {
    return newInstance();
  }

  public static BasketParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BasketParser newInstance() {
    return new BasketParser();
  }

  /**
   * The holder class is initialised on the first call to create(), so the single factory is built
   * once, when it is first needed.
   */
  private static final class InstanceHolder {
    private static final BasketParser_Factory INSTANCE = new BasketParser_Factory();
  }
}
