/*
 * Builds ProductDetailManager instances from two providers. get() calls the constructor with the
 * AppComponent, then sets the manager's API field from the second provider through the members
 * injector. create wraps the providers, and newInstance calls the constructor alone, without the
 * field assignment that get() adds.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.ws.retrofit.api.ProductApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailManager_Factory implements Factory<ProductDetailManager> {
  private final Provider<AppComponent> appComponentProvider;

  private final Provider<ProductApi> mProductApiProvider;

  public ProductDetailManager_Factory(Provider<AppComponent> appComponentProvider,
      Provider<ProductApi> mProductApiProvider) {
    this.appComponentProvider = appComponentProvider;
    this.mProductApiProvider = mProductApiProvider;
  }

  @Override
  public ProductDetailManager get() {
    // The constructor's own component injection runs first. The assignment on the next line then
    // sets mProductApi again from this factory's provider, and the last write wins. Each get()
    // builds a new manager.
    ProductDetailManager instance = newInstance(appComponentProvider.get());
    ProductDetailManager_MembersInjector.injectMProductApi(instance, mProductApiProvider.get());
    return instance;
  }

  public static ProductDetailManager_Factory create(
      Provider<AppComponent> appComponentProvider, Provider<ProductApi> mProductApiProvider) {
    return new ProductDetailManager_Factory(appComponentProvider, mProductApiProvider);
  }

  /** Proxies {@link com.norsania.norsania.manager.ProductDetailManager#ProductDetailManager} */
  public static ProductDetailManager newInstance(AppComponent appComponent) {
    return new ProductDetailManager(appComponent);
  }
}
