/*
 * Provides BasketStatusManager by delegating to AppModule.providesBasketStatusManager; the only
 * state is the module captured at construction, and get() and the static helper both end in the
 * same null-checked module call.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.marketplace.managers.basket.BasketStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesBasketStatusManagerFactory implements Factory<BasketStatusManager> {
  private final AppModule module;

  public AppModule_ProvidesBasketStatusManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BasketStatusManager get() {
    return providesBasketStatusManager(module);
  }

  public static AppModule_ProvidesBasketStatusManagerFactory create(AppModule module) {
    return new AppModule_ProvidesBasketStatusManagerFactory(module);
  }

  public static BasketStatusManager providesBasketStatusManager(AppModule instance) {
    // A null return from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesBasketStatusManager());
  }
}
