/*
 * Fills the three injected fields of a BasketMarketplaceManager from providers. injectMembers
 * calls each provider once, in the order requests manager, status manager, context, and writes
 * each result straight to the package-visible field. Each static inject method does a single
 * assignment and can also be called on its own.
 */
package com.norsania.norsania.marketplace.managers.basket;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketMarketplaceManager_MembersInjector implements MembersInjector<BasketMarketplaceManager> {
  private final Provider<BasketRequestsManager> mBasketRequestsManagerProvider;

  private final Provider<BasketStatusManager> mBasketStatusManagerProvider;

  private final Provider<Context> contextProvider;

  public BasketMarketplaceManager_MembersInjector(
      Provider<BasketRequestsManager> mBasketRequestsManagerProvider,
      Provider<BasketStatusManager> mBasketStatusManagerProvider,
      Provider<Context> contextProvider) {
    this.mBasketRequestsManagerProvider = mBasketRequestsManagerProvider;
    this.mBasketStatusManagerProvider = mBasketStatusManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * create only stores the providers, the same as the constructor does; none of them is called
   * until injectMembers runs.
   */
  public static MembersInjector<BasketMarketplaceManager> create(
      Provider<BasketRequestsManager> mBasketRequestsManagerProvider,
      Provider<BasketStatusManager> mBasketStatusManagerProvider,
      Provider<Context> contextProvider) {
    return new BasketMarketplaceManager_MembersInjector(mBasketRequestsManagerProvider, mBasketStatusManagerProvider, contextProvider);
  }

  @Override
  public void injectMembers(BasketMarketplaceManager instance) {
    injectMBasketRequestsManager(instance, mBasketRequestsManagerProvider.get());
    injectMBasketStatusManager(instance, mBasketStatusManagerProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectMBasketRequestsManager(BasketMarketplaceManager instance,
      BasketRequestsManager mBasketRequestsManager) {
    instance.mBasketRequestsManager = mBasketRequestsManager;
  }

  public static void injectMBasketStatusManager(BasketMarketplaceManager instance,
      BasketStatusManager mBasketStatusManager) {
    instance.mBasketStatusManager = mBasketStatusManager;
  }

  public static void injectContext(BasketMarketplaceManager instance, Context context) {
    instance.context = context;
  }
}
