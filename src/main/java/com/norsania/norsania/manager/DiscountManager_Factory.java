/*
 * Builds DiscountManager instances for Dagger. get() constructs the manager with an AppComponent
 * from one provider, then sets discountApi from the second provider through the members injector.
 * Each call builds a new manager and asks both providers again.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.ws.retrofit.jsonapi.DiscountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountManager_Factory implements Factory<DiscountManager> {
  private final Provider<AppComponent> appComponentProvider;

  private final Provider<DiscountApi> discountApiProvider;

  public DiscountManager_Factory(Provider<AppComponent> appComponentProvider,
      Provider<DiscountApi> discountApiProvider) {
    this.appComponentProvider = appComponentProvider;
    this.discountApiProvider = discountApiProvider;
  }

  @Override
  public DiscountManager get() {
    DiscountManager instance = newInstance(appComponentProvider.get());
    // This runs after the constructor has passed the instance to appComponent.inject, so
    // discountApi ends up holding this provider's value.
    DiscountManager_MembersInjector.injectDiscountApi(instance, discountApiProvider.get());
    return instance;
  }

  public static DiscountManager_Factory create(Provider<AppComponent> appComponentProvider,
      Provider<DiscountApi> discountApiProvider) {
    return new DiscountManager_Factory(appComponentProvider, discountApiProvider);
  }

  public static DiscountManager newInstance(AppComponent appComponent) {
    return new DiscountManager(appComponent);
  }
}
