/*
 * Fills the injected fields of an AppLinkStorageActivity: first the basket manager declared on the
 * base activity, then the presenter. Each injectMembers call takes a fresh value from each
 * provider, and the static injectMPresenter lets code assign the presenter directly.
 */
package com.norsania.norsania.ui.deeplink;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.deeplink.AppLinkPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLinkStorageActivity_MembersInjector
    implements MembersInjector<AppLinkStorageActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<AppLinkPresenter> mPresenterProvider;

  public AppLinkStorageActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<AppLinkPresenter> mPresenterProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppLinkStorageActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<AppLinkPresenter> mPresenterProvider) {
    return new AppLinkStorageActivity_MembersInjector(
        mBasketMarketplaceManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AppLinkStorageActivity instance) {
    // The base activity's field is set through its own injector before the subclass field,
    // following the class hierarchy.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(
        instance, mBasketMarketplaceManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      AppLinkStorageActivity instance, AppLinkPresenter mPresenter) {
    // This direct assignment is possible because mPresenter is package-private and this class
    // shares its package.
    instance.mPresenter = mPresenter;
  }
}
