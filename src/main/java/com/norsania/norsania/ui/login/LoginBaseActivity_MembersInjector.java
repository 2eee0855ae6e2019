/*
 * Fills the injected fields of a LoginBaseActivity from two providers. It sets the basket manager
 * through the inherited base-activity injector and sets the login presenter directly. Each
 * providers' get is called once per injectMembers call, so whether an instance is shared depends
 * on the provider.
 */
package com.norsania.norsania.ui.login;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.login.LoginBasePresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginBaseActivity_MembersInjector implements MembersInjector<LoginBaseActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<LoginBasePresenter> mPresenterProvider;

  public LoginBaseActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<LoginBasePresenter> mPresenterProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginBaseActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<LoginBasePresenter> mPresenterProvider) {
    return new LoginBaseActivity_MembersInjector(mBasketMarketplaceManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginBaseActivity instance) {
    // The field from the base class is set before the presenter field.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Package-level field access lets this injector set mPresenter without a setter.
   */
  public static void injectMPresenter(LoginBaseActivity instance, LoginBasePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
