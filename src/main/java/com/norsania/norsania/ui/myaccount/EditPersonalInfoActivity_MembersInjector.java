/*
 * Dagger members injector that fills the two injected fields of EditPersonalInfoActivity from
 * their providers. injectMembers first sets the basket marketplace manager through the base
 * activity's static injector. It then sets the presenter through injectMPresenter, which writes
 * the package-visible mPresenter field directly. The static create factory and the static inject
 * method let generated components reuse the same steps.
 */
package com.norsania.norsania.ui.myaccount;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.myaccount.EditPersonalInfoPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPersonalInfoActivity_MembersInjector implements MembersInjector<EditPersonalInfoActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<EditPersonalInfoPresenter> mPresenterProvider;

  public EditPersonalInfoActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<EditPersonalInfoPresenter> mPresenterProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditPersonalInfoActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<EditPersonalInfoPresenter> mPresenterProvider) {
    return new EditPersonalInfoActivity_MembersInjector(
        mBasketMarketplaceManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(EditPersonalInfoActivity instance) {
    // Each call asks the providers again, so whether the activity gets a shared or a fresh
    // instance depends on each provider's scope.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      EditPersonalInfoActivity instance, EditPersonalInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
