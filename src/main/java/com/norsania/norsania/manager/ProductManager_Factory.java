/*
 * Builds ProductManager instances from four providers. get() calls the constructor with the
 * AppComponent, then assigns the API, context and filter-validator fields through the members
 * injector's static setters, fetching each value from its own provider. create bundles the
 * providers. newInstance invokes the constructor alone, without the three setter calls that get()
 * adds.
 */
package com.norsania.norsania.manager;

import android.content.Context;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.ws.retrofit.api.ProductApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductManager_Factory implements Factory<ProductManager> {
  private final Provider<AppComponent> appComponentProvider;

  private final Provider<ProductApi> mProductApiProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<ProductFiltersValidator> filtersValidatorProvider;

  public ProductManager_Factory(
      Provider<AppComponent> appComponentProvider,
      Provider<ProductApi> mProductApiProvider,
      Provider<Context> mContextProvider,
      Provider<ProductFiltersValidator> filtersValidatorProvider) {
    this.appComponentProvider = appComponentProvider;
    this.mProductApiProvider = mProductApiProvider;
    this.mContextProvider = mContextProvider;
    this.filtersValidatorProvider = filtersValidatorProvider;
  }

  @Override
  public ProductManager get() {
    // The constructor's component injection runs first. The three assignments after it set the
    // same fields again from this factory's providers, and the last write wins. Each get() returns
    // a new manager.
    ProductManager instance = newInstance(appComponentProvider.get());
    ProductManager_MembersInjector.injectMProductApi(instance, mProductApiProvider.get());
    ProductManager_MembersInjector.injectMContext(instance, mContextProvider.get());
    ProductManager_MembersInjector.injectFiltersValidator(instance, filtersValidatorProvider.get());
    return instance;
  }

  public static ProductManager_Factory create(
      Provider<AppComponent> appComponentProvider,
      Provider<ProductApi> mProductApiProvider,
      Provider<Context> mContextProvider,
      Provider<ProductFiltersValidator> filtersValidatorProvider) {
    return new ProductManager_Factory(
        appComponentProvider, mProductApiProvider, mContextProvider, filtersValidatorProvider);
  }

  /** Proxies {@link com.norsania.norsania.manager.ProductManager#ProductManager} */
  public static ProductManager newInstance(AppComponent appComponent) {
    return new ProductManager(appComponent);
  }
}
