/*
 * Dagger members injector for MyAddressesActivity. It fills the basket marketplace manager
 * declared by the base activity, then the activity's own mPresenter, each from its provider. The
 * static create and injectMPresenter methods expose the same steps to generated components.
 */
package com.norsania.norsania.ui.myaccount;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.myaccount.MyAddressesPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAddressesActivity_MembersInjector implements MembersInjector<MyAddressesActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<MyAddressesPresenter> mPresenterProvider;

  public MyAddressesActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<MyAddressesPresenter> mPresenterProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyAddressesActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<MyAddressesPresenter> mPresenterProvider) {
    return new MyAddressesActivity_MembersInjector(
        mBasketMarketplaceManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MyAddressesActivity instance) {
    // The base-class field goes first through BaseActivity_MembersInjector, in the same order as
    // the edit personal info injector uses.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      MyAddressesActivity instance, MyAddressesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
