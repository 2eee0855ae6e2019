/*
 * Dagger members injector that fills an existing HelpContactPresenter: injectMembers takes one
 * value from each of four providers, routes the context and error reporter to
 * BasePresenter_MembersInjector and stores the two managers with the static setters below. The
 * factory reuses those setters, so both creation paths leave the presenter in the same state.
 */
package com.norsania.norsania.presentation.help;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.ContactManager;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpContactPresenter_MembersInjector implements MembersInjector<HelpContactPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<ContactManager> mContactManagerProvider;

  private final Provider<MyAccountManager> mAccountManagerProvider;

  public HelpContactPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<ContactManager> mContactManagerProvider,
      Provider<MyAccountManager> mAccountManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mContactManagerProvider = mContactManagerProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
  }

  /**
   * Holds the providers without calling them.
   */
  public static MembersInjector<HelpContactPresenter> create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<ContactManager> mContactManagerProvider,
      Provider<MyAccountManager> mAccountManagerProvider) {
    return new HelpContactPresenter_MembersInjector(mContextProvider, errorReporterProvider, mContactManagerProvider, mAccountManagerProvider);
  }

  @Override
  public void injectMembers(HelpContactPresenter instance) {
    // Order is base class first, then ContactManager, then MyAccountManager; every call queries
    // the providers again and overwrites fields already set.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMContactManager(instance, mContactManagerProvider.get());
    injectMAccountManager(instance, mAccountManagerProvider.get());
  }

  /**
   * Plain assignment to the package-private field, which compiles only because this class shares
   * the presenter's package; null is stored as given.
   */
  public static void injectMContactManager(HelpContactPresenter instance,
      ContactManager mContactManager) {
    instance.mContactManager = mContactManager;
  }

  public static void injectMAccountManager(HelpContactPresenter instance,
      MyAccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }
}
