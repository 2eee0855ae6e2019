/*
 * Dagger members injector that fills an existing OrderDetailPresenter. It sets the inherited
 * context and error reporter through the shared base injector, then the account manager through a
 * static setter that OrderDetailPresenter_Factory also calls.
 */
package com.norsania.norsania.presentation.myaccount;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailPresenter_MembersInjector implements MembersInjector<OrderDetailPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<MyAccountManager> mAccountManagerProvider;

  public OrderDetailPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> mAccountManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
  }

  public static MembersInjector<OrderDetailPresenter> create(Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> mAccountManagerProvider) {
    return new OrderDetailPresenter_MembersInjector(mContextProvider, errorReporterProvider, mAccountManagerProvider);
  }

  @Override
  public void injectMembers(OrderDetailPresenter instance) {
    // Base fields are set before the presenter's own field; each call reads the providers again,
    // so a second injection overwrites the first.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMAccountManager(instance, mAccountManagerProvider.get());
  }

  // Writes the package-visible field directly with no null check; setOrderDetail dereferences this
  // field, so a null stored here fails only when an order is loaded.
  public static void injectMAccountManager(OrderDetailPresenter instance,
      MyAccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }
}
