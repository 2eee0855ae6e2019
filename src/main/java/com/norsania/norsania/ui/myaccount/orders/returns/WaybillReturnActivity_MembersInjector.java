/*
 * Fills the injected fields of WaybillReturnActivity. Each field has a Provider, and injectMembers
 * takes a value from each one and writes it straight into the field. The basket manager field
 * belongs to the base activity, so BaseActivity_MembersInjector sets it first; then this class
 * sets the presenter. Direct assignment works because mPresenter is package-visible and this class
 * is in the same package.
 */
package com.norsania.norsania.ui.myaccount.orders.returns;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.returns.WaybillReturnPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaybillReturnActivity_MembersInjector implements MembersInjector<WaybillReturnActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<WaybillReturnPresenter> mPresenterProvider;

  public WaybillReturnActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<WaybillReturnPresenter> mPresenterProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as calling the constructor with the same two providers.
   */
  public static MembersInjector<WaybillReturnActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<WaybillReturnPresenter> mPresenterProvider) {
    return new WaybillReturnActivity_MembersInjector(
        mBasketMarketplaceManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(WaybillReturnActivity instance) {
    // Base-class fields are filled before the subclass's own field.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(
        instance, mBasketMarketplaceManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      WaybillReturnActivity instance, WaybillReturnPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
