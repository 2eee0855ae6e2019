/*
 * Dagger members injector for OrdersFragment. injectMembers takes one OrdersPresenter and one
 * DateFormatter from their providers and writes them straight into the fragment's fields, setting
 * the presenter first.
 */
package com.norsania.norsania.ui.myaccount.orders;

import com.norsania.norsania.presentation.myaccount.OrdersPresenter;
import com.norsania.norsania.ui.common.date.DateFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersFragment_MembersInjector implements MembersInjector<OrdersFragment> {
  private final Provider<OrdersPresenter> mPresenterProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public OrdersFragment_MembersInjector(Provider<OrdersPresenter> mPresenterProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static MembersInjector<OrdersFragment> create(
      Provider<OrdersPresenter> mPresenterProvider, Provider<DateFormatter> dateFormatterProvider) {
    return new OrdersFragment_MembersInjector(mPresenterProvider, dateFormatterProvider);
  }

  @Override
  public void injectMembers(OrdersFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
  }

  /**
   * Static helpers let other code set a single field without building the whole injector; the
   * fields they write must stay non-private.
   */
  public static void injectMPresenter(OrdersFragment instance, OrdersPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * The injected formatter is passed on to the recycler adapter, so it must be set before the
   * fragment's view is created.
   */
  public static void injectDateFormatter(OrdersFragment instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
