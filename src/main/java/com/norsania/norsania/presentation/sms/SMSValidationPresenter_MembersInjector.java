/*
 * Fills the injected fields of a presenter that already exists. injectMembers takes a context, an
 * error reporter and an account manager from the held providers and writes them into the instance,
 * handing the two BasePresenter fields to BasePresenter_MembersInjector.
 * SMSValidationPresenter_Factory also calls the static injectMAccountManager, so that field write
 * lives in one place.
 */
package com.norsania.norsania.presentation.sms;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SMSValidationPresenter_MembersInjector
    implements MembersInjector<SMSValidationPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<MyAccountManager> mAccountManagerProvider;

  public SMSValidationPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> mAccountManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
  }

  public static MembersInjector<SMSValidationPresenter> create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> mAccountManagerProvider) {
    return new SMSValidationPresenter_MembersInjector(
        mContextProvider, errorReporterProvider, mAccountManagerProvider);
  }

  /**
   * Each call asks every provider for a value again, so injecting the same presenter twice
   * replaces the earlier references with whatever the providers return then.
   */
  @Override
  public void injectMembers(SMSValidationPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMAccountManager(instance, mAccountManagerProvider.get());
  }

  /**
   * Assigns the package-visible field directly without a null check, so a null argument sets the
   * presenter's account manager to null.
   */
  public static void injectMAccountManager(
      SMSValidationPresenter instance, MyAccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }
}
