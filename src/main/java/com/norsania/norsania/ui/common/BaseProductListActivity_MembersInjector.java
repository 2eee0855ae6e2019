/*
 * A Dagger members injector that fills four injected fields of a product-list activity from the
 * providers it was built with. injectMembers calls get() on each provider once per injection and
 * assigns the results in a fixed order. The basket manager is set first, through BaseActivity's
 * injector, and then the three fields this class sets itself. The public static inject methods can
 * also set one field directly, without building an injector.
 */
package com.norsania.norsania.ui.common;

import com.norsania.data.providers.CountryProvider;
import com.norsania.norsania.data.legal.LegalInfoStatus;
import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;
import com.norsania.norsania.ui.common.date.DateFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseProductListActivity_MembersInjector implements MembersInjector<BaseProductListActivity> {
  /**
   * Each provider is asked for a value on every injectMembers call, so whether instances are
   * shared depends on how the providers were bound.
   */
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<LegalInfoStatus> legalInfoStatusProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<CountryProvider> countryProvider;

  public BaseProductListActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<LegalInfoStatus> legalInfoStatusProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<CountryProvider> countryProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.legalInfoStatusProvider = legalInfoStatusProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.countryProvider = countryProvider;
  }

  /**
   * Factory used by the dependency graph; it does the same as the constructor and keeps the
   * argument order.
   */
  public static MembersInjector<BaseProductListActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<LegalInfoStatus> legalInfoStatusProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<CountryProvider> countryProvider) {
    return new BaseProductListActivity_MembersInjector(
        mBasketMarketplaceManagerProvider,
        legalInfoStatusProvider,
        dateFormatterProvider,
        countryProvider);
  }

  @Override
  public void injectMembers(BaseProductListActivity instance) {
    // The basket manager field is set by BaseActivity's injector, so any change to how that field
    // is injected must be made there.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(
        instance, mBasketMarketplaceManagerProvider.get());
    injectLegalInfoStatus(instance, legalInfoStatusProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectCountryProvider(instance, countryProvider.get());
  }

  /**
   * Writes the package-visible field directly, so the activity must keep it non-private and in
   * this package.
   */
  public static void injectLegalInfoStatus(
      BaseProductListActivity instance, LegalInfoStatus legalInfoStatus) {
    instance.legalInfoStatus = legalInfoStatus;
  }

  public static void injectDateFormatter(
      BaseProductListActivity instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectCountryProvider(
      BaseProductListActivity instance, CountryProvider countryProvider) {
    instance.countryProvider = countryProvider;
  }
}
