/*
 * Fills the voucher selection activity's injected fields from two providers. injectMembers sets
 * the basket marketplace manager through the base activity's injector, then sets the presenter
 * through the static setter here. Each provider's get is called once per injectMembers call, and
 * create only stores the providers.
 */
package com.norsania.norsania.ui.basket;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.vouchers.VouchersSelectionPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VouchersSelectionActivity_MembersInjector implements MembersInjector<VouchersSelectionActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<VouchersSelectionPresenter> mPresenterProvider;

  public VouchersSelectionActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<VouchersSelectionPresenter> mPresenterProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<VouchersSelectionActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<VouchersSelectionPresenter> mPresenterProvider) {
    return new VouchersSelectionActivity_MembersInjector(
        mBasketMarketplaceManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(VouchersSelectionActivity instance) {
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(
        instance, mBasketMarketplaceManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, and can be called on its own to set only the
   * presenter without touching the manager.
   */
  public static void injectMPresenter(
      VouchersSelectionActivity instance, VouchersSelectionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
