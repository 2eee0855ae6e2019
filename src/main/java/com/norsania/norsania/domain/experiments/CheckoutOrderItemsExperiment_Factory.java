/*
 * Hands out new CheckoutOrderItemsExperiment objects, which need no dependencies. The factory
 * itself is a single shared instance.
 */
package com.norsania.norsania.domain.experiments;

import dagger.internal.Factory;

public final class CheckoutOrderItemsExperiment_Factory implements Factory<CheckoutOrderItemsExperiment> {
  @Override
  public CheckoutOrderItemsExperiment get() {
    return newInstance();
  }

  public static CheckoutOrderItemsExperiment_Factory create() {
    // Every create() call returns the same factory, held in InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static CheckoutOrderItemsExperiment newInstance() {
    return new CheckoutOrderItemsExperiment();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this field on the first access to InstanceHolder.
     */
    private static final CheckoutOrderItemsExperiment_Factory INSTANCE = new CheckoutOrderItemsExperiment_Factory();
  }
}
