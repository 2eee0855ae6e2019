/*
 * Supplies the BasketMarketplaceManager returned by AppModule.providesBasketMarketplaceManager and
 * needs nothing but the module; get() defers to the static helper, which runs the module method
 * and rejects null with NullPointerException.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesBasketMarketplaceManagerFactory implements Factory<BasketMarketplaceManager> {
  private final AppModule module;

  public AppModule_ProvidesBasketMarketplaceManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BasketMarketplaceManager get() {
    // Each call reaches the module again, so whether injections share one BasketMarketplaceManager
    // depends on what the module returns.
    return providesBasketMarketplaceManager(module);
  }

  public static AppModule_ProvidesBasketMarketplaceManagerFactory create(AppModule module) {
    return new AppModule_ProvidesBasketMarketplaceManagerFactory(module);
  }

  public static BasketMarketplaceManager providesBasketMarketplaceManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesBasketMarketplaceManager());
  }
}
