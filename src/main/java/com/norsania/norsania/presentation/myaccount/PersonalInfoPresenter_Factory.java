/*
 * Builds ready-to-use PersonalInfoPresenter objects for the injection graph. get() creates the
 * presenter through its no-argument constructor, then writes the Context, ErrorReporter and
 * MyAccountManager fields, each taken from its own provider. The fields are written after
 * construction, so the constructor must not read any of them.
 */
package com.norsania.norsania.presentation.myaccount;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInfoPresenter_Factory implements Factory<PersonalInfoPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<MyAccountManager> myAccountManagerProvider;

  public PersonalInfoPresenter_Factory(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> myAccountManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.myAccountManagerProvider = myAccountManagerProvider;
  }

  @Override
  public PersonalInfoPresenter get() {
    PersonalInfoPresenter instance = newInstance();
    // Base-class fields are set first, then the subclass field through the members injector's
    // static setter.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    PersonalInfoPresenter_MembersInjector.injectMyAccountManager(instance, myAccountManagerProvider.get());
    return instance;
  }

  public static PersonalInfoPresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> myAccountManagerProvider) {
    return new PersonalInfoPresenter_Factory(mContextProvider, errorReporterProvider, myAccountManagerProvider);
  }

  /**
   * This works only from the presenter's package, because the constructor is package-private.
   */
  public static PersonalInfoPresenter newInstance() {
    return new PersonalInfoPresenter();
  }
}
