/*
 * Fills the field dependencies of an OrderSummaryPresenter that already exists. Only the two
 * fields declared on BasePresenter are injected, so this class has no static setter of its own,
 * and the factory calls BasePresenter_MembersInjector directly.
 */
package com.norsania.norsania.presentation.checkout;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSummaryPresenter_MembersInjector implements MembersInjector<OrderSummaryPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public OrderSummaryPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MembersInjector<OrderSummaryPresenter> create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new OrderSummaryPresenter_MembersInjector(mContextProvider, errorReporterProvider);
  }

  @Override
  public void injectMembers(OrderSummaryPresenter instance) {
    // Reads both providers on every call, so injecting an instance again replaces its context and
    // error reporter.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
  }
}
