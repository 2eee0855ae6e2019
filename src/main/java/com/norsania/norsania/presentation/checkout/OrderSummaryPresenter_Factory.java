/*
 * Builds OrderSummaryPresenter instances for Dagger. The account manager goes through the
 * constructor, and the context and error reporter declared on BasePresenter are field-injected
 * afterwards.
 */
package com.norsania.norsania.presentation.checkout;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSummaryPresenter_Factory implements Factory<OrderSummaryPresenter> {
  /**
   * The only constructor dependency; the other two providers feed BasePresenter fields.
   */
  private final Provider<MyAccountManager> accountManagerProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public OrderSummaryPresenter_Factory(Provider<MyAccountManager> accountManagerProvider,
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public OrderSummaryPresenter get() {
    // Until the next two lines run, the new presenter has no context or error reporter, so its
    // constructor cannot use them.
    OrderSummaryPresenter instance = newInstance(accountManagerProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    return instance;
  }

  public static OrderSummaryPresenter_Factory create(
      Provider<MyAccountManager> accountManagerProvider, Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new OrderSummaryPresenter_Factory(accountManagerProvider, mContextProvider, errorReporterProvider);
  }

  /**
   * Builds a presenter from the account manager alone; the base class fields stay unset unless the
   * caller injects them, for example with OrderSummaryPresenter_MembersInjector.
   */
  public static OrderSummaryPresenter newInstance(MyAccountManager accountManager) {
    return new OrderSummaryPresenter(accountManager);
  }
}
