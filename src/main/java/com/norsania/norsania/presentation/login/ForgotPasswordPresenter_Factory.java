/*
 * Dagger factory for ForgotPasswordPresenter: get() creates the presenter with its empty
 * constructor, then fills the context and error reporter declared in BasePresenter and the
 * presenter's own SessionManager from the three providers. Every get() call makes a new presenter
 * and asks each provider once.
 */
package com.norsania.norsania.presentation.login;

import android.content.Context;

import com.norsania.norsania.helpers.fabric.ErrorReporter;
import com.norsania.norsania.manager.SessionManager;
import com.norsania.norsania.presentation.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  public ForgotPasswordPresenter_Factory(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<SessionManager> mSessionManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // Fields are filled after construction because the constructor takes no arguments; until the
    // three setters below run, the presenter's SessionManager is null.
    ForgotPasswordPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    ForgotPasswordPresenter_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static ForgotPasswordPresenter_Factory create(
      Provider<Context> mContextProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<SessionManager> mSessionManagerProvider) {
    return new ForgotPasswordPresenter_Factory(mContextProvider, errorReporterProvider, mSessionManagerProvider);
  }

  public static ForgotPasswordPresenter newInstance() {
    return new ForgotPasswordPresenter();
  }
}
