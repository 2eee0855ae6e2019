/*
 * Supplies ProductFiltersValidator instances by passing the Context from its provider to the
 * validator's constructor. Each get() fetches the context and builds a new validator. create wraps
 * a provider, and newInstance builds one from a Context it is given.
 */
package com.norsania.norsania.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductFiltersValidator_Factory implements Factory<ProductFiltersValidator> {
  private final Provider<Context> contextProvider;

  public ProductFiltersValidator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductFiltersValidator get() {
    return newInstance(contextProvider.get());
  }

  public static ProductFiltersValidator_Factory create(Provider<Context> contextProvider) {
    return new ProductFiltersValidator_Factory(contextProvider);
  }

  /**
   * Proxies {@link com.norsania.norsania.manager.ProductFiltersValidator#ProductFiltersValidator}
   */
  public static ProductFiltersValidator newInstance(Context context) {
    return new ProductFiltersValidator(context);
  }
}
