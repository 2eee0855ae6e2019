/*
 * Fills a basket activity's injected fields from three providers. injectMembers first sets the
 * basket marketplace manager through the base activity's injector, then sets the presenter and
 * date formatter through the static setters here. Each provider's get is called once per
 * injectMembers call.
 */
package com.norsania.norsania.ui.basket;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.basket.BasketPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;
import com.norsania.norsania.ui.common.date.DateFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketActivity_MembersInjector implements MembersInjector<BasketActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<BasketPresenter> mPresenterProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public BasketActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<BasketPresenter> mPresenterProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  /**
   * Only stores the providers, and none is called until injectMembers runs.
   */
  public static MembersInjector<BasketActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<BasketPresenter> mPresenterProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new BasketActivity_MembersInjector(
        mBasketMarketplaceManagerProvider, mPresenterProvider, dateFormatterProvider);
  }

  @Override
  public void injectMembers(BasketActivity instance) {
    // The manager field belongs to the base activity, so its setter comes from the base injector
    // and not from this class.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(
        instance, mBasketMarketplaceManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
  }

  /**
   * Assigns the field directly, so the activity must keep it visible to this package, and the same
   * holds for dateFormatter.
   */
  public static void injectMPresenter(BasketActivity instance, BasketPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectDateFormatter(
      BasketActivity instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
