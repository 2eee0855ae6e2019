/*
 * Builds a BasketManager from three dependencies: a Context, a BasketApi and a
 * BasketMarketplaceManager, each held as a Provider and resolved only when get() runs. get() pulls
 * one value from each provider and passes them, with the stored AppModule, to the static
 * provideBasketManager, which calls the module and rejects a null result.
 */
package com.norsania.norsania.di.module;

import android.content.Context;

import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.ws.retrofit.api.BasketApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBasketManagerFactory implements Factory<BasketManager> {
  private final AppModule module;

  /**
   * Because these are Providers rather than instances, building this factory only stores them, and
   * the context, basket API and marketplace manager are not requested until get() is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BasketApi> basketApiProvider;

  private final Provider<BasketMarketplaceManager> basketMarketplaceManagerProvider;

  public AppModule_ProvideBasketManagerFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<BasketApi> basketApiProvider,
      Provider<BasketMarketplaceManager> basketMarketplaceManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.basketApiProvider = basketApiProvider;
    this.basketMarketplaceManagerProvider = basketMarketplaceManagerProvider;
  }

  @Override
  public BasketManager get() {
    // Arguments are evaluated left to right, so on every call the Context provider is queried
    // before the API and marketplace providers.
    return provideBasketManager(module, contextProvider.get(), basketApiProvider.get(), basketMarketplaceManagerProvider.get());
  }

  public static AppModule_ProvideBasketManagerFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<BasketApi> basketApiProvider,
      Provider<BasketMarketplaceManager> basketMarketplaceManagerProvider) {
    return new AppModule_ProvideBasketManagerFactory(module, contextProvider, basketApiProvider, basketMarketplaceManagerProvider);
  }

  public static BasketManager provideBasketManager(
      AppModule instance,
      Context context,
      BasketApi basketApi,
      BasketMarketplaceManager basketMarketplaceManager) {
    // A null BasketManager from the module throws NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBasketManager(context, basketApi, basketMarketplaceManager));
  }
}
