/*
 * Sets ProductDetailManager's package-visible mProductApi field from a provider. This happens
 * either on an existing instance through injectMembers or directly through the static
 * injectMProductApi, which the factory also calls after construction.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.ws.retrofit.api.ProductApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailManager_MembersInjector
    implements MembersInjector<ProductDetailManager> {
  private final Provider<ProductApi> mProductApiProvider;

  public ProductDetailManager_MembersInjector(Provider<ProductApi> mProductApiProvider) {
    this.mProductApiProvider = mProductApiProvider;
  }

  public static MembersInjector<ProductDetailManager> create(
      Provider<ProductApi> mProductApiProvider) {
    return new ProductDetailManager_MembersInjector(mProductApiProvider);
  }

  @Override
  public void injectMembers(ProductDetailManager instance) {
    // Each call asks the provider for a value, so whether instances share one client depends on
    // how the provider is scoped.
    injectMProductApi(instance, mProductApiProvider.get());
  }

  public static void injectMProductApi(ProductDetailManager instance, ProductApi mProductApi) {
    instance.mProductApi = mProductApi;
  }
}
