/*
 * Fills ProductListMarketActivity's injected fields from five Providers. injectMembers sets the
 * fields declared by the parent classes first. It uses BaseActivity_MembersInjector for the basket
 * manager, and BaseProductListActivity_MembersInjector for the legal info status, date formatter
 * and country provider. It sets the activity's own mPresenter last. Each injection calls get()
 * once on every provider, so whether instances are shared depends on how each provider is scoped.
 */
package com.norsania.norsania.ui.products;

import com.norsania.data.providers.CountryProvider;
import com.norsania.norsania.data.legal.LegalInfoStatus;
import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.productlist.ProductListMarketPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;
import com.norsania.norsania.ui.common.BaseProductListActivity_MembersInjector;
import com.norsania.norsania.ui.common.date.DateFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListMarketActivity_MembersInjector implements MembersInjector<ProductListMarketActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<LegalInfoStatus> legalInfoStatusProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<CountryProvider> countryProvider;

  private final Provider<ProductListMarketPresenter> mPresenterProvider;

  /**
   * Only stores the providers; nothing is obtained from them until injectMembers runs.
   */
  public ProductListMarketActivity_MembersInjector(Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider, Provider<LegalInfoStatus> legalInfoStatusProvider, Provider<DateFormatter> dateFormatterProvider, Provider<CountryProvider> countryProvider, Provider<ProductListMarketPresenter> mPresenterProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.legalInfoStatusProvider = legalInfoStatusProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.countryProvider = countryProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductListMarketActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<LegalInfoStatus> legalInfoStatusProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<CountryProvider> countryProvider,
      Provider<ProductListMarketPresenter> mPresenterProvider) {
    // Same as calling the constructor with the same five providers in the same order.
    return new ProductListMarketActivity_MembersInjector(mBasketMarketplaceManagerProvider, legalInfoStatusProvider, dateFormatterProvider, countryProvider, mPresenterProvider);}

  @Override
  public void injectMembers(ProductListMarketActivity instance) {
    // Parent-class fields are set first, then the activity's own presenter, so every field is set
    // before injectMembers returns.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
    BaseProductListActivity_MembersInjector.injectLegalInfoStatus(instance, legalInfoStatusProvider.get());
    BaseProductListActivity_MembersInjector.injectDateFormatter(instance, dateFormatterProvider.get());
    BaseProductListActivity_MembersInjector.injectCountryProvider(instance, countryProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so the presenter can be assigned directly with an instance the caller already holds.
   */
  public static void injectMPresenter(ProductListMarketActivity instance,
      ProductListMarketPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
