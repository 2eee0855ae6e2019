/*
 * Fills the activity's injected fields. injectMembers first sets the basket marketplace manager
 * through BaseActivity_MembersInjector's static method, then sets mPresenter through the static
 * injectMPresenter. Each provider is queried once per injectMembers call.
 */
package com.norsania.norsania.ui.fitanalytics;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.fitanalytics.FitAnalyticsWebViewPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FitAnalyticsWebViewActivity_MembersInjector implements MembersInjector<FitAnalyticsWebViewActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<FitAnalyticsWebViewPresenter> mPresenterProvider;

  public FitAnalyticsWebViewActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<FitAnalyticsWebViewPresenter> mPresenterProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FitAnalyticsWebViewActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<FitAnalyticsWebViewPresenter> mPresenterProvider) {
    return new FitAnalyticsWebViewActivity_MembersInjector(mBasketMarketplaceManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FitAnalyticsWebViewActivity instance) {
    // The base-class member is assigned before the activity's own, so mPresenter is always set
    // last.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a presenter that is already resolved can be assigned without a provider. The direct
   * field write needs mPresenter to be non-private.
   */
  public static void injectMPresenter(FitAnalyticsWebViewActivity instance,
      FitAnalyticsWebViewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
