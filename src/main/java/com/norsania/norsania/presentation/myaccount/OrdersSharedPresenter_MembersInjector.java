/*
 * Fills the two base-presenter dependencies, a Context and an ErrorReporter, into an
 * OrdersSharedPresenter that already exists. The instance is built elsewhere and handed to
 * injectMembers.
 */
package com.norsania.norsania.presentation.myaccount;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersSharedPresenter_MembersInjector
    implements MembersInjector<OrdersSharedPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public OrdersSharedPresenter_MembersInjector(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MembersInjector<OrdersSharedPresenter> create(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new OrdersSharedPresenter_MembersInjector(mContextProvider, errorReporterProvider);
  }

  @Override
  public void injectMembers(OrdersSharedPresenter instance) {
    // Each call pulls a fresh value from its provider, so whether this presenter shares a Context
    // or reporter with others depends on how those providers are scoped.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
  }
}
