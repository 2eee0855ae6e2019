/*
 * Dagger members injector that fills an OrdersActivity's fields from two providers. injectMembers
 * first sets the basket manager through the base activity's injector and then sets the presenter.
 * Each call asks its provider for a value, so whether instances are shared depends on the
 * provider's scope.
 */
package com.norsania.norsania.ui.myaccount.orders;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.presentation.myaccount.OrdersSharedPresenter;
import com.norsania.norsania.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersActivity_MembersInjector implements MembersInjector<OrdersActivity> {
  private final Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider;

  private final Provider<OrdersSharedPresenter> mPresenterProvider;

  public OrdersActivity_MembersInjector(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<OrdersSharedPresenter> mPresenterProvider) {
    this.mBasketMarketplaceManagerProvider = mBasketMarketplaceManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrdersActivity> create(
      Provider<BasketMarketplaceManager> mBasketMarketplaceManagerProvider,
      Provider<OrdersSharedPresenter> mPresenterProvider) {
    return new OrdersActivity_MembersInjector(mBasketMarketplaceManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(OrdersActivity instance) {
    // The inherited field is set through the base class's static helper, so the base activity's
    // injection rules are reused.
    BaseActivity_MembersInjector.injectMBasketMarketplaceManager(instance, mBasketMarketplaceManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which is why mPresenter in OrdersActivity cannot be private.
   */
  public static void injectMPresenter(OrdersActivity instance, OrdersSharedPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
