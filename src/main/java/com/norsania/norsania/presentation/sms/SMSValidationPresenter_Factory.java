/*
 * Builds SMSValidationPresenter objects. get() makes a bare presenter with newInstance(), then
 * sets its BasePresenter fields (context and error reporter) through BasePresenter_MembersInjector
 * and its account manager through SMSValidationPresenter_MembersInjector. The three providers are
 * stored at construction, and get() asks each of them for one value per call.
 */
package com.norsania.norsania.presentation.sms;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SMSValidationPresenter_Factory implements Factory<SMSValidationPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<MyAccountManager> mAccountManagerProvider;

  public SMSValidationPresenter_Factory(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> mAccountManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
  }

  @Override
  public SMSValidationPresenter get() {
    // Injection has to come after construction because newInstance() runs only the no-argument
    // constructor and sets none of the injected fields. The base-class fields are set before the
    // subclass field.
    SMSValidationPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    SMSValidationPresenter_MembersInjector.injectMAccountManager(
        instance, mAccountManagerProvider.get());
    return instance;
  }

  public static SMSValidationPresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> mAccountManagerProvider) {
    return new SMSValidationPresenter_Factory(
        mContextProvider, errorReporterProvider, mAccountManagerProvider);
  }

  /**
   * This is static, so a presenter can be built without a factory instance, but the result carries
   * no injected values.
   */
  public static SMSValidationPresenter newInstance() {
    return new SMSValidationPresenter();
  }
}
