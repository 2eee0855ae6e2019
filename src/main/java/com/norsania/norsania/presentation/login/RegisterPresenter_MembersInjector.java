/*
 * Sets the context and error reporter on a RegisterPresenter that already exists, passing both to
 * BasePresenter_MembersInjector. These are the same two steps RegisterPresenter_Factory.get() runs
 * after construction. Both providers are queried anew on each injectMembers call.
 */
package com.norsania.norsania.presentation.login;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector
    implements MembersInjector<RegisterPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public RegisterPresenter_MembersInjector(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MembersInjector<RegisterPresenter> create(
      Provider<Context> mContextProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new RegisterPresenter_MembersInjector(mContextProvider, errorReporterProvider);
  }

  /**
   * Context is set before the error reporter, matching the order in the factory.
   */
  @Override
  public void injectMembers(RegisterPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
  }
}
