/*
 * Injects dependencies into a PersonalInfoPresenter that already exists. injectMembers reuses the
 * base-presenter setters for Context and ErrorReporter, then sets the subclass's MyAccountManager.
 * The presenter's factory also calls the static injectMyAccountManager, so both paths set the
 * field the same way.
 */
package com.norsania.norsania.presentation.myaccount;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoPresenter_MembersInjector
    implements MembersInjector<PersonalInfoPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<MyAccountManager> myAccountManagerProvider;

  public PersonalInfoPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> myAccountManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.myAccountManagerProvider = myAccountManagerProvider;
  }

  public static MembersInjector<PersonalInfoPresenter> create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MyAccountManager> myAccountManagerProvider) {
    return new PersonalInfoPresenter_MembersInjector(mContextProvider, errorReporterProvider, myAccountManagerProvider);
  }

  @Override
  public void injectMembers(PersonalInfoPresenter instance) {
    // Base fields go in before the subclass field, matching the order the factory uses.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMyAccountManager(instance, myAccountManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class must share the presenter's
   * package; a null argument is simply stored.
   */
  public static void injectMyAccountManager(
      PersonalInfoPresenter instance, MyAccountManager myAccountManager) {
    instance.myAccountManager = myAccountManager;
  }
}
