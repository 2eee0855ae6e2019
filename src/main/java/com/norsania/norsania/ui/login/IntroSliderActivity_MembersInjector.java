/*
 * Fills the injected fields of IntroSliderActivity from two providers: the basket manager declared
 * on the base activity and the activity's own presenter. Each injectMembers call asks both
 * providers for a value, so whether instances are shared depends on how the providers are scoped.
 */
package com.norsania.norsania.ui.login;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.login.IntroSliderPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroSliderActivity_MembersInjector implements MembersInjector<IntroSliderActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<IntroSliderPresenter> mPresenterProvider;

  public IntroSliderActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<IntroSliderPresenter> mPresenterProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntroSliderActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<IntroSliderPresenter> mPresenterProvider) {
    return new IntroSliderActivity_MembersInjector(mBasketMarketplaceManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(IntroSliderActivity instance) {
    // The base-class field is set first, then this class's presenter; onCreate later calls the
    // presenter, so both must be filled before then.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(IntroSliderActivity instance,
      IntroSliderPresenter mPresenter) {
    // A static setter, so the presenter field can be assigned without building an injector.
    instance.mPresenter = mPresenter;
  }
}
