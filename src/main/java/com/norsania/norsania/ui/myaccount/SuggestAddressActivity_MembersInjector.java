/*
 * Dagger members injector that fills SuggestAddressActivity's injected fields from two providers:
 * first the basket manager through the base activity's injector, then the presenter.
 */
package com.norsania.norsania.ui.myaccount;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.myaccount.SuggestAddressPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestAddressActivity_MembersInjector implements MembersInjector<SuggestAddressActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<SuggestAddressPresenter> mPresenterProvider;

  public SuggestAddressActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<SuggestAddressPresenter> mPresenterProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SuggestAddressActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<SuggestAddressPresenter> mPresenterProvider) {
    return new SuggestAddressActivity_MembersInjector(mBasketMarketplaceManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SuggestAddressActivity instance) {
    // Each call asks the providers again, so whether the activity gets a shared or a new instance
    // depends on how the providers are scoped.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter must not be private in the activity; it can also be
   * called alone to set a presenter.
   */
  public static void injectMPresenter(SuggestAddressActivity instance,
      SuggestAddressPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
