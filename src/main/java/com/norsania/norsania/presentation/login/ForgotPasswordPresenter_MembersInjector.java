/*
 * Dagger members injector that fills the fields of a ForgotPasswordPresenter that already exists.
 * injectMembers pulls one value from each of the three providers, hands the two base-class values
 * to BasePresenter_MembersInjector and stores the SessionManager through injectMSessionManager,
 * the same static setter the factory calls.
 */
package com.norsania.norsania.presentation.login;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.SessionManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_MembersInjector implements MembersInjector<ForgotPasswordPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  public ForgotPasswordPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<SessionManager> mSessionManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
  }

  public static MembersInjector<ForgotPasswordPresenter> create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<SessionManager> mSessionManagerProvider) {
    return new ForgotPasswordPresenter_MembersInjector(mContextProvider, errorReporterProvider, mSessionManagerProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordPresenter instance) {
    // Base-class fields are set before the presenter's own, the same order the factory uses; each
    // provider is queried once per call.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    injectMSessionManager(instance, mSessionManagerProvider.get());
  }

  /**
   * Assigns the package-private field directly, which compiles only because this class sits in the
   * presenter's package; a null value is stored unchanged.
   */
  public static void injectMSessionManager(ForgotPasswordPresenter instance,
      SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }
}
