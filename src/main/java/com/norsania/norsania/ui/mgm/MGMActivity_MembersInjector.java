/*
 * Injects an MGMActivity's dependencies. injectMembers takes one value from each of its two
 * providers, passes the basket manager to the shared base-activity injector and assigns the
 * presenter field directly. get() is called again on every injection, so whether instances are
 * shared depends on how each provider is scoped.
 */
package com.norsania.norsania.ui.mgm;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.mgm.MGMPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MGMActivity_MembersInjector implements MembersInjector<MGMActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<MGMPresenter> presenterProvider;

  public MGMActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<MGMPresenter> presenterProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MGMActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<MGMPresenter> presenterProvider) {
    return new MGMActivity_MembersInjector(mBasketMarketplaceManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MGMActivity instance) {
    // The base-class field is filled before the presenter, in this fixed order, on every call.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can assign it without going through a
   * provider; there is no null check.
   */
  public static void injectPresenter(MGMActivity instance, MGMPresenter presenter) {
    instance.presenter = presenter;
  }
}
