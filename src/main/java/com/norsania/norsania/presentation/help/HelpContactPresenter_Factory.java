/*
 * Dagger factory for HelpContactPresenter: get() creates the presenter through newInstance, then
 * writes the context and error reporter held by BasePresenter and the ContactManager and
 * MyAccountManager fields from four providers. Each call returns a new presenter and queries every
 * provider once.
 */
package com.norsania.norsania.presentation.help;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.ContactManager;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpContactPresenter_Factory implements Factory<HelpContactPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<ContactManager> mContactManagerProvider;

  private final Provider<MyAccountManager> mAccountManagerProvider;

  public HelpContactPresenter_Factory(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<ContactManager> mContactManagerProvider,
      Provider<MyAccountManager> mAccountManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mContactManagerProvider = mContactManagerProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
  }

  @Override
  public HelpContactPresenter get() {
    // Injection comes after construction because the constructor takes no arguments; base-class
    // fields are written first, then the two managers, in the same order as the members injector.
    HelpContactPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    HelpContactPresenter_MembersInjector.injectMContactManager(instance, mContactManagerProvider.get());
    HelpContactPresenter_MembersInjector.injectMAccountManager(instance, mAccountManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static HelpContactPresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<ContactManager> mContactManagerProvider,
      Provider<MyAccountManager> mAccountManagerProvider) {
    return new HelpContactPresenter_Factory(mContextProvider, errorReporterProvider, mContactManagerProvider, mAccountManagerProvider);
  }

  /**
   * Returns a presenter whose injected fields are all null; the presenter's methods dereference
   * the managers, so it needs injection before use.
   */
  public static HelpContactPresenter newInstance() {
    return new HelpContactPresenter();
  }
}
