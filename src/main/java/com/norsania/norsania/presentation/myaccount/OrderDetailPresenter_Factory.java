/*
 * Dagger factory that creates an OrderDetailPresenter with its no-argument constructor, which
 * fixes its path string. It then sets the inherited context and error reporter and the account
 * manager. Each get() returns a new presenter and asks all three providers again.
 */
package com.norsania.norsania.presentation.myaccount;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<MyAccountManager> mAccountManagerProvider;

  public OrderDetailPresenter_Factory(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> mAccountManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // mAccountManager is null until the setter below runs, so setOrderDetail must not be called on
    // a presenter obtained only from newInstance.
    OrderDetailPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    // Reuses the members injector's static setter, so this path and injectMembers assign the field
    // in the same way.
    OrderDetailPresenter_MembersInjector.injectMAccountManager(instance, mAccountManagerProvider.get());
    return instance;
  }

  public static OrderDetailPresenter_Factory create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> mAccountManagerProvider) {
    return new OrderDetailPresenter_Factory(mContextProvider, errorReporterProvider, mAccountManagerProvider);
  }

  public static OrderDetailPresenter newInstance() {
    return new OrderDetailPresenter();
  }
}
