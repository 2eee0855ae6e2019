/*
 * Builds a CheckOutManager from a CheckoutApi. The CheckoutApi is held as a Provider and read each
 * time get() runs, then passed with the stored module to the static providesCheckOutManager, which
 * calls AppModule.providesCheckOutManager and rejects a null result.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.manager.CheckOutManager;
import com.norsania.norsania.ws.retrofit.api.CheckoutApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCheckOutManagerFactory implements Factory<CheckOutManager> {
  private final AppModule module;

  /**
   * Holding a Provider delays the request for a CheckoutApi until get() runs, not when this
   * factory is built.
   */
  private final Provider<CheckoutApi> checkoutApiProvider;

  public AppModule_ProvidesCheckOutManagerFactory(AppModule module,
      Provider<CheckoutApi> checkoutApiProvider) {
    this.module = module;
    this.checkoutApiProvider = checkoutApiProvider;
  }

  @Override
  public CheckOutManager get() {
    return providesCheckOutManager(module, checkoutApiProvider.get());
  }

  public static AppModule_ProvidesCheckOutManagerFactory create(AppModule module,
      Provider<CheckoutApi> checkoutApiProvider) {
    return new AppModule_ProvidesCheckOutManagerFactory(module, checkoutApiProvider);
  }

  /**
   * The static form takes an already resolved CheckoutApi, so it bypasses the provider entirely.
   */
  public static CheckOutManager providesCheckOutManager(AppModule instance,
      CheckoutApi checkoutApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesCheckOutManager(checkoutApi));
  }
}
