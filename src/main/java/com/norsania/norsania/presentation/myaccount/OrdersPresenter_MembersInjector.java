/*
 * Dagger members injector that fills an existing OrdersPresenter. It sets the context and error
 * reporter inherited from the base presenter first, then the orders manager through a static
 * setter that OrdersPresenter_Factory also uses.
 */
package com.norsania.norsania.presentation.myaccount;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.myaccount.OrdersManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersPresenter_MembersInjector implements MembersInjector<OrdersPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<OrdersManager> mOrdersManagerProvider;

  public OrdersPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<OrdersManager> mOrdersManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mOrdersManagerProvider = mOrdersManagerProvider;
  }

  public static MembersInjector<OrdersPresenter> create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<OrdersManager> mOrdersManagerProvider) {
    return new OrdersPresenter_MembersInjector(mContextProvider, errorReporterProvider, mOrdersManagerProvider);
  }

  @Override
  public void injectMembers(OrdersPresenter instance) {
    // Each provider is read on every call, so injecting the same presenter twice replaces all
    // three values.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMOrdersManager(instance, mOrdersManagerProvider.get());
  }

  // Assigns the package-visible field directly with no null check; a null stored here surfaces
  // only later, when getOrders calls into the manager.
  public static void injectMOrdersManager(OrdersPresenter instance,
      OrdersManager mOrdersManager) {
    instance.mOrdersManager = mOrdersManager;
  }
}
