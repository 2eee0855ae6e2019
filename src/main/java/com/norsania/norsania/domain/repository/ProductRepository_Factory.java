/*
 * Supplies ProductRepository objects to Dagger from two providers, one for ProductDetailManager
 * and one for ABTestManager. The constructor and create() only store the providers. get() reads
 * each provider once, product detail first, and passes both values to newInstance, which calls the
 * repository constructor, so every get() makes a new repository.
 */
package com.norsania.norsania.domain.repository;

import com.norsania.norsania.manager.ProductDetailManager;
import com.norsania.norsania.utils.ABTestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductRepository_Factory implements Factory<ProductRepository> {
  private final Provider<ProductDetailManager> productDetailManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  public ProductRepository_Factory(Provider<ProductDetailManager> productDetailManagerProvider,
      Provider<ABTestManager> abTestManagerProvider) {
    this.productDetailManagerProvider = productDetailManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
  }

  @Override
  public ProductRepository get() {
    return newInstance(productDetailManagerProvider.get(), abTestManagerProvider.get());
  }

  public static ProductRepository_Factory create(
      Provider<ProductDetailManager> productDetailManagerProvider,
      Provider<ABTestManager> abTestManagerProvider) {
    return new ProductRepository_Factory(productDetailManagerProvider, abTestManagerProvider);
  }

  /**
   * Takes ready instances instead of providers, for callers that already hold both managers.
   */
  public static ProductRepository newInstance(ProductDetailManager productDetailManager,
      ABTestManager abTestManager) {
    return new ProductRepository(productDetailManager, abTestManager);
  }
}
