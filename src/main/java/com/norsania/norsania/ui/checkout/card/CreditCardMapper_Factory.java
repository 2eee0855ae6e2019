/*
 * Supplies CreditCardMapper objects, which need no dependencies: create() hands out one shared
 * factory, while get() and newInstance() construct a new mapper on each call.
 */
package com.norsania.norsania.ui.checkout.card;

import dagger.internal.Factory;

public final class CreditCardMapper_Factory implements Factory<CreditCardMapper> {
  @Override
  public CreditCardMapper get() {
    return newInstance();
  }

  public static CreditCardMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreditCardMapper newInstance() {
    return new CreditCardMapper();
  }

  private static final class InstanceHolder {
    private static final CreditCardMapper_Factory INSTANCE = new CreditCardMapper_Factory();
  }
}
