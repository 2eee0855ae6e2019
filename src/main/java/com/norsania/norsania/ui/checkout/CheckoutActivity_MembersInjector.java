/*
 * Fills four fields of a CheckoutActivity from providers: the basket marketplace manager, set
 * through BaseActivity_MembersInjector, and the checkout presenter, date formatter and offer list
 * mapper, which this class assigns through its own static methods. create and the constructor only
 * store the providers, and nothing is resolved until injectMembers runs.
 */
package com.norsania.norsania.ui.checkout;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.checkout.CheckoutContract;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;
import com.norsania.norsania.ui.checkout.basket.mapper.OfferListMapper;
import com.norsania.norsania.ui.common.date.DateFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<CheckoutContract.Presenter> mPresenterProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<OfferListMapper> offerListMapperProvider;

  public CheckoutActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<CheckoutContract.Presenter> mPresenterProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<OfferListMapper> offerListMapperProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.offerListMapperProvider = offerListMapperProvider;
  }

  public static MembersInjector<CheckoutActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<CheckoutContract.Presenter> mPresenterProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<OfferListMapper> offerListMapperProvider) {
    return new CheckoutActivity_MembersInjector(mBasketMarketplaceManagerProvider, mPresenterProvider, dateFormatterProvider, offerListMapperProvider);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // The base activity field comes first, then the other three. Providers are resolved one at a
    // time in this order, so if one throws, the fields before it are already set and the rest are
    // not.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectOfferListMapper(instance, offerListMapperProvider.get());
  }

  /**
   * Each static setter writes a field directly, so those fields must be reachable from this
   * package, and each setter can be called on its own to replace a single dependency.
   */
  public static void injectMPresenter(CheckoutActivity instance, CheckoutContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectDateFormatter(CheckoutActivity instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectOfferListMapper(CheckoutActivity instance,
      OfferListMapper offerListMapper) {
    instance.offerListMapper = offerListMapper;
  }
}
