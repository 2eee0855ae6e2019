/*
 * Fills the injected fields of ForgotPasswordActivity from two providers: the basket manager
 * declared on the base activity and the activity's own presenter. Each injectMembers call asks
 * both providers for a value, so whether instances are shared depends on how the providers are
 * scoped.
 */
package com.norsania.norsania.ui.login;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.login.ForgotPasswordPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<ForgotPasswordPresenter> mPresenterProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<ForgotPasswordPresenter> mPresenterProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<ForgotPasswordPresenter> mPresenterProvider) {
    return new ForgotPasswordActivity_MembersInjector(mBasketMarketplaceManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // The base-class field is set first, then this class's presenter; both fields are filled
    // before the instance is used.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ForgotPasswordActivity instance,
      ForgotPasswordPresenter mPresenter) {
    // A static setter, so the presenter field can be assigned without building an injector.
    instance.mPresenter = mPresenter;
  }
}
