/*
 * Sets a BaseActivity's BasketMarketplaceManager field under Dagger's MembersInjector contract.
 * The provider is stored and queried again on each injectMembers call, so whether activities share
 * one manager depends on how the provider is scoped. The static setter assigns a given manager
 * directly, without building an injector.
 */
package com.norsania.norsania.ui.base;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  public BaseActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider) {
    return new BaseActivity_MembersInjector(mBasketMarketplaceManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The manager is fetched at injection time, not when this injector is built.
    injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
  }

  public static void injectMBasketMarketplaceManager(BaseActivity instance,
      BasketMarketplaceManager mBasketMarketplaceManager) {
    instance.mBasketMarketplaceManager = mBasketMarketplaceManager;
  }
}
