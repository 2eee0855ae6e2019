/*
 * Fills a PixQrActivity's dependencies from two providers. The basket marketplace manager goes
 * through the base activity's injector, and the presenter is written straight into the field. Each
 * injectMembers call takes a new get() from both providers, so whether instances are shared
 * depends on how those providers are scoped.
 */
package com.norsania.norsania.ui.checkout.pix;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.checkout.pix.PixQrPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PixQrActivity_MembersInjector implements MembersInjector<PixQrActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<PixQrPresenter> presenterProvider;

  public PixQrActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<PixQrPresenter> presenterProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<PixQrActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<PixQrPresenter> presenterProvider) {
    return new PixQrActivity_MembersInjector(mBasketMarketplaceManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PixQrActivity instance) {
    // The base-class member is set first, then the presenter.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so it can be used without an injector instance. It assigns the field directly, so
   * presenter must not be private.
   */
  public static void injectPresenter(PixQrActivity instance, PixQrPresenter presenter) {
    instance.presenter = presenter;
  }
}
