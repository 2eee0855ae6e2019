/*
 * Sets the dependencies of an OrderSummaryActivity through Dagger. Four Providers are captured
 * once at construction. Each injectMembers call pulls one value from each Provider and writes it
 * straight into the activity's fields. The basket manager goes through the base-class injector
 * because that field belongs to BaseActivity. The presenter, price mapper and session manager are
 * set by the static helpers below, which can also be called on their own.
 */
package com.norsania.norsania.ui.checkout;

import com.norsania.norsania.manager.SessionManager;
import com.norsania.norsania.mapper.PriceMapper;
import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.checkout.OrderSummaryPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSummaryActivity_MembersInjector implements MembersInjector<OrderSummaryActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<OrderSummaryPresenter> mPresenterProvider;

  private final Provider<PriceMapper> priceMapperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public OrderSummaryActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<OrderSummaryPresenter> mPresenterProvider,
      Provider<PriceMapper> priceMapperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.priceMapperProvider = priceMapperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<OrderSummaryActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<OrderSummaryPresenter> mPresenterProvider,
      Provider<PriceMapper> priceMapperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new OrderSummaryActivity_MembersInjector(mBasketMarketplaceManagerProvider, mPresenterProvider, priceMapperProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(OrderSummaryActivity instance) {
    // The inherited field is filled before the subclass fields. Each get() runs once per
    // injection, so whether the activity receives a fresh or a shared object depends on how each
    // binding is scoped.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectPriceMapper(instance, priceMapperProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * A plain field write with no null check, so the target field must not be private. The same
   * holds for injectPriceMapper and injectSessionManager.
   */
  public static void injectMPresenter(OrderSummaryActivity instance,
      OrderSummaryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPriceMapper(OrderSummaryActivity instance, PriceMapper priceMapper) {
    instance.priceMapper = priceMapper;
  }

  public static void injectSessionManager(OrderSummaryActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
