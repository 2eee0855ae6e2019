/*
 * Fills a ProductListFlashActivity's injected fields from five providers: one for a BaseActivity
 * field, three for BaseProductListActivity fields and one for the flash presenter. create and the
 * constructor only store the providers. injectMembers then takes one value from each provider per
 * call. It hands the inherited fields to the superclasses' own static inject helpers and sets the
 * presenter last, so inherited fields are filled by the same code that fills them for other
 * subclasses.
 */
package com.norsania.norsania.ui.escaparate;

import com.norsania.data.providers.CountryProvider;
import com.norsania.norsania.data.legal.LegalInfoStatus;
import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.productlist.ProductListFlashPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;
import com.norsania.norsania.ui.common.BaseProductListActivity_MembersInjector;
import com.norsania.norsania.ui.common.date.DateFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListFlashActivity_MembersInjector
    implements MembersInjector<ProductListFlashActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<LegalInfoStatus> legalInfoStatusProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<CountryProvider> countryProvider;

  private final Provider<ProductListFlashPresenter> mPresenterProvider;

  public ProductListFlashActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<LegalInfoStatus> legalInfoStatusProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<CountryProvider> countryProvider,
      Provider<ProductListFlashPresenter> mPresenterProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.legalInfoStatusProvider = legalInfoStatusProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.countryProvider = countryProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductListFlashActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<LegalInfoStatus> legalInfoStatusProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<CountryProvider> countryProvider,
      Provider<ProductListFlashPresenter> mPresenterProvider) {
    return new ProductListFlashActivity_MembersInjector(
        mBasketMarketplaceManagerProvider,
        legalInfoStatusProvider,
        dateFormatterProvider,
        countryProvider,
        mPresenterProvider);
  }

  /**
   * Superclass fields are set before the presenter, and each provider's get() is called once for
   * each injected instance.
   */
  @Override
  public void injectMembers(ProductListFlashActivity instance) {
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(
        instance, mBasketMarketplaceManagerProvider.get());
    BaseProductListActivity_MembersInjector.injectLegalInfoStatus(
        instance, legalInfoStatusProvider.get());
    BaseProductListActivity_MembersInjector.injectDateFormatter(
        instance, dateFormatterProvider.get());
    BaseProductListActivity_MembersInjector.injectCountryProvider(
        instance, countryProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so it can be called without an injector instance. It writes the mPresenter field
   * directly, which works only because that field is package-private rather than private.
   */
  public static void injectMPresenter(ProductListFlashActivity instance,
      ProductListFlashPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
