/*
 * Supplies ProductRequestMapper objects from a factory with no dependencies, so create() reuses
 * one factory held in InstanceHolder.
 */
package com.norsania.data.datasources.api.mappers.returns;

import dagger.internal.Factory;

public final class ProductRequestMapper_Factory implements Factory<ProductRequestMapper> {
  @Override
  public ProductRequestMapper get() {
    // Each call makes a new ProductRequestMapper; the factory does not cache it.
    return newInstance();
  }

  public static ProductRequestMapper_Factory create() {
    // The singleton is built when InstanceHolder first loads, deferring its creation until
    // create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static ProductRequestMapper newInstance() {
    return new ProductRequestMapper();
  }

  private static final class InstanceHolder {
    private static final ProductRequestMapper_Factory INSTANCE = new ProductRequestMapper_Factory();
  }
}
