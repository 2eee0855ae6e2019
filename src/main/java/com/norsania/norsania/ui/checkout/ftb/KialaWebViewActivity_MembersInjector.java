/*
 * Fills the injected fields of the web view activity from two providers. The basket manager field
 * is inherited and set through the base activity's injector, and the presenter field is set here.
 * Each injectMembers call asks both providers for an instance.
 */
package com.norsania.norsania.ui.checkout.ftb;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.checkout.ftb.KialaWebViewPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KialaWebViewActivity_MembersInjector implements MembersInjector<KialaWebViewActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<KialaWebViewPresenter> mPresenterProvider;

  public KialaWebViewActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<KialaWebViewPresenter> mPresenterProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KialaWebViewActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<KialaWebViewPresenter> mPresenterProvider) {
    return new KialaWebViewActivity_MembersInjector(
        mBasketMarketplaceManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(KialaWebViewActivity instance) {
    // The inherited field is filled first, through the static helper of the base activity's
    // injector.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(
        instance, mBasketMarketplaceManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      KialaWebViewActivity instance, KialaWebViewPresenter mPresenter) {
    // Writes the package-visible field directly, which works only because this injector shares the
    // activity's package.
    instance.mPresenter = mPresenter;
  }
}
