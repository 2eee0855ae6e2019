/*
 * Dagger factory that builds an OrdersPresenter with its no-argument constructor, then sets the
 * inherited context and error reporter and the orders manager. Each get() returns a new presenter
 * and asks every provider again.
 */
package com.norsania.norsania.presentation.myaccount;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.myaccount.OrdersManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersPresenter_Factory implements Factory<OrdersPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<OrdersManager> mOrdersManagerProvider;

  public OrdersPresenter_Factory(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<OrdersManager> mOrdersManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mOrdersManagerProvider = mOrdersManagerProvider;
  }

  @Override
  public OrdersPresenter get() {
    // The orders manager is null until the setter below runs; getOrders dereferences it, so a
    // presenter taken straight from newInstance cannot load orders.
    OrdersPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    // Shares the members injector's static setter, so both injection paths assign the field the
    // same way.
    OrdersPresenter_MembersInjector.injectMOrdersManager(instance, mOrdersManagerProvider.get());
    return instance;
  }

  public static OrdersPresenter_Factory create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<OrdersManager> mOrdersManagerProvider) {
    return new OrdersPresenter_Factory(mContextProvider, errorReporterProvider, mOrdersManagerProvider);
  }

  public static OrdersPresenter newInstance() {
    return new OrdersPresenter();
  }
}
