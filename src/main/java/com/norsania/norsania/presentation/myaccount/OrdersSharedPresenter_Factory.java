/*
 * Dagger factory that builds an OrdersSharedPresenter, which has no dependencies of its own, and
 * sets only the context and error reporter it inherits from the base presenter. Every get()
 * returns a new presenter, so each one starts its finished-list count at zero.
 */
package com.norsania.norsania.presentation.myaccount;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersSharedPresenter_Factory implements Factory<OrdersSharedPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public OrdersSharedPresenter_Factory(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public OrdersSharedPresenter get() {
    // Because each get() creates a new presenter, the finished-lists counter is not shared between
    // instances; fragments that should count toward one total must use the same instance.
    OrdersSharedPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    return instance;
  }

  public static OrdersSharedPresenter_Factory create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new OrdersSharedPresenter_Factory(mContextProvider, errorReporterProvider);
  }

  public static OrdersSharedPresenter newInstance() {
    return new OrdersSharedPresenter();
  }
}
