/*
 * Assigns ProductManager's three injected fields, the product API, the context and the filter
 * validator, from providers. injectMembers fetches one value from each provider and writes them
 * through the static setters in a fixed order. The same static setters are called directly by
 * ProductManager_Factory after construction. Each setter is a plain assignment to a
 * package-visible field.
 */
package com.norsania.norsania.manager;

import android.content.Context;

import com.norsania.norsania.ws.retrofit.api.ProductApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductManager_MembersInjector implements MembersInjector<ProductManager> {
  private final Provider<ProductApi> mProductApiProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<ProductFiltersValidator> filtersValidatorProvider;

  public ProductManager_MembersInjector(
      Provider<ProductApi> mProductApiProvider,
      Provider<Context> mContextProvider,
      Provider<ProductFiltersValidator> filtersValidatorProvider) {
    this.mProductApiProvider = mProductApiProvider;
    this.mContextProvider = mContextProvider;
    this.filtersValidatorProvider = filtersValidatorProvider;
  }

  public static MembersInjector<ProductManager> create(
      Provider<ProductApi> mProductApiProvider,
      Provider<Context> mContextProvider,
      Provider<ProductFiltersValidator> filtersValidatorProvider) {
    return new ProductManager_MembersInjector(
        mProductApiProvider, mContextProvider, filtersValidatorProvider);
  }

  @Override
  public void injectMembers(ProductManager instance) {
    // Every call pulls values from the providers again, so whether the objects are shared depends
    // on how those providers are scoped.
    injectMProductApi(instance, mProductApiProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectFiltersValidator(instance, filtersValidatorProvider.get());
  }

  public static void injectMProductApi(ProductManager instance, ProductApi mProductApi) {
    instance.mProductApi = mProductApi;
  }

  public static void injectMContext(ProductManager instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectFiltersValidator(
      ProductManager instance, ProductFiltersValidator filtersValidator) {
    // This works because the manager's field is package-private and this class sits in the same
    // package.
    instance.filtersValidator = filtersValidator;
  }
}
